/*
 * Scrolls vertically to the item's bottom edge, measured relative to the item's parent.
 */
package com.valmedor.valmedor

import android.widget.ScrollView
import android.widget.TextView

fun scrollToValidationError(
    scrollView: ScrollView,
    item: TextView
) {
    val targetY = item.bottom
    scrollView.scrollTo(0, targetY)
}
