/*
 * Opens the terms of use page in a browser when tapped, or shows a no-connection toast when
 * offline. The last-tap time lives in a LongRef supplied by the caller, so spans built on the same
 * ref share one two-second debounce.
 */
package com.valmedor.valmedor.tarotutil

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.adfree.AdfreeActivity
import kotlin.jvm.internal.Ref

class TermsOfUseClickableSpan(val last_click_time: Ref.LongRef, val hostActivity: AdfreeActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Taps less than 2000 ms after the last recorded one are dropped: with 10000 stored, a tap
        // at 11500 is ignored and one at 12100 passes.
        val time_current_click = SystemClock.elapsedRealtime()
        // Avoid double click
        if (time_current_click - last_click_time.element < 2000L) {
            return
        }
        last_click_time.element = SystemClock.elapsedRealtime()
        if (TarotUtils.isNetworkAvailable(hostActivity)) {
            val urlIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://www.cardreading.example/terms-of-use/")
            }
            hostActivity.startActivity(urlIntent)
        } else {
            Toast.makeText(
                hostActivity,
                hostActivity.getString(R.string.noConnectionError),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
