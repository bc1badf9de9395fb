package app.privera

import android.view.View
import com.valmedor.askaquestion.activity.UserPersonalInfoActivity
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.customradiobutton.GravityRadioGroup

/**
 * Radio group listeners for UserPersonalInfoActivity: kind 0 sets the user's gender,
 * any other kind sets the partner's gender.
 */
class UserPersonalInfoRadioListener(
    private val kind: Int,
    private val activity: UserPersonalInfoActivity
) : GravityRadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: GravityRadioGroup, radioItem: View?) {
        when (kind) {
            0 -> {
                // Compared by reference with the binding's buttons. Any other view, including a
                // null radioItem, maps to the "other" string.
                val gender: String =
                    if (radioItem == activity.getBinding().rbMale) {
                        activity.getResources().getString(R.string.male)
                    } else if (radioItem == activity.getBinding().rbFemale) {
                        activity.getResources().getString(R.string.female)
                    } else {
                        activity.getResources().getString(R.string.other)
                    }

                // Stores the resource text itself, not a code, so the saved value follows the
                // app's string resources.
                activity.setGender(gender)
            }
            else -> {
                // Same mapping, using the partner buttons and setPartnerGender.
                val partnerGender: String =
                    if (radioItem == activity.getBinding().rbPartnerMale) {
                        activity.getResources().getString(R.string.male)
                    } else if (radioItem == activity.getBinding().rbPartnerFemale) {
                        activity.getResources().getString(R.string.female)
                    } else {
                        activity.getResources().getString(R.string.other)
                    }

                activity.setPartnerGender(partnerGender)
            }
        }
    }
}
