/*
 * Routes the login screen's callbacks back into its LoginActivityNew: country picker changes,
 * login option taps, the captcha verification HTTP reply and its error, and the fetched user
 * profile. It keeps no state of its own, and every handler reads or writes fields and methods on
 * the wrapped activity. A tap on option code 1 starts Google sign-in for a result with request
 * code 9001. Any other option forwards the screen's extras to NewLoginActivity and finishes. The
 * profile callback copies the user's details into shared preferences and CleverTap, then finishes
 * with a result unless the activity was stopped.
 */
package com.valmedor.activities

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
import com.valmedor.valmedor.pojo.GetUserRVModel
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.webretroservice.RetroService
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import org.json.JSONObject

/**
 * One object implements five listener interfaces. The overrides are independent and share only the
 * activity reference.
 */
class LoginCallbackHandler(
    private val activity: LoginActivityNew
) : CountryCodePicker.OnCountryChangeListener,
    OnPaymentItemListener,
    Response.Listener<String>,
    Response.ErrorListener,
    RetroService.SuccessListener<Any> {

    // CountryCodePicker.OnCountryChangeListener
    override fun onCountrySelected() {
        // Nothing is updated when the binding holds no picker.
        val countryCodePicker = activity.binding.countryCodePicker ?: return
        val index = countryCodePicker.childCount
        // The code is stored with its plus sign, the same value shown in countryCodeView and
        // compared against selectedCountryCode below.
        activity.countryCode = countryCodePicker.selectedCountryCodeWithPlus
        activity.binding.countryCodeView?.text = countryCodePicker.selectedCountryCodeWithPlus
        // Keeping the already selected code shows the captcha only once otpFailCount is 3 or more.
        // Any other country code always enables it.
        if (activity.selectedCountryCode.equals(countryCodePicker.selectedCountryCodeWithPlus, ignoreCase = true)) {
            activity.updateCaptchaState(activity.otpFailCount >= 3)
        } else {
            activity.enableCaptcha()
        }
        // The phone length filter is reapplied on every country change, after countryCode has been
        // updated.
        activity.applyPhoneLengthFilter()
    }

    // OnPaymentItemListener
    override fun onPaymentItemClick(position: Int, view: View) {
        // Option code 1 means Google sign-in, and any other code opens NewLoginActivity. The !!
        // operators throw if loginOptions or the context is null, and indexing throws if position
        // is out of range.
        if (activity.loginOptions!![position].optionCode == 1) {
            if (TarotUtils.isNetworkAvailable(activity.activityContext!!)) {
                // wasStopped is cleared here because onSuccess finishes the activity only while it
                // is false.
                activity.socialLoginInProgress = true
                activity.wasStopped = false
                SharedPrefUtil.getInstance(activity.activityContext)
                    .saveGenericBoolean("IS_SOCIAL_LOGIN", true)
                val signInIntent = AppController.googleSignInClient.signInIntent
                // The sign-in result comes back through the activity's onActivityResult with
                // request code 9001.
                activity.startActivityForResult(signInIntent, 9001)
            } else {
                Toast.makeText(
                    activity.activityContext,
                    activity.getString(R.string.noConnectionError),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            if (TarotUtils.isNetworkAvailable(activity.activityContext!!)) {
                val intent = Intent(activity, NewLoginActivity::class.java)
                activity.addPsychicExtras(intent)
                val enumValue = activity.enumValue
                // Only enum values 1005 and 1006 are also sent as QUICK_LINK, while ENUMVALUE is
                // sent for every value.
                if (enumValue == 1005 || enumValue == 1006) {
                    intent.putExtra("QUICK_LINK", enumValue)
                }
                activity.startActivity(
                    intent
                        .putExtra("ENUMVALUE", activity.enumValue)
                        .putExtra("astro_id", activity.astroId)
                        .putExtra("order_id", activity.orderId)
                        .putExtra("TRANSACTION_ID", activity.transactionId)
                        .putExtra("TRANS_CODE", activity.transCode)
                )
                activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                // The login screen is finished after the new one starts, so it is dropped from the
                // back stack.
                activity.finish()
            } else {
                Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.internet_con_toast_msg),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    // Response.Listener<String> - captcha verify response
    override fun onResponse(response: String) {
        // Text that is not JSON, or lacks a boolean success field, is caught by the outer try and
        // nothing is shown.
        try {
            val `object` = JSONObject(response)
            val success = `object`.getBoolean("success")
            try {
                if (success) {
                    activity.showCaptchaVerified()
                } else {
                    // On failure the raw error-codes value appears as a long toast. If that key is
                    // absent, getString throws and the inner catch drops it.
                    Toast.makeText(
                        activity.applicationContext,
                        `object`.getString("error-codes").toString(),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            } catch (ex: Exception) {
                ex.message
            }
        } catch (ex: Exception) {
            ex.message
        }
    }

    // Response.ErrorListener
    override fun onErrorResponse(error: VolleyError) {
        // If the captcha request fails at the network or HTTP level, the captcha is enabled again.
        activity.enableCaptcha()
        error.message
    }

    // RetroService.SuccessListener
    override fun onSuccess(response: Any?) {
        // The nullable cast lets a null response skip all work. A non-null value of another type
        // throws ClassCastException.
        val getUserRVModel = response as GetUserRVModel?
        if (getUserRVModel != null) {
            SharedPrefUtil.setLoggedIn(activity.activityContext, true)
            val userEmail = getUserRVModel.email
            SharedPrefUtil.getInstance(activity.activityContext)
                .saveUserEmail(activity.activityContext, userEmail)

            val userNumber = getUserRVModel.phoneNumber
            // The number is split only when it is non-empty, not "-", and longer than 10
            // characters. For example, "+91-9876543210" (14 characters) saves "+91" as the calling
            // code and "9876543210" as the mobile number. A number without a dash, or of 10
            // characters or fewer, leaves both stored values unchanged.
            if (userNumber != null && !userNumber.equals("", ignoreCase = true) && !userNumber.equals("-", ignoreCase = true)) {
                if (userNumber.length > 10) {
                    // Trailing empty pieces are dropped, so a number ending in a dash with nothing
                    // after it yields one piece and fails the size check.
                    val mobileWithCode = userNumber.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (mobileWithCode.size > 1) {
                        mobileWithCode[0] = mobileWithCode[0].trim { it <= ' ' }
                        mobileWithCode[1] = mobileWithCode[1].trim { it <= ' ' }
                        SharedPrefUtil.saveCallingCode(activity.activityContext, mobileWithCode[0])
                        SharedPrefUtil.saveMobileNumber(activity.activityContext, mobileWithCode[1])
                    }
                }
            }

            SharedPrefUtil.saveUserPlace(activity.activityContext, getUserRVModel.countryId)
            SharedPrefUtil.saveUserPlaceGeoId(getUserRVModel.birthGeoId, activity.activityContext)
            SharedPrefUtil.saveUserGender(getUserRVModel.gender, activity.activityContext)
            SharedPrefUtil.saveUserMarital(getUserRVModel.maritalStatus, activity.activityContext)
            // Fields are joined as they come, with no padding added here. For example, day 5,
            // month 3, year 1990 gives "5-3-1990", and hour 7, minute 4 gives "7:4".
            val dobDate = "${getUserRVModel.day}-${getUserRVModel.month}-${getUserRVModel.year}"
            val dobTime = "${getUserRVModel.hour}:${getUserRVModel.minute}"
            getUserRVModel.setBirthDate(dobDate)
            SharedPrefUtil.saveUserDob(activity.activityContext, dobDate)
            SharedPrefUtil.saveUserDobTime(activity.activityContext, dobTime)
            AppPref.getIntPref(activity.activityContext, "user_id")
            CleverTapCustomEvents.getInstance(activity).updateClevertapProfile(getUserRVModel.day, getUserRVModel.name, getUserRVModel.month, getUserRVModel.email, getUserRVModel.phoneNumber)

            // If the activity was stopped meanwhile, the profile is still saved but the screen is
            // not finished.
            if (!activity.wasStopped) {
                activity.finishWithResult()
            }
        }
    }
}
