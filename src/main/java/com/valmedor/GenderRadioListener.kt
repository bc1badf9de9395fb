/*
 * Records the gender chosen in one of two radio groups on UserPersonalInfoAiActivity as a
 * localized label. Mode 0 fills partnerGender from the partner radios, and any other mode fills
 * gender from the user's own radios.
 */
package com.valmedor

import android.view.View
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.customradiobutton.GravityRadioGroup

class GenderRadioListener(val activity: UserPersonalInfoAiActivity, val mode: Int) :
    GravityRadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: GravityRadioGroup?, view: View?) {
        when (this.mode) {
            0 -> {
                activity.partnerGender = when (view) {
                    activity.binding.partnerMaleRadio -> {
                        activity.resources.getString(R.string.male)
                    }

                    activity.binding.partnerFemaleRadio -> {
                        activity.resources.getString(R.string.female)
                    }

                    else -> {
                        activity.resources.getString(R.string.other)
                    }
                }
            }

            else -> {
                activity.gender = when (view) {
                    activity.binding.maleRadio -> {
                        activity.resources.getString(R.string.male)
                    }

                    activity.binding.femaleRadio -> {
                        activity.resources.getString(R.string.female)
                    }

                    else -> {
                        activity.resources.getString(R.string.other)
                    }
                }
            }
        }
    }
}
