/*
 * Gathers the TutorialActivity callbacks in one object that implements five listener interfaces. A
 * country pick updates the stored country code and decides captcha visibility. A Volley error
 * re-enables the captcha, and a Volley string response is parsed as a captcha check that calls
 * onCaptchaVerified on success. The RetroService success callback receives the user profile,
 * copies it into SharedPrefUtil and CleverTap, then calls navigateAfterLogin unless the activity
 * was stopped. A login option click either starts Google sign-in for a result or passes the launch
 * context on to NewLoginActivity.
 */
package app.dialogs

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.android.volley.Response
import com.android.volley.VolleyError
import com.hbb20.CountryCodePicker
import com.valmedor.AppController
import com.valmedor.tarot.card.reading.numerology.CleverTapEvent.CleverTapCustomEvents
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.callbacks.OnPaymentItemListener
import com.valmedor.valmedor.logins.NewLoginActivity
import com.valmedor.valmedor.logins.TutorialActivity
import com.valmedor.valmedor.pojo.GetUserRVModel
import com.valmedor.valmedor.tarotutil.Constant
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.webretroservice.RetroService
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import org.json.JSONObject

class TutorialLoginCallbacks(val activity: TutorialActivity) :
    RetroService.SuccessListener<Any>,
    Response.Listener<String>,
    Response.ErrorListener,
    CountryCodePicker.OnCountryChangeListener,
    OnPaymentItemListener {

    // CountryCodePicker.OnCountryChangeListener
    override fun onCountrySelected() {
        val logTag = TutorialActivity.TAG4
        activity.binding.countryCode.childCount
        // The picked code is stored on the activity and copied into txtCountryNumber, so both hold
        // the same prefix.
        activity.countryCode = activity.binding.countryCode.selectedCountryCodeWithPlus
        activity.binding.txtCountryNumber.setText(activity.binding.countryCode.selectedCountryCodeWithPlus)
        // When the picked code matches countryCodeWithPlus, the captcha shows only when
        // otpFailCount is 3 or more. Any other code always enables it.
        if (activity.countryCodeWithPlus.equals(
                activity.binding.countryCode.selectedCountryCodeWithPlus,
                ignoreCase = true
            )
        ) {
            activity.setCaptchaVisibility(activity.otpFailCount >= 3)
        } else {
            activity.enableCaptcha()
        }
    }

    // Response.ErrorListener
    override fun onErrorResponse(error: VolleyError) {
        val logTag = TutorialActivity.TAG4
        // A failed Volley request only re-enables the captcha; the user sees no message.
        activity.enableCaptcha()
        error.message
    }

    // RetroService.SuccessListener
    override fun onSuccess(`object`: Any?) {
        // A null profile does nothing: no preferences are written and no navigation happens.
        val data = `object` as GetUserRVModel?
        if (data != null) {
            SharedPrefUtil.setLoggedIn(activity.activityContext, true)
            SharedPrefUtil.getInstance(activity.activityContext)
                .saveUserEmail(activity.activityContext, data.email)
            // The phone number is parsed only when it is longer than 10 characters and is not
            // blank or a lone dash.
            if (data.phoneNumber != null &&
                !data.phoneNumber.equals("", ignoreCase = true) &&
                !data.phoneNumber.equals("-", ignoreCase = true) &&
                data.phoneNumber.length > 10
            ) {
                // The stored form is code-dash-number, so "+91 - 9876543210" splits into "+91 "
                // and " 9876543210". A value with no dash, or only a trailing dash such as "+91-",
                // leaves one element after trailing empties are dropped, and then nothing is
                // saved.
                val mobileNoSplit = data.phoneNumber
                    .split("-".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (mobileNoSplit.size > 1) {
                    // The trim predicate removes every character whose code is at or below the
                    // space, so control characters go as well as spaces. "+91 " becomes "+91".
                    mobileNoSplit[0] = mobileNoSplit[0].trim { ch -> ch.code <= ' '.code }
                    mobileNoSplit[1] = mobileNoSplit[1].trim { ch -> ch.code <= ' '.code }
                    SharedPrefUtil.saveCallingCode(activity.activityContext, mobileNoSplit[0])
                    SharedPrefUtil.saveMobileNumber(activity.activityContext, mobileNoSplit[1])
                }
            }
            SharedPrefUtil.saveUserPlace(activity.activityContext, data.countryId)
            SharedPrefUtil.saveUserPlaceGeoId(data.birthGeoId, activity.activityContext)
            SharedPrefUtil.saveUserGender(data.gender, activity.activityContext)
            SharedPrefUtil.saveUserMarital(data.maritalStatus, activity.activityContext)
            // Birth date and time are built by joining the raw fields, so day 5, month 3 and year
            // 1990 give "5-3-1990", and hour 9 with minute 5 gives "9:5". The same date string is
            // written to the model and to preferences.
            val selectedDob = "${data.day}-${data.month}-${data.year}"
            val selectedTime = "${data.hour}:${data.minute}"
            data.setBirthDate(selectedDob)
            val appData = Constant.isDebug
            SharedPrefUtil.saveUserDob(activity.activityContext, selectedDob)
            SharedPrefUtil.saveUserDobTime(activity.activityContext, selectedTime)
            SharedPrefUtil.getInstance(activity.activityContext)
            AppPref.getIntPref(activity.activityContext, "user_id")
            CleverTapCustomEvents.getInstance(activity)
                .updateClevertapProfile(
                    data.day, data.name,
                    data.month, data.email, data.phoneNumber
                )
            // Navigation is skipped when the profile arrives after the activity stopped.
            // onPaymentItemClick resets wasStopped before Google sign-in.
            if (!activity.wasStopped) {
                activity.navigateAfterLogin()
            }
        } else {
            val logTag2 = TutorialActivity.TAG4
        }
    }

    // OnPaymentItemListener — handles Google sign-in or the other login option selection
    override fun onPaymentItemClick(position: Int, v: View) {
        val logTag = TutorialActivity.TAG4
        // loginOptionList is force-unwrapped and indexed by the clicked position. Option code 1
        // starts Google sign-in, and any other code opens NewLoginActivity.
        if (activity.loginOptionList!![position].optionCode == 1) {
            if (!TarotUtils.isNetworkAvailable(activity.activityContext!!)) {
                Toast.makeText(
                    activity.activityContext,
                    activity.getString(R.string.noConnectionError),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            // Both flags and the saved IS_SOCIAL_LOGIN value are set before the sign-in intent
            // launches, so they already hold when the result returns under request code 9001.
            activity.socialLoginPending = true
            activity.wasStopped = false
            val appData = Constant.isDebug
            SharedPrefUtil.getInstance(activity.activityContext).saveGenericBoolean("IS_SOCIAL_LOGIN", true)
            val signInIntent = AppController.googleSignInClient.signInIntent
            activity.startActivityForResult(signInIntent, 9001)
        } else {
            if (!TarotUtils.isNetworkAvailable(activity.activityContext!!)) {
                Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.internet_con_toast_msg),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            val emailLoginIntent = Intent(activity, NewLoginActivity::class.java)
            activity.addPsychicExtras(emailLoginIntent)
            val launchType = activity.enumValue
            // QUICK_LINK is added only for launch types 1005 and 1006. ENUMVALUE, astro_id,
            // order_id and the transaction extras are passed for every launch type.
            if (launchType == 1005 || launchType == 1006) {
                emailLoginIntent.putExtra("QUICK_LINK", launchType)
            }
            activity.startActivity(
                emailLoginIntent
                    .putExtra("ENUMVALUE", activity.enumValue)
                    .putExtra("astro_id", activity.astroId)
                    .putExtra("order_id", activity.orderId)
                    .putExtra("TRANSACTION_ID", activity.transactionId)
                    .putExtra("TRANS_CODE", activity.transCode)
            )
            activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            // TutorialActivity finishes after starting NewLoginActivity. The Google path keeps it
            // open, since the sign-in result comes back to it.
            activity.finish()
        }
    }

    // Captcha verification response
    override fun onResponse(response: String) {
        val logTag = TutorialActivity.TAG4
        val jsonObject: JSONObject
        val success: Boolean
        try {
            // Malformed JSON, or a success field that is missing or not a boolean, returns
            // silently with no message and no captcha change.
            jsonObject = JSONObject(response)
            success = jsonObject.getBoolean("success")
        } catch (e: Exception) {
            e.message
            return
        }
        try {
            if (success) {
                activity.onCaptchaVerified()
            } else {
                // getString turns the error-codes value into text, so an array shows in its JSON
                // form. A missing key throws and is caught below, so then no toast appears.
                Toast.makeText(
                    activity.applicationContext,
                    jsonObject.getString("error-codes").toString(),
                    Toast.LENGTH_LONG
                ).show()
            }
        } catch (e: Exception) {
            e.message
        }
    }
}
