/*
 * Stores the gender chosen in a custom radio group as a resource string on EvneVikActivity. Mode 0
 * serves the partner's group, and any other mode serves the user's own group.
 */
package com.valmedor.activities

import android.view.View
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.customradiobutton.GravityRadioGroup

class GenderGroupListener(
    val mode: Int,
    val activity: EvneVikActivity
) :
    GravityRadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: GravityRadioGroup?, radioButton: View?) {
        when (mode) {
            0 -> {
                // The keyboard is hidden on every change in either mode.
                activity.hideKeyboard()
                // radioButton is compared by equality with the binding's views. Any other view,
                // including null, yields the "other" string. The stored value is localized text,
                // not a code.
                activity.partnerGender = when (radioButton) {
                    activity.binding.partnerMaleRb -> activity.resources.getString(R.string.male)
                    activity.binding.partnerFemaleRb -> activity.resources.getString(R.string.female)
                    else -> activity.resources.getString(R.string.other)
                }
            }

            else -> {
                activity.hideKeyboard()
                activity.gender = when (radioButton) {
                    activity.binding.maleRb -> activity.resources.getString(R.string.male)
                    activity.binding.femaleRb -> activity.resources.getString(R.string.female)
                    else -> activity.resources.getString(R.string.other)
                }
            }
        }
    }

}
