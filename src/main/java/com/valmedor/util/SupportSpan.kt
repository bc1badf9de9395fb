/*
 * A clickable span opening WebInformation on the feedback page; it accepts any ComponentActivity,
 * so both AppCompat and plain component screens can host it.
 */
package com.valmedor.util

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.ComponentActivity
import com.valmedor.activities.WebInformation
import com.valmedor.tarot.card.reading.numerology.R

class SupportSpan(private val activity: ComponentActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The address ends in a bare "?" with no query parameters appended here.
        activity.startActivity(Intent(activity, WebInformation::class.java).putExtra("url", "https://www.appsite.example/mobile/feedback?").putExtra("title",activity.resources.getString(R.string.support)))
    }
}
