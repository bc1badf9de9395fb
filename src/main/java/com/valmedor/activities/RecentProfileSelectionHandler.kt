package com.valmedor.activities

import android.view.View
import com.valmedor.model.request.CustomerPreference

/**
 * Resets the intake form and then applies the given profile. A null profile only clears the form.
 */
internal class RecentProfileSelectionHandler(private val activity: EvneVikActivity) : (CustomerPreference?) -> Unit {
    override fun invoke(preference: CustomerPreference?) {
        // All fields are reset first, including partner details and the question. This stops
        // values from the previous profile from carrying over.
        activity.customerPreference = null
        activity.tobText = ""
        activity.partnerTobText = ""

        activity.binding.spGender.setSelection(0)
        activity.binding.etFirstName.setText("")
        activity.binding.etLastName.setText("")
        activity.binding.etDob.setText("")
        activity.binding.tvTob.setText("")
        activity.binding.etPlaceOfBirth.setText("")
        activity.binding.cbAddPartner.isChecked = false
        activity.binding.llPartnerDetails.visibility = View.GONE

        activity.binding.etPartnerFirstName.setText("")
        activity.binding.etPartnerLastName.setText("")
        activity.binding.etPartnerDob.setText("")
        activity.binding.tvPartnerTob.setText("")
        activity.binding.etPartnerPlaceOfBirth.setText("")
        activity.binding.spPartnerGender.setSelection(0)
        activity.binding.cbPartnerTobUnknown.isChecked = false
        activity.binding.cbPartnerPobUnknown.isChecked = false

        activity.binding.etQuestion.setText("")

        // The gender spinner is rebuilt after the reset and before repopulating.
        activity.setupGenderSpinner()

        preference?.let {
            activity.customerPreference = it
            // The profile is flagged selected before the form is filled. The adapter refresh
            // afterward redraws the rows with that flag.
            it.isSelected = true
            activity.populateFromCustomerPref()
        }

        activity.recentProfileAdapterLazy.value.notifyDataSetChanged()
    }
}
