/*
 * Turns the checked radio button into a gender string from resources and stores it on the
 * activity. Kind 0 writes gender from the user's radios, and any other kind writes partnerGender
 * from the partner radios.
 */
package app.privera

import android.view.View
import com.valmedor.askaquestion.activity.UserPersonalInfoActivity
import com.valmedor.tarot.card.reading.numerology.R
import android.widget.RadioGroup

/**
 * Radio group listeners for UserPersonalInfoActivity: kind 0 sets the user's gender,
 * any other kind sets the partner's gender.
 */
class UserPersonalInfoRadioListener(
    private val kind: Int,
    private val activity: UserPersonalInfoActivity
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        // A cleared group reports id -1, for which findViewById returns null. Null matches neither
        // radio, so it falls to the other string, as does any third button.
        val radioItem: View? = radioGroup.findViewById(checkedId)
        when (kind) {
            0 -> {
                val gender: String =
                    if (radioItem == activity.binding.maleRadio) {
                        activity.getResources().getString(R.string.male)
                    } else if (radioItem == activity.binding.femaleRadio) {
                        activity.getResources().getString(R.string.female)
                    } else {
                        activity.getResources().getString(R.string.other)
                    }

                activity.gender = gender
            }
            else -> {
                val partnerGender: String =
                    if (radioItem == activity.binding.partnerMaleRadio) {
                        activity.getResources().getString(R.string.male)
                    } else if (radioItem == activity.binding.partnerFemaleRadio) {
                        activity.getResources().getString(R.string.female)
                    } else {
                        activity.getResources().getString(R.string.other)
                    }

                activity.partnerGender = partnerGender
            }
        }
    }
}
