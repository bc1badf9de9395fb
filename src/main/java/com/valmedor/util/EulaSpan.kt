/*
 * A clickable text span that opens the WebInformation screen for the license agreement page,
 * passing its address and a localized title.
 */
package com.valmedor.util

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.valmedor.activities.WebInformation
import com.valmedor.tarot.card.reading.numerology.R

class EulaSpan(private val activity: AppCompatActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Extras are keyed "url" and "title", so renaming either key here breaks any screen
        // reading them under those names.
        activity.startActivity(Intent(activity, WebInformation::class.java).putExtra("url", "https://www.appsite.example/mobile/eula").putExtra("title",activity.resources.getString(R.string.eula)))
    }
}
