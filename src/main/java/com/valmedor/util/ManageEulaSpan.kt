/*
 * The same license-agreement link span, but typed to the subscription management activity, so only
 * that screen can attach it.
 */
package com.valmedor.util

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.valmedor.activities.ManageSubscriptionActivity
import com.valmedor.activities.WebInformation
import com.valmedor.tarot.card.reading.numerology.R

class ManageEulaSpan(private val activity: ManageSubscriptionActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Starting from the host activity's context keeps the new screen in the same task, and the
        // title resolves from that activity's resources.
        activity.startActivity(Intent(activity, WebInformation::class.java).putExtra("url", "https://www.appsite.example/mobile/eula").putExtra("title",activity.resources.getString(R.string.eula)))
    }
}
