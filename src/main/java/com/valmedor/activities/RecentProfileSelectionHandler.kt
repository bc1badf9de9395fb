/*
 * Clears the activity's form each time a recent profile is chosen. If a profile is given, it then
 * marks that profile selected and refills the form from it, and finally refreshes the
 * recent-profile list.
 */
package com.valmedor.activities

import android.view.View
import com.valmedor.model.request.CustomerPreference

internal class RecentProfileSelectionHandler(private val activity: EvneVikActivity) : (CustomerPreference?) -> Unit {
    override fun invoke(preference: CustomerPreference?) {
        // Everything is cleared first, so a null argument leaves a blank form with no current
        // preference.
        activity.customerPreference = null
        activity.tobText = ""
        activity.partnerTobText = ""

        activity.binding.spGender.setSelection(0)
        activity.binding.etFirstName.setText("")
        activity.binding.etLastName.setText("")
        activity.binding.tvDob.setText("")
        activity.binding.tvTime.setText("")
        activity.binding.tvCityaddress.setText("")
        activity.binding.cbPartnerdetails.isChecked = false
        activity.binding.llBlockPartnersdetail.visibility = View.GONE

        activity.binding.etPartnerFirstName.setText("")
        activity.binding.etPartnerLastName.setText("")
        activity.binding.tvPartnerDob.setText("")
        activity.binding.tvPartnerTime.setText("")
        activity.binding.tvPartnerCityaddress.setText("")
        // Unchecks whichever partner-gender button is currently checked.
        activity.binding.radioGroupPartnerGender.setViewChecked(activity.binding.radioGroupPartnerGender.checkedId, false)
        activity.binding.switchBtnP.isChecked = false

        activity.binding.spConcern.setSelection(0)

        // Gender spinner setup runs after the selection reset and before any refill from the
        // chosen profile.
        activity.setupGenderSpinner()

        // The preference must be assigned and flagged before populateFromCustomerPref runs.
        preference?.let {
            activity.customerPreference = it
            it.isSelected = true
            activity.populateFromCustomerPref()
        }

        // Redraws the whole list, so the changed selection flag shows up.
        activity.recentProfileAdapterLazy.value.notifyDataSetChanged()
    }
}
