/*
 * Builds the whole screen in code, with no XML layout: a scrolling vertical column holding a back
 * arrow, the title and the description from the launching intent. The title text is reused as the
 * activity title.
 */
package com.valmedor

import android.os.Bundle
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils

/**
 * Read-only information page opened from the info icons of the free kundali screens: shows the
 * title (extra Constants.titleKey) and the description (extra Constants.descriptionKey, may hold
 * simple HTML). A missing extra shows as empty text.
 */
class InformationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16dp converted to pixels for this screen's density. It serves as the column padding and
        // the gap above the description, and times three gives the back button's 48dp square.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()

        val backButton = ImageView(this).apply {
            setImageResource(R.drawable.abc_ic_ab_back_material)
            contentDescription = getString(R.string.fr_back)
            // Back only finishes this activity, returning to the screen that started it.
            setOnClickListener { finish() }
        }
        val titleText = TextView(this).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            text = intent.getStringExtra(Constants.titleKey) ?: ""
        }
        val descriptionText = TextView(this).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setPadding(0, padding, 0, 0)
            text = StringUtils.fromHtml(intent.getStringExtra(Constants.descriptionKey))
        }
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(backButton, LinearLayout.LayoutParams(padding * 3, padding * 3))
            addView(titleText)
            addView(descriptionText)
        }
        // ScrollView takes a single child, so all views sit in one LinearLayout, and a long
        // description can scroll.
        setContentView(ScrollView(this).apply { addView(content) })
        // Reads the text already set on the heading, so the window title matches it, including
        // when it is empty.
        title = titleText.text
    }
}
