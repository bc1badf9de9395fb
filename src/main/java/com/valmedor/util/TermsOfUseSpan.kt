/*
 * A terms-of-use link span usable from any AppCompatActivity, opening WebInformation with the
 * terms page address and the localized title.
 */
package com.valmedor.util

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.valmedor.activities.WebInformation
import com.valmedor.tarot.card.reading.numerology.R

class TermsOfUseSpan(private val activity: AppCompatActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Resources are read at click time rather than at construction, so a locale change before
        // tapping yields the current title.
        activity.startActivity(Intent(activity, WebInformation::class.java).putExtra("url", "https://www.appsite.example/mobile/terms-of-use").putExtra("title",activity.resources.getString(R.string.termsofuse)))
    }
}
