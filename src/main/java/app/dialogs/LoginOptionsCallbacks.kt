/*
 * Serves as four listeners for LoginViaOtherOptionsActivity, each writing back into that activity.
 * A country change updates the shown calling code and the captcha requirement, and the Volley
 * string response and error switch the captcha between verified and unchecked. A successful
 * RetroService user fetch saves the profile to preferences before moving on from the login screen.
 */
package app.dialogs

import android.widget.Toast
import com.android.volley.Response
import com.android.volley.VolleyError
import com.hbb20.CountryCodePicker
import com.valmedor.tarot.card.reading.numerology.CleverTapEvent.CleverTapCustomEvents
import com.valmedor.valmedor.logins.LoginViaOtherOptionsActivity
import com.valmedor.valmedor.pojo.GetUserRVModel
import com.valmedor.valmedor.webretroservice.RetroService
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import org.json.JSONObject

/** Callbacks of LoginViaOtherOptionsActivity: country picker, verification response, Volley errors and the user fetch. */
class LoginOptionsCallbacks(val activity: LoginViaOtherOptionsActivity) :
    Response.Listener<String>,
    Response.ErrorListener,
    CountryCodePicker.OnCountryChangeListener,
    RetroService.SuccessListener<Any> {

    /**
     * The captcha keeps its failure-based requirement only when the newly picked code equals
     * selectedCountryCodeWithPlus; picking, say, +1 when that field holds +91 resets it to
     * unchecked.
     */
    override fun onCountrySelected() {
        activity.apply {

            // country code picker is found empty or not
            binding?.countryCode?.getChildCount()

            // selected country code found here set it on text view
            countryCode =
                binding?.countryCode?.getSelectedCountryCodeWithPlus().toString()

            binding?.txtCountryNumber?.text = binding?.countryCode?.getSelectedCountryCodeWithPlus()
            if (selectedCountryCodeWithPlus.equals(
                    binding?.countryCode?.getSelectedCountryCodeWithPlus(),
                    ignoreCase = true
                )
            ) {
                // True from the third OTP failure on. A count of 2 gives false.
                isCaptchaRequired = otpFailCount >= 3
            } else showCaptchaUnchecked()
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        // Any network failure of the verification request leaves the captcha unchecked.
        activity.showCaptchaUnchecked()
    }

    override fun onSuccess(o: Any?) {
        // A null result does nothing; a non-null value of another type throws ClassCastException.
        val userObject = o as GetUserRVModel?
        activity.let { currentActivity ->
            if (userObject != null) {
                run {
                    // set SharedPreferences
                    SharedPrefUtil.setLoggedIn(currentActivity.activityContext, true)
                    SharedPrefUtil
                        .getInstance(currentActivity.activityContext)
                        .saveUserEmail(currentActivity.activityContext, userObject.email)

                    // The phone is split only when it is not null, empty or "-" and is longer than
                    // 10 characters. For "+1-5550001111" the pieces "+1" and "5550001111" are
                    // trimmed and saved as calling code and mobile number.
                    if (userObject.phoneNumber != null) {
                        if (!userObject.phoneNumber.equals(
                                "",
                                ignoreCase = true
                            ) && !userObject.phoneNumber.equals("-", ignoreCase = true)
                        ) {
                            if (userObject.phoneNumber.length > 10) {
                                // stored as "<calling code>-<number>"
                                val code_number =
                                    userObject.phoneNumber.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                if (code_number.size > 1) {
                                    run { code_number[0] = code_number[0].trim { it <= ' ' } }
                                    run { code_number[1] = code_number[1].trim { it <= ' ' } }
                                    SharedPrefUtil.saveCallingCode(currentActivity.activityContext, code_number[0])
                                    SharedPrefUtil.saveMobileNumber(currentActivity.activityContext, code_number[1])
                                }
                            }
                        }
                    }
                    SharedPrefUtil.saveUserPlace(currentActivity.activityContext, userObject.countryId)
                    SharedPrefUtil.saveUserPlaceGeoId(userObject.birthGeoId, currentActivity.activityContext)
                    SharedPrefUtil.saveUserGender(userObject.gender, currentActivity.activityContext)
                    SharedPrefUtil.saveUserMarital(userObject.maritalStatus, currentActivity.activityContext)
                    // Fields are joined as they are, with no padding added here: day 5, month 7,
                    // year 1990 give "5-7-1990", and hour 9, minute 5 give "9:5".
                    val birthDate = "${userObject.day}-${userObject.month}-${userObject.year}"
                    val birthTime = "${userObject.hour}:${userObject.minute}"
                    userObject.setBirthDate(birthDate)
                    SharedPrefUtil.saveUserDob(currentActivity.activityContext, birthDate)
                    SharedPrefUtil.saveUserDobTime(currentActivity.activityContext, birthTime)
                    // read the stored user id
                    SharedPrefUtil
                        .getInstance(currentActivity.activityContext)
                    AppPref.getIntPref(currentActivity.activityContext, "user_id")
                    CleverTapCustomEvents.getInstance(currentActivity)
                        .updateClevertapProfile(
                            userObject.day,
                            userObject.name,
                            userObject.month,
                            userObject.email,
                            userObject.phoneNumber
                        )
                    // When the activity came back from the background, the profile is saved but
                    // navigateAfterLogin is not called from here.
                    if (!currentActivity.isReturnedFromBackground) {
                        currentActivity.navigateAfterLogin()
                    }
                }
            }
        }
    }

    override fun onResponse(response: String?) {
        val jObj: JSONObject?
        try {
            jObj = JSONObject(response)
            // getBoolean throws when "success" is missing or cannot be read as a boolean, so such
            // a response ends in the catch with no toast.
            if (!jObj.getBoolean("success")) {
                // On failure the raw "error-codes" value is shown as text.
                Toast.makeText(activity.applicationContext, jObj.getString("error-codes"), Toast.LENGTH_LONG).show()
            } else {
                // handle the response
                activity.showCaptchaVerified()
            }
        } catch (e: java.lang.Exception) {
            // malformed responses are ignored
        }
    }
}
