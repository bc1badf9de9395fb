/*
 * Hides the keyboard, records the marital status on the activity and restyles the chosen spinner
 * text, treating position 0 as no choice.
 */
package com.valmedor.activities

import android.graphics.Typeface
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.valmedor.tarot.card.reading.numerology.R

class MaritalItemSelectedListener(private val activity: EvneVikActivity) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>) {}

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The keyboard is hidden on every selection, including the placeholder.
        activity.hideKeyboard()
        // Position 0 resets the status to the empty string and leaves the view unstyled.
        if (position == 0) {
            activity.maritalStatus = ""
        } else {
            try {
                // The status is assigned before the cast, so a failed cast on a null or non-text
                // view keeps the chosen status. The exception is only printed.
                activity.maritalStatus = parent.getItemAtPosition(position).toString()
                val tv = view as TextView
                tv.textSize = 14f
                tv.setTextColor(ContextCompat.getColor(activity, R.color.color_black))
                val typeface = ResourcesCompat.getFont(activity, R.font.pop_regular)
                val poppins = Typeface.create(typeface, Typeface.NORMAL)
                tv.typeface = poppins
                tv.isSingleLine = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
