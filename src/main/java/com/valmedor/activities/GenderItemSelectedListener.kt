/*
 * Records the chosen gender on the activity and restyles the selected spinner text, treating
 * position 0 as an unselected placeholder.
 */
package com.valmedor.activities

import android.graphics.Typeface
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.valmedor.tarot.card.reading.numerology.R

class GenderItemSelectedListener(private val activity: EvneVikActivity) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>) {}

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Position 0 clears gender to the empty string, and any exception while reading the item
        // also yields the empty string.
        activity.gender = if (position == 0) "" else try {
            parent.getItemAtPosition(position).toString()
        } catch (e: Exception) {
            ""
        }
        // Styling runs only for real choices. A null view or a view that is not a TextView throws
        // and is caught, and gender keeps the value already set.
        if (position != 0) {
            try {
                val tv = view as TextView
                tv.textSize = 14f
                tv.setTextColor(activity.resources.getColor(R.color.color_black))
                val typeface = ResourcesCompat.getFont(activity, R.font.pop_regular)
                // The loaded font is wrapped with normal style before it is applied.
                val poppins = Typeface.create(typeface, Typeface.NORMAL)
                tv.typeface = poppins
                tv.isSingleLine = true
            } catch (e: Exception) {
                e.message
            }
        }
    }
}
