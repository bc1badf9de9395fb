/*
 * Handles a date picked for the partner by storing day, adjusted month and year in the activity's
 * partner fields, then showing them as day-month-year in the partner text view.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.PriveRaJi

import android.app.Dialog
import android.widget.TextView
import com.valmedor.tarot.card.reading.numerology.util.AppUtils
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder
import com.valmedor.tarot.card.reading.numerology.util.OnDateSelectedListener

class PartnerDateListener(private val activity: ConnectEvneVikFormActivity) : OnDateSelectedListener {
    override fun onDateSelected(day: Int, month: Int, year: Int) {
        // The incoming month is raised by one before it is stored or shown, so a callback value of
        // 0 is saved and displayed as 1.
        val month = month + 1
        val dialog: Dialog? = DialogHolder.dialog
        AppUtils.logInt(month)
        AppUtils.logInt(day)
        activity.selectedDatePartner = day
        activity.selectedMonthPartner = month
        activity.selectedYearPartner = year
        val binding = activity.binding
        val textView: TextView? = binding?.partnerView
        // Without a binding or view, the fields are still set and only the text update is skipped;
        // for example, 5, 2, 1990 shows 5-3-1990.
        if (textView != null) {
            textView.setText(day.toString() + "-" + activity.selectedMonthPartner.toString() + "-" + year.toString())
        }
    }
}
