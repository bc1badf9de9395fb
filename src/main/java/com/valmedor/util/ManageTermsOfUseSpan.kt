/*
 * A clickable span for the subscription management screen that opens WebInformation with the
 * terms-of-use page address and the localized terms title.
 */
package com.valmedor.util

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.valmedor.activities.ManageSubscriptionActivity
import com.valmedor.activities.WebInformation
import com.valmedor.tarot.card.reading.numerology.R

class ManageTermsOfUseSpan(private val activity: ManageSubscriptionActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        // No intent flags are set, so tapping repeatedly pushes a new WebInformation instance each
        // time unless its manifest launch mode says otherwise.
        activity.startActivity(Intent(activity, WebInformation::class.java).putExtra("url", "https://www.appsite.example/mobile/terms-of-use").putExtra("title",activity.resources.getString(R.string.termsofuse)))
    }
}
