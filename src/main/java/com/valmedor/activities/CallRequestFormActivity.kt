/*
 * Collects a caller's date of birth, gender and phone number for a call request to an expert,
 * confirms the phone with a one-time code, then submits the request and shows the outcome.
 * onCreate fills the expert header from the serialized model in the intent, and the call button
 * runs validateForm, which starts sendOtp. Three LiveData observers chain the steps:
 * sendOtpObserver opens the code dialog with a resend countdown, a matching entry triggers
 * verifyOtp, verifyOtpObserver calls submitCallRequest, and callNowObserver shows the result
 * dialog. Each observer first checks the shared pending status for Unauthorized, then refreshes
 * the token and retries its own step, or logs out when the token has expired.
 */
package com.valmedor.activities

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmedor.AppController
import com.valmedor.asynctask.GetFromLocalDb
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.interfaces.AsyncCompleteListener
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.CallRequestModel
import com.valmedor.model.request.SendOtpRequestModel
import com.valmedor.model.response.CallNowResponse
import com.valmedor.model.response.Items
import com.valmedor.model.response.OfferValid
import com.valmedor.model.response.PsychicSummaryViewModel
import com.valmedor.model.response.SendOtpResponseModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.SpinnerSetAdapter
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.showSnackbar
import com.valmedor.util.showToast
import com.valmedor.util.buildPsychicSummary
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

/**
 * Keeps the form, the dialog views and the request state in mutable fields; dialog view fields are
 * reassigned each time a dialog is built, so they always point at the most recent dialog.
 */
@AndroidEntryPoint
class CallRequestFormActivity : Hilt_CallRequestFormActivity(), View.OnClickListener {

	/**
	 * The expert shown in the header and in the result dialog; it is built from items when items
	 * carries a positive eid, otherwise parsed directly from the same intent JSON.
	 */
	private var psychicSummary: PsychicSummaryViewModel? = null
	private var items: Items? = null
	var psychicId: Long? = null
	private var countryCode: String? = null
	private lateinit var genderSpinner: Spinner
	private var gender: String? = null
	lateinit var calendar: Calendar
	private lateinit var profileImage: ImageView
	private lateinit var profileLayout: LinearLayout
	private lateinit var mainLayout: LinearLayout
	private lateinit var callCardView: CardView
	private lateinit var successLayout: LinearLayout
	private lateinit var emailName: TextView
	private lateinit var chargeText: TextView
	private lateinit var reviewCount: TextView
	private lateinit var resendTimerText: TextView
	lateinit var dobEditText: EditText
	private lateinit var phoneEditText: EditText
	private lateinit var otpEditText: EditText
	private lateinit var ratingCount: TextView
	private lateinit var psyRating: RatingBar
	private var apiViewModel: ApiViewModel? = null
	private lateinit var dialogExpertName: TextView
	private var successMessage: TextView? = null
	private lateinit var dialogProfileImage: ImageView
	private lateinit var dialogRatingCount: TextView
	private lateinit var dialogCharge: TextView
	private lateinit var dialogReviewCount: TextView
	private lateinit var dialogRating: RatingBar
	private lateinit var prefUtil: SharedPrefUtil
	private lateinit var otpCheckLayout: LinearLayout
	private lateinit var validateCardView: CardView
	/**
	 * Resend countdown of the current OTP dialog; it is assigned only after resendTimerText, so a
	 * non-null value means that view is initialized too.
	 */
	private var otpTimer: CountDownTimer? = null
	/**
	 * Code returned by the send-OTP response, compared with the typed text when the validate
	 * button is pressed.
	 */
	private var otpResponse: String? = null
	/**
	 * Set only by the date picker callback; validateForm rejects the form while it is false.
	 */
	var ageValid = false
	private lateinit var resendText: TextView
	private lateinit var closeText: TextView
	private lateinit var okCardView: CardView

	@Inject
	lateinit var referInfo: ReferInfoAndTracking
	/**
	 * Set to this in onCreate and used by the timer callbacks to reach resources.
	 */
	private var self: CallRequestFormActivity? = null
	/**
	 * Last picked date parts, month zero-based as in Calendar; dobYear of 0 means nothing has been
	 * picked yet, which makes the picker open on the date 18 years ago.
	 */
	var dobYear = 0
	var dobMonth = 0
	/**
	 * Holds whichever OTP or result dialog was built last; the OTP close button cancels it, and a
	 * new OTP response dismisses it before replacing it.
	 */
	private var alertDialog: AlertDialog? = null
	var dobDay = 0

	/**
	 * Handles the call-request result; any non-null response leads to the result dialog whatever
	 * its ecode, and only the tracked event and, for non-200 codes, the message styling differ.
	 */
	private val callNowObserver: Observer<Any?> =
		object : Observer<Any?> {
			override fun onChanged(value: Any?) {
				val callNowResponse = value as? CallNowResponse
				val activity = this@CallRequestFormActivity
				// pendingCount holds the status of the last API call; Unauthorized triggers a
				// token refresh that retries submitCallRequest through onCall, while an expired
				// token logs the user out.
				if (AppController.pendingCount == StatusCode.Unauthorized.value) {
					AccessTokenStatus(activity).refreshToken(object : AccessTokenStatus.Proceed {
						override fun onCall() {
							submitCallRequest(activity)
						}

						override fun expired() {
							MainActivity.logOut(userInfo!!.user.userId, activity)
						}
					})
				} else {
					// Closes the progress dialog left open since verifyOtp, whose observer does
					// not dismiss it on success.
					dialog.dismiss()
					// as? yields null both for a missing value and for a value of another type, so
					// both end up here.
					if (callNowResponse == null) {
						showSnackbar(
							mainLayout,
							getString(R.string.something_wrong)
						)
						callTrackEvent(
							apiViewModel!!,
							javaClass.simpleName,
							"call_request-click",
							"send_call_request_button_click  ",
							"send_call_request_api_response==" + StatusCode.forValue(
								AppController.pendingCount
							),
							"Email:" + AppPref.getString(activity, "EMAIL_PREF"))
						// Logging is best-effort: any exception from the logger is caught and
						// dropped so the result handling continues.
						try {
							AppController.getInstance().logger.writeDebugLog(
								tag,
								"Action: send_call_request_button_click , send_call_request_api_response=="
										+ StatusCode.forValue(AppController.pendingCount)
							)
						} catch (e: Exception) {
							e.message
						}
					} else {
						// ecode 200 is tracked as success; any other code is tracked as a failure
						// together with the user's stored email.
						val code = callNowResponse.ecode
						if (code == 200) {
							callTrackEvent(
								apiViewModel!!,
								javaClass.simpleName,
								"Call_request-click",
								"send_Call_request_button_click  ",
								"send_call_request_success_api"
							)
							try {
								AppController.getInstance().logger.writeDebugLog(
									tag,
									"Action: send_Call_request_button_click , send_call_request_success_api"
								)
							} catch (e: Exception) {
								e.message
							}
						} else {
							callTrackEvent(
								apiViewModel!!,
								javaClass.simpleName,
								"call_request-click",
								"send_call_request_button_click  ",
								"send_call_request_api_response==" + StatusCode.forValue(
									AppController.pendingCount
								),
								"Email:" + AppPref.getString(activity, "EMAIL_PREF"))
							try {
								AppController.getInstance().logger.writeDebugLog(
									tag,
									"Action: send_call_request_button_click , send_call_request_api_response=="
											+ StatusCode.forValue(AppController.pendingCount)
								)
							} catch (e: Exception) {
								e.message
							}
						}
						// The result dialog is built for every non-null response, whether the
						// request succeeded or not.
						val callRequestBuilder = AlertDialog.Builder(
							ContextThemeWrapper(
								activity,
								R.style.myDialog))
						val dialogView: View = LayoutInflater.from(activity)
							.inflate(R.layout.dialog_call_request_success, null)

						dialogProfileImage = dialogView.findViewById(R.id.profileImgDialog)
						dialogExpertName = dialogView.findViewById(R.id.txtExpertNameDailog)
						dialogRating = dialogView.findViewById(R.id.expertRatingDialog)
						dialogRatingCount = dialogView.findViewById(R.id.txtRatingCountDialog)
						dialogCharge = dialogView.findViewById(R.id.txtChargeDialog)
						dialogReviewCount = dialogView.findViewById(R.id.expertReviewCountDialog)
						okCardView = dialogView.findViewById(R.id.okCV)
						val successText: TextView = dialogView.findViewById(R.id.txtSuccessMsg)
						successMessage = successText
						// Non-200 codes reuse the success layout but restyle the message as white
						// on pink with the "unable" text.
						if (code != 200) {
							successText.setTextColor(resources.getColor(R.color.white))
							successText.setBackgroundColor(resources.getColor(R.color.colorPink))
							successText.text = getString(R.string.call_now_unable)
						}
						// OK ends the activity with RESULT_OK regardless of ecode; the dialog is
						// not cancelable, so this button is the only way out of it.
						okCardView.setOnClickListener {
							setResult(RESULT_OK, Intent())
							finish()
						}

						callRequestBuilder.setView(dialogView)
						alertDialog = callRequestBuilder.create()
						alertDialog!!.setCancelable(false)
						alertDialog!!.show()
						// Stays empty when the expert has no charge, so formatCharge then receives
						// an empty rate label.
						var perPunitAiCostLabel = ""
						if (psychicSummary!!.charge != null) {
							perPunitAiCostLabel =
								StringUtils.formatRate(activity,
									psychicSummary!!.charge!!
										.toFloat())
						}
						dialogCharge.text = getString(R.string.charges_min,
							StringUtils.formatCharge(activity,
								userInfo!!.user.currencyId,
								perPunitAiCostLabel))
						// A null rating shows as the text "null" here, while the rating bar below
						// falls back to 0.
						dialogRatingCount.text = psychicSummary!!.rating.toString()
						dialogReviewCount.text = psychicSummary!!.reviewCount.toString()
						dialogRating.rating = psychicSummary!!.rating?.toFloat() ?: 0.0f
						dialogExpertName.text = psychicSummary!!.displayName
						// The lookup result is placed between the CDN prefix and the picture path
						// to form the image URL; Glide shows the placeholder while loading and on
						// failure.
						GetFromLocalDb(activity,
							1,
							3,
							0,
							object : AsyncCompleteListener {
								override fun onAsyncComplete(response: Any?) {
									val BaseBannerImageUrlPsy: String =
										prefUtil.getString("CDN_PREFIX") + response.toString() +
												psychicSummary!!.picture
									Glide.with(applicationContext).load(
										BaseBannerImageUrlPsy)
										.placeholder(R.mipmap.photo_placeholder)
										.error(R.mipmap.photo_placeholder)
										.dontAnimate().into(dialogProfileImage)
								}
							}).execute()
					}
				}
			}
		}

	/**
	 * Handles the send-OTP result: it stores the code, builds the non-cancelable OTP dialog with a
	 * resend countdown and replaces any dialog held in alertDialog. Resend calls sendOtp again, so
	 * each response rebuilds the dialog and starts a fresh timer.
	 */
	private val sendOtpObserver: Observer<Any?> =
		object : Observer<Any?> {
			override fun onChanged(value: Any?) {
				val it = value as? SendOtpResponseModel
				val activity = this@CallRequestFormActivity
				// Same token handling as the call observer, retrying sendOtp instead.
				if (AppController.pendingCount == StatusCode.Unauthorized.value) {
					AccessTokenStatus(activity).refreshToken(object : AccessTokenStatus.Proceed {
						override fun onCall() {
							sendOtp()
						}

						override fun expired() {
							MainActivity.logOut(userInfo!!.user.userId, activity)
						}
					})
				} else {
					dialog.dismiss()
					if (it == null) {
						showSnackbar(mainLayout,
							getString(R.string.something_wrong))
						callTrackEvent(
							apiViewModel!!,
							javaClass.simpleName,
							"call_OTP-click",
							"send_call_OTP_button_click  ",
							"send_call_api_response==" + StatusCode.forValue(AppController.pendingCount),
							"Email:" + AppPref.getString(activity, "EMAIL_PREF"))
						try {
							AppController.getInstance().logger.writeDebugLog(
								tag,
								"Action: send_call_OTP_button_click , send_call_api_response=="
										+ StatusCode.forValue(AppController.pendingCount)
							)
						} catch (e: Exception) {
							e.message
						}
					} else {
						otpResponse = it.otp
						callTrackEvent(
							apiViewModel!!,
							javaClass.simpleName,
							"Call-click",
							"send_Call_OTP_button_click  ",
							"send_call_OTP_success_api"
						)
						try {
							AppController.getInstance().logger.writeDebugLog(
								tag,
								"Action: send_Call_OTP_button_click , send_call_OTP_success_api"
							)
						} catch (e: Exception) {
							e.message
						}
						val otpBuilder = AlertDialog.Builder(ContextThemeWrapper(
							activity,
							R.style.myDialog))
						val dialogView: View = LayoutInflater.from(activity)
							.inflate(R.layout.dialog_otp_validate, null)

						closeText = dialogView.findViewById(R.id.txtClose)
						otpEditText = dialogView.findViewById(R.id.otpEdText)
						validateCardView = dialogView.findViewById(R.id.validateCV)
						resendText = dialogView.findViewById(R.id.txtResend)
						resendTimerText = dialogView.findViewById(R.id.txtResendTimer)

						val txtPhoneNumber = dialogView.findViewById<TextView>(R.id.txtOtpPhoneNumber)
						// Masks every word character that has three more word characters after it,
						// leaving the last three visible: 9876543210 becomes *******210.
						val phone = phoneEditText.text.toString().replace("\\w(?=\\w{3})".toRegex(),
							"*")
						txtPhoneNumber.text = getString(R.string.please_enter_otp_msg,
							phone)

						resendText.text = Html.fromHtml("<u>" + getString(R.string.resend_otp) + "</u>")
						closeText.setOnClickListener {
							cancelOtpTimer()
							alertDialog!!.cancel()
						}
						validateCardView.setOnClickListener {
							// The typed code is checked on the device against otpResponse; only a
							// match calls verifyOtp, otherwise OtpInvalidRunnable closes the
							// progress dialog and shows a toast.
							if (otpEditText.text.toString() == otpResponse) {
								verifyOtp()
							} else {
								runOnUiThread(OtpInvalidRunnable(activity))
							}
						}
						// The running countdown is cancelled first so that only the timer of the
						// next response drives the resend views.
						resendText.setOnClickListener {
							cancelOtpTimer()
							sendOtp()
						}
						// Ticks every second for otpTimeoutMillis; resend stays greyed and
						// disabled until onFinish enables it.
						otpTimer = object : CountDownTimer(otpTimeoutMillis, 1000) {
							override fun onTick(millis: Long) {
								// Example: 119500 ms left gives 119 s, that is 1 minute and 59
								// seconds, shown as 01:59.
								val seconds = (millis / 1000).toInt()
								val minutes = seconds / 60
								val remainingSeconds = seconds % 60
								resendTimerText.text = String.format("%02d", minutes) + ":" +
										String.format("%02d", remainingSeconds)
								// self reaches the activity's resources from inside the anonymous
								// timer.
								resendText.setTextColor(self!!.resources.getColor(R.color.edit_text_hint_color))
								resendText.isClickable = false
								resendText.isEnabled = false
							}

							override fun onFinish() {
								resendText.setTextColor(self!!.resources.getColor(R.color.color_black))
								resendText.isClickable = true
								resendText.isEnabled = true
								resendTimerText.text = ""
							}
						}.start()
						otpBuilder.setView(dialogView)
						// Dismissing the previous dialog keeps a resend from stacking a second OTP
						// dialog over the first.
						alertDialog?.dismiss()
						alertDialog = otpBuilder.create()
						alertDialog!!.setCancelable(false)
						alertDialog!!.show()
					}
				}
			}
		}

	/**
	 * Handles the OTP verification result read as an Int; any non-null value counts as verified,
	 * stops the countdown and submits the call request, leaving the progress dialog open for
	 * callNowObserver to close.
	 */
	private val verifyOtpObserver: Observer<Any?> =
		object : Observer<Any?> {
			override fun onChanged(value: Any?) {
				val it = value as? Int
				val activity = this@CallRequestFormActivity
				if (AppController.pendingCount == StatusCode.Unauthorized.value) {
					AccessTokenStatus(activity).refreshToken(object : AccessTokenStatus.Proceed {
						override fun onCall() {
							verifyOtp()
						}

						override fun expired() {
							MainActivity.logOut(userInfo!!.user.userId, activity)
						}
					})
				} else {
					// Only this failure path dismisses the progress dialog in this observer.
					if (it == null) {
						dialog.dismiss()
						showSnackbar(mainLayout,
							getString(R.string.something_wrong))
						callTrackEvent(
							apiViewModel!!,
							javaClass.simpleName,
							"call_OTP_Verify-click",
							"send_call_OTP_Verify_button_click  ",
							"send_call_OTP_Verify_api_response==" + StatusCode.forValue(
								AppController.pendingCount
							),
							"Email:" + AppPref.getString(activity, "EMAIL_PREF"))
						try {
							AppController.getInstance().logger.writeDebugLog(
								tag,
								"Action: send_call_OTP_Verify_button_click , send_call_OTP_Verify_api_response=="
										+ StatusCode.forValue(AppController.pendingCount)
							)
						} catch (e: Exception) {
							e.message
						}
					} else {
						callTrackEvent(
							apiViewModel!!,
							javaClass.simpleName,
							"Call_verify-click",
							"send_Call_OTP_Verify_button_click  ",
							"send_call_Verify_success_api"
						)
						try {
							AppController.getInstance().logger.writeDebugLog(
								tag,
								"Action: send_Call_OTP_Verify_button_click , send_call_Verify_success_api"
							)
						} catch (e: Exception) {
							e.message
						}
						// The countdown stops before submitting so the resend views no longer
						// update.
						cancelOtpTimer()
						submitCallRequest(activity)
					}
				}
			}
		}
	private var selectedPosition = 0
	/**
	 * Length of the resend countdown: 120000 ms, two minutes.
	 */
	private val otpTimeoutMillis = 120000L
	/**
	 * Tag for debug log entries, the fully qualified class name.
	 */
	private val tag = CallRequestFormActivity::class.java.name

	/**
	 * Reads the expert from the intent, wires the ViewModel and views, sets up the gender spinner,
	 * and fills the header when both the expert and the signed-in user are known.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		onCreate(savedInstanceState, R.layout.activity_call_request_form)
		self = this
		prefUtil = SharedPrefUtil(this)
		menuImg!!.visibility = View.GONE
		title = getString(R.string.psy_lets_call_request)
		// Gson returns null for a null string, so a missing extra leaves items null and the else
		// branch parses null as well.
		val serializedObject: String? = intent.getStringExtra("psy_model")
		items = Gson().fromJson(serializedObject, Items::class.java)
		// A positive eid marks the JSON as an Items record whose summary has to be built;
		// otherwise the same JSON is read as a ready summary.
		if (items != null && items!!.eid > 0) {

			psychicSummary = buildPsychicSummary(this,
				items!!,
				OperationType.CALL.value)
		} else {

			psychicSummary = Gson().fromJson(serializedObject, PsychicSummaryViewModel::class.java)
		}
		// Read once here and sent with every OTP request.
		countryCode = SharedPrefUtil(self!!).getString("COUNTRY_CODE")

		apiViewModel = ViewModelProvider(this).get(
			ApiViewModel::class.java)
		// userId is set on the ViewModel only when a user is signed in.
		apiViewModel!!.activity = this
		apiViewModel!!.context = this
		if (userInfo != null) {
			apiViewModel!!.userId = userInfo!!.user.userId
		}
		profileImage = findViewById(R.id.profile_img)
		otpCheckLayout = findViewById(R.id.llDailogOTPCheck)
		successLayout = findViewById(R.id.llDailogCallRequestSuccess)
		mainLayout = findViewById(R.id.callMainll)
		genderSpinner = findViewById(R.id.genderSpin)
		dobEditText = findViewById(R.id.dobEdTxt)
		phoneEditText = findViewById(R.id.phoneEdText)
		callCardView = findViewById(R.id.callCardView)
		chargeText = findViewById(R.id.charge)
		psyRating = findViewById(R.id.psy_rating)
		emailName = findViewById(R.id.email_name)
		ratingCount = findViewById(R.id.rating_count)
		reviewCount = findViewById(R.id.reviewCount)
		profileLayout = findViewById(R.id.profile_linear)
		// This activity's onClick dispatches all five listeners by view id.
		dobEditText.setOnClickListener(self!!)
		callCardView.setOnClickListener(self!!)
		profileLayout.setOnClickListener(self!!)
		otpCheckLayout.setOnClickListener(self!!)
		successLayout.setOnClickListener(self!!)

		// Index 0 is a prompt entry, not a gender.
		val list = ArrayList<String>()
		list.add(getString(R.string.gender))
		list.add(getString(R.string.male))
		list.add(getString(R.string.female))
		list.add(getString(R.string.other))

		val spinnerAdapter = SpinnerSetAdapter<String>(this@CallRequestFormActivity, list)
		genderSpinner.adapter = spinnerAdapter

		genderSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onItemSelected(
				adapterView: AdapterView<*>?,
				view: View?,
				position: Int,
				l: Long
			) {
				// Picking the prompt sets gender to the empty string, which validateForm rejects.
				if (position == 0) {

					gender = ""
				} else {

					gender = genderSpinner.selectedItem.toString()
				}
			}

			override fun onNothingSelected(adapterView: AdapterView<*>?) {

			}
		}
		// The header is filled only when both are present, because the charge label needs the
		// user's currency id.
		if (psychicSummary != null && userInfo != null) {
			var perPunitAiCostLabel = ""
			if (psychicSummary!!.charge != null) {
				perPunitAiCostLabel =
					StringUtils.formatRate(this@CallRequestFormActivity,
						psychicSummary!!.charge!!
							.toFloat())
			}
			chargeText.text =
				getString(R.string.charges_min,
					StringUtils.formatCharge(this@CallRequestFormActivity,
						userInfo!!.user.currencyId,
						perPunitAiCostLabel))
			reviewCount.text = psychicSummary!!.reviewCount.toString()
			ratingCount.text = psychicSummary!!.rating.toString()
			psyRating.rating = if (psychicSummary!!.rating != null)
				psychicSummary!!.rating!!
					.toFloat() else 0.0f
			emailName.text = psychicSummary!!.displayName
			// The success message view only exists once the success dialog has been shown
			successMessage?.text = getString(R.string.call_request_send_success_msg,
				psychicSummary!!.displayName)

			// Loads the expert's picture into the header the same way the result dialog does.
			GetFromLocalDb(this@CallRequestFormActivity,
				1,
				3,
				0,
				object : AsyncCompleteListener {
					override fun onAsyncComplete(response: Any?) {
						val BaseBannerImageUrlPsy: String =
							prefUtil.getString("CDN_PREFIX") + response.toString() +
									psychicSummary!!.picture
						Glide.with(applicationContext).load(
							BaseBannerImageUrlPsy)
							.placeholder(R.mipmap.photo_placeholder).error(
								R.mipmap.photo_placeholder).dontAnimate().into(
								profileImage)
					}
				}).execute()
		}
	}

	/**
	 * Uses the window token of the focused view, or of a fresh View when nothing has focus.
	 */
	private fun hideKeyboard() {
		val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
		imm.hideSoftInputFromWindow((currentFocus
			?: View(this@CallRequestFormActivity)).windowToken,
			0)
	}

	/**
	 * Routes clicks from the views registered in onCreate; the OTP-check and success layouts
	 * trigger no action.
	 */
	override fun onClick(clickedView: View) {
		val id = clickedView.id
		when (id) {

			R.id.callCardView -> {

				// On a valid form validateForm starts sendOtp; the keyboard is hidden either way.
				validateForm()
				hideKeyboard()
			}
			R.id.dobEdTxt -> {

				// The calendar is reset on every open to today minus 18 years; it becomes the
				// picker's max date and, until a date is chosen, its default.
				calendar = Calendar.getInstance()
				calendar!!.add(Calendar.YEAR, -18)
				if (dobYear == 0) {
					dobYear = calendar!!.get(Calendar.YEAR)
					dobMonth = calendar!!.get(Calendar.MONTH)
					dobDay = calendar!!.get(Calendar.DAY_OF_MONTH)
				}
				val datePickerListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
					dobYear = year
					dobMonth = month
					dobDay = dayOfMonth
					// Shows day/month/year with month+1 since the picker's month is zero-based: 5
					// March 2000 arrives as month 2 and shows as 05/03/2000.
					dobEditText.setText(String.format("%02d/%02d/%04d", dayOfMonth, month + 1, year))
					// The request sends the date of birth as epoch millis in psychicId (as DatePickerListener stores it).
					psychicId = Calendar.getInstance().apply { set(year, month, dayOfMonth) }.timeInMillis
					// The picker's max date already limits the choice to the minimum age
					ageValid = true
				}
				val datePickerDialog: DatePickerDialog = DatePickerDialog(
					this@CallRequestFormActivity,
					datePickerListener,
					dobYear,
					dobMonth,
					dobDay)
				datePickerDialog.datePicker.maxDate = calendar!!.timeInMillis
				datePickerDialog.show()
				hideKeyboard()
			}
			R.id.profile_linear -> {
				hideKeyboard()
			}
			R.id.llDailogOTPCheck -> {
			}
		}
	}

	/**
	 * Checks run in order and stop at the first failure with a toast: date filled, age flag set,
	 * gender chosen, phone present and at least 9 characters; only a fully valid form sends the
	 * OTP.
	 */
	private fun validateForm() {
		if (dobEditText.text.toString().equals("")) {
			showToast(getString(R.string.dob_warning))
		} else if (!ageValid) {
			showToast(getString(R.string.user_age_validation))
		} else if (gender.equals("")) {
			showToast(getString(R.string.gender_warning))
		} else if (phoneEditText.text.toString().equals("")) {
			showToast(getString(R.string.phone_length_warning))
		} else if (phoneEditText.text.toString().length < 9) {
			showToast(getString(R.string.phone_length_warning))
		} else {
			sendOtp()
		}
	}

	/**
	 * Shows the progress dialog, sends the OTP request for the user, expert and phone, and
	 * observes sendOtpResult. LiveData ignores a repeat observe with the same observer and owner,
	 * so resends do not register sendOtpObserver twice.
	 */
	private fun sendOtp() {
		dialog.setMessage(getString(R.string.please_wait))
		dialog.show()

		apiViewModel!!.sendOTPRequest(
			SendOtpRequestModel(
				userInfo!!.user.userId,
				psychicSummary!!.psychicId,
				"",
				userInfo!!.user.displayName,
				phoneEditText.text.toString(),
				psychicSummary!!.displayName,
				"",
				1707161863640786690,
				1,
				countryCode ?: "",
				""))
		try {
			if (apiViewModel!!.sendOtpResult.hasObservers()) {
			}
		} catch (ex: Exception) {
			ex.printStackTrace()
		}
		apiViewModel!!.sendOtpResult.observe(this, sendOtpObserver)
	}

	/**
	 * Sends the typed code for verification and observes otpVerifyResult; the progress dialog
	 * shown here stays up on success until the call-request result arrives.
	 */
	private fun verifyOtp() {
		dialog.setMessage(getString(R.string.please_wait))
		dialog.show()

		apiViewModel!!.sendOTPForVerifyRequest(otpEditText.text.toString())
		try {
			if (apiViewModel!!.otpVerifyResult.hasObservers()) {
			}
		} catch (ex: Exception) {
			ex.printStackTrace()
		}
		apiViewModel!!.otpVerifyResult.observe(this, verifyOtpObserver)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// A RESULT_OK for request code 854 is passed on to this activity's caller and ends the
		// form.
		if (resultCode == RESULT_OK && requestCode == 854) {
			setResult(RESULT_OK)
			finish()
		}
	}

	/**
	 * The null check also guards resendTimerText, which is initialized together with the timer and
	 * not before it.
	 */
	private fun cancelOtpTimer() {
		if (otpTimer != null) {
			otpTimer!!.cancel()
			resendTimerText.text = ""
		}
	}

	/**
	 * Stops the countdown before teardown so no tick updates dialog views after the activity is
	 * gone.
	 */
	override fun onDestroy() {
		cancelOtpTimer()
		super.onDestroy()
	}

	companion object {
		/**
		 * Customer preference id used when none has been stored.
		 */
		private const val INITIAL_CODE = 0

		/**
		 * Builds and sends the call request from the activity's current state, then observes
		 * callRequestResult with callNowObserver; it runs after OTP verification and again after a
		 * token refresh.
		 */
		fun submitCallRequest(activity: CallRequestFormActivity) {
			// A missing charge becomes a rate of 0, which is sent for both rate fields.
			val callPsyRate: Float =

				if (activity.psychicSummary!!.charge != null) activity.psychicSummary!!.charge!!
					.toFloat() else 0f
			val sharedPreferences: SharedPreferences = activity.getSharedPreferences(
				"Samplevoice",
				Context.MODE_PRIVATE)
			// Read from a separate preferences file; an absent key yields INITIAL_CODE.
			val customerPrefOptionId: Int = sharedPreferences.getInt("last_customer_pref_response_id",
				INITIAL_CODE)
			var cultureCode = 0
			// Culture code falls back to 0 if reading it throws.
			cultureCode = try {
				activity.prefUtil.getInt("CULTURE_CODE")
			} catch (e: Exception) {
				e.printStackTrace()
				0
			}
			var offerDiscount = 0
			var offerId = 0
			// Offer data is stored as JSON; its discount and id apply only when the session is
			// allowed and the offer area is CALL or BOTH, otherwise both stay 0.
			val offerValid = Gson().fromJson<OfferValid?>(
				activity.prefUtil.getString("json_ofrdata"),
				object : TypeToken<OfferValid>() {}.type)
			if (offerValid != null && offerValid.isSessionAllowed == true) {
				if (offerValid.offerArea == ExpertFeatureType.CALL.value || offerValid.offerArea == ExpertFeatureType.BOTH.value) {
					offerDiscount =
						if (offerValid.offerType != null) offerValid.offerType!! else 0
					offerId = if (offerValid.offerId != null) offerValid.offerId!! else 0
				}
			}

			var callPromoIntervals = 0
			var callPromoMinutes = 0
			// Promo intervals and minutes are sent only when no deal minutes are stored; any
			// nonzero deal_minutes leaves both at 0.
			if (activity.prefUtil.getInt("deal_minutes") == 0) {
				callPromoIntervals = UtilsKotlin.getPromoIntervals(activity)
				callPromoMinutes = UtilsKotlin.getPromoMinutes(activity)
			}

			activity.apiViewModel!!.sendCallRequestNew(
				CallRequestModel(
					0,
					System.currentTimeMillis(),
					activity.psychicSummary!!.currencyId,
					activity.userInfo!!.user.userId,
					activity.phoneEditText.text.toString(),
					activity.userInfo!!.wallet.balance.toDouble(),
					callPsyRate.toDouble(),
					callPsyRate.toDouble(),
					activity.psychicSummary!!.psychicId,
					1,
					System.currentTimeMillis(),
					"00:00:00",
					"00:00:00",
					false,
					activity.psychicId!!.toLong(),
					activity.gender ?: "",
					1,
					customerPrefOptionId,
					cultureCode,
					offerDiscount,
					offerId,
					activity.referInfo.getQueryParam(),
					activity.items?.clfm == 1,
					"",
					true,
					callPromoIntervals,
					callPromoMinutes
				))
			try {
				if (activity.apiViewModel!!.callRequestResult.hasObservers()) {
				}
			} catch (ex: Exception) {
				ex.printStackTrace()
			}

			// A retry after token refresh observes again with the same observer and owner, which
			// LiveData ignores rather than adding a duplicate.
			activity.apiViewModel!!.callRequestResult.observe(activity, activity.callNowObserver)
		}
	}
}
