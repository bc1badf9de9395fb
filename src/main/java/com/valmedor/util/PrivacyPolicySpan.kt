/*
 * A clickable span, tied to the subscription management activity, that opens WebInformation
 * showing the privacy policy page with a localized heading.
 */
package com.valmedor.util

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.valmedor.activities.ManageSubscriptionActivity
import com.valmedor.activities.WebInformation
import com.valmedor.tarot.card.reading.numerology.R

class PrivacyPolicySpan(private val activity: ManageSubscriptionActivity):ClickableSpan() {
    override fun onClick(widget: View) {
        // Unlike the other spans' addresses, this one ends with a trailing slash, and the "title"
        // extra reads the privacy_policy string.
        activity.startActivity(Intent(activity,
            WebInformation::class.java).putExtra("url","https://www.appsite.example/mobile/privacy-policy/").putExtra("title",activity.resources.getString(
            R.string.privacy_policy)))
    }
}
