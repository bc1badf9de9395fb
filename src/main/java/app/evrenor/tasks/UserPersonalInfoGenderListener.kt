/*
 * Stores the gender picked in a GravityRadioGroup on UserPersonalInfoActivity as a localized
 * string resource. Id 0 writes the user's gender and any other id writes the partner's, so one
 * class serves both radio groups.
 */
package app.evrenor.tasks

import android.view.View

import com.valmedor.evreNor.activity.UserPersonalInfoActivity
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.customradiobutton.GravityRadioGroup

class UserPersonalInfoGenderListener(
    private val activity: UserPersonalInfoActivity,
    private val taskId: Int
) : GravityRadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: GravityRadioGroup?, checkedId: View?) {
        when (taskId) {
            0 -> {
                // checkedId is a View compared by reference to the binding's radio buttons; any
                // other view, or null, is recorded as the other string.
                activity.gender = when {
                    checkedId == activity.binding.maleRadio -> {
                        activity.resources.getString(R.string.male)
                    }

                    checkedId == activity.binding.femaleRadio -> {
                        activity.resources.getString(R.string.female)
                    }

                    else -> {
                        activity.resources.getString(R.string.other)
                    }
                }
            }

            else -> {
                // Same mapping as above, checked against the partner radio buttons.
                activity.partnerGender = when {
                    checkedId == activity.binding.partnerMaleRadio -> {
                        activity.resources.getString(R.string.male)
                    }

                    checkedId == activity.binding.partnerFemaleRadio -> {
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
