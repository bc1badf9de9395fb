/*
 * Stores the partner gender picked from a spinner and restyles the chosen text, with position 0
 * meaning nothing is picked.
 */
package com.valmedor.activities

import android.graphics.Typeface
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.valmedor.tarot.card.reading.numerology.R

class PartnerGenderItemSelectedListener(private val activity: EvneVikActivity) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>) {}

    /**
     * Here view is declared non-null, unlike in the own-gender listener, where it is nullable.
     */
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        if (position == 0) {
            activity.partnerGender = ""
        } else {
            try {
                // The gender is set before the cast, so a styling failure is printed but the
                // choice is kept.
                activity.partnerGender = parent.getItemAtPosition(position).toString()
                val tv = view as TextView
                tv.textSize = 15f
                tv.setTextColor(activity.resources.getColor(R.color.color_black))
                val typeface = ResourcesCompat.getFont(activity, R.font.pop_regular)
                tv.typeface = Typeface.create(typeface, Typeface.NORMAL)
                tv.isSingleLine = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
