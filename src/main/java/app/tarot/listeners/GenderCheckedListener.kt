/*
 * Stores the gender picked in a radio group on UserPersonalInfoActivity. Type 0 handles the user's
 * own buttons and writes gender; every other type handles the partner buttons and writes
 * partnerGender.
 */
package app.tarot.listeners

import android.view.View
import com.valmedor.garlanix.activity.UserPersonalInfoActivity
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.customradiobutton.GravityRadioGroup

class GenderCheckedListener(val activity: UserPersonalInfoActivity, val type: Int) :
    GravityRadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: GravityRadioGroup, checkedId: View?) {
        with(activity) {
            when (type) {
                0 -> {
                    // Any checked view other than the male or female button, null included, maps
                    // to the "other" label. The stored values are localized resource strings.
                    gender = when (checkedId) {
                        binding.rbMale -> resources.getString(R.string.male)
                        binding.rbFemale -> resources.getString(R.string.female)
                        else -> resources.getString(R.string.other)
                    }
                }

                else -> {
                    partnerGender = when (checkedId) {
                        binding.rbPartnerMale -> resources.getString(R.string.male)
                        binding.rbPartnerFemale -> resources.getString(R.string.female)
                        else -> resources.getString(R.string.other)
                    }
                }
            }
        }
    }
}
