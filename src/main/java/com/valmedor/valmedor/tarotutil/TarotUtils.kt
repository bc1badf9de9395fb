/*
 * Gathers helpers for formatting numbers and dates, validating input, logging analytics events,
 * building intents and driving small pieces of UI, all in a companion object so callers need no
 * instance. The only mutable shared state is the progress dialog and its loading indicator:
 * showProgress closes any dialog still showing before it builds a new one, and dismissProgress
 * closes it again, whether called directly or through its several aliases. The recharge and plan
 * label builders both send their amounts through formatDecimal. getLoginIntent reads a stored JSON
 * config and uses arrayContainsSavedValue to choose which login screen to open. Most methods after
 * the long-helper section only forward to earlier ones under other names.
 */
package com.valmedor.valmedor.tarotutil

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.os.SystemClock
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AppsFlyerLib
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.valmedor.AppController
import com.valmedor.activities.LoginActivityNew
import com.valmedor.model.response.PlanViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tarot.card.reading.numerology.selectLanguage.AppLanguageCode
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.enums.Culture
import com.valmedor.valmedor.enums.LanguageCode
import com.valmedor.valmedor.logins.LoginWithPasskeyActivity
import com.valmedor.valmedor.models.WalletPlans.RechargePlan
import com.valmedor.valmedor.token.Jwt
import com.valmedor.tracking.SharedPrefUtil
import com.wang.avi.AVLoadingIndicatorView
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.ObjectInputStream
import java.math.BigDecimal
import java.math.BigInteger
import java.text.DecimalFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Random
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

class TarotUtils {
    companion object {
        /**
         * Holds the one dialog that showProgress builds. Each call dismisses any earlier dialog
         * before replacing this reference, and dismissProgress leaves the reference in place after
         * closing it.
         */
        var progressDialog: Dialog? = null

        /**
         * Accepts a local part of at least two characters that starts with a letter and ends with
         * a letter or digit. Then comes a domain of at least two characters that starts and ends
         * with a letter or digit, then a dot and a suffix of at least two letters. Dots, hyphens
         * and underscores may appear inside; isValidEmail requires the whole string to match.
         */
        private val emailPattern = Pattern.compile(
            "^" +
                    "[a-zA-Z][" +                            // Can 26 alpha chars and period,
                    "\\w\\." +                               //   hyphen and underscore chars
                    "-]" +                                    // Can end with char or digit
                    "*[a-zA-Z0-9]" +
                    "@" +                                        // Local and domain part
                    // separated by "@"
                    "[a-zA-Z0-9]" +
                    "[\\w\\.-]" +
                    "*[a-zA-Z0-9]" +
                    "\\.[a-zA-Z]" +
                    "[a-zA-Z\\.]" +
                    "*[a-zA-Z]" +
                    "$"
        )
        /**
         * Indicator found in the current dialog's layout. showProgress starts it and
         * dismissProgress hides it after dismissing the dialog.
         */
        private var progressIndicator: AVLoadingIndicatorView? = null
        @JvmStatic
        fun validateInputs(text: String, msg: String) {
            return
        }


        /**
         * Always gives two decimals. The pattern has no grouping, so the only comma that can
         * appear is a locale's decimal comma, which the replace turns into a dot: 3.5 becomes
         * "3.50" even under a locale that writes "3,50".
         */
        @JvmStatic
        fun formatPrice(price: Double?): String {
            val decimalFormat = DecimalFormat("0.00")
            return decimalFormat.format(price).replace(",", ".")
        }

        /**
         * Divides by 10 until nothing is left, so 12345 takes five steps and gives 5. Zero gives
         * 0, and a negative number counts as if positive because division truncates toward zero:
         * -407 gives 3.
         */
        @JvmStatic
        fun countDigits(number: Int): Int {
            var n = number
            var count = 0
            while (n != 0) {
                n /= 10
                ++count
            }
            return count
        }


        @JvmStatic
        fun extractScoreCode(strMessage: String): Int {
            // "Failed [SC-42]" yields part "SC-42", stripped to "42", giving 42. Text without the
            // "[SC-" marker, or with no "]" after it, returns 0.
            var code = 0
            // The search for ']' starts at the first "[SC-", so an earlier ']' is ignored and only
            // the first marker is read.
            val end = strMessage.indexOf("]", strMessage.indexOf("[SC-"))
            if (strMessage.contains("[SC-") && end >= 0) {
                val part = strMessage.substring(strMessage.indexOf("[SC-") + 1, end)
                if (part.isNotEmpty()) {
                    // Removes the "SC-" prefix and every other character except digits and '?',
                    // joining the digit runs, so "SC-4a2" becomes "42". More digits than an Int
                    // can hold makes toInt throw.
                    val digits = part.replace("[^?0-9]+".toRegex(), "")
                    if (digits.isNotEmpty()) {
                        code = digits.toInt()
                    }
                }
            }
            return code
        }


        @JvmStatic
        fun formatDate(inputDate: String): String {
            // parse reads only from the start, so trailing text after the seconds, such as a
            // fraction or a zone, is ignored. Text that does not match gives "Invalid date".
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            // Only the calendar day survives: the time part is dropped and the fields are
            // reordered to day, month, year.
            val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

            // The parser is lenient by default, so an out-of-range field such as month 13 rolls
            // into the next year instead of failing.
            val date: Date? = inputFormat.parse(inputDate, ParsePosition(0))
            return date?.let { outputFormat.format(it) } ?: "Invalid date"
        }

        /**
         * Shifts codes 1 through 21 up by one, so 1 gives 2 and 21 gives 22. Zero, negatives and
         * anything above 21 all give 1.
         */
        @JvmStatic
        fun mapToNumerologyValue(code: Int): Int {
            return when (code) {
                in 1..21 -> code + 1
                else -> 1
            }
        }

        /**
         * Walks the whole language list without stopping, so when several entries' langCode match
         * the saved language (case ignored), the last match's flag wins. A null flag on a matching
         * entry throws. No match, or a matching flag of 0, falls back to English's language code.
         */
        @JvmStatic
        fun getLanguageCodeFor(context: ParentAdActivity): Int {
            var flagCode = 0
            for (i in getAppLanguages().indices) {
                val availableCode = getAppLanguages()[i].langCode
                if (availableCode.equals(
                        SharedPrefUtil.getSelectedLanguage(context),
                        ignoreCase = true
                    )
                ) {
                    flagCode = getAppLanguages()[i].flag!!
                }
            }
            return if (flagCode == 0) LanguageCode.English.languageCode else flagCode
        }

        /**
         * Both ends are inclusive: min 3 and max 5 give a range of 3, nextInt yields 0 to 2, and
         * the result is 3 to 5. max must be at least min, because a range of zero or less makes
         * nextInt throw.
         */
        @JvmStatic
        fun randomInRange(min: Int, max: Int): Int {
            val random = Random()
            val range = max - min + 1
            return random.nextInt(range) + min
        }

        @JvmStatic
        fun hideProgressDialog() {
            dismissProgress()
        }

        /**
         * Logs one analytics event with the item name, the price as text under a plain "price"
         * key, the currency and a fixed "In-App" content type. event must not be null, because the
         * !! throws before anything is logged.
         */
        @JvmStatic
        fun logPurchaseEvent(
            event: String?,
            contentName: String?,
            price: String?,
            currency: String?
        ) {
            val fireBundle = Bundle()
            fireBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, contentName)
            fireBundle.putString("price", price)
            fireBundle.putString("content_type", "In-App")
            fireBundle.putString(FirebaseAnalytics.Param.CURRENCY, currency)
            AppController.firebaseInstance.logEvent(event!!, fireBundle)
        }


        /**
         * Tests whether the asset exists by opening it and closing it straight away. A failed open
         * returns false, while a failed close is only printed and the asset still counts as
         * present. A null path throws instead of returning false, because only IOException is
         * caught.
         */
        @JvmStatic
        fun assetExists(path: String?): Boolean {
            val assetManager = AppController.appContext.assets
            try {
                val assetStream = assetManager.open(path!!)
                try {
                    assetStream.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            } catch (ex: IOException) {
                ex.printStackTrace()
                return false
            }
            return true
        }

        /**
         * Values below 10 get one leading zero, so 7 becomes "07" and 12 stays "12".
         */
        @JvmStatic
        fun padNumber(number: Int): String {
            return if (number >= 10) number.toString() else "0%s".format(number.toString())
        }

        /**
         * Picks the first positive amount in the order discount, cashback, flat cashback and tags
         * it D, C or FC. For example, amount "USD" with a discountedAmount of 12.5 gives "USD
         * 12.50 - D", even if a cashback is also set. When all three amounts are zero or below,
         * the result is an empty string.
         */
        @JvmStatic
        fun buildRechargeLabel(rechargePlan: RechargePlan, amount: String?): String {
            return when {
                rechargePlan.discountedAmount > 0.0 -> {
                    amount + " " + formatDecimal(rechargePlan.discountedAmount) + " - D"
                }

                rechargePlan.cashbackAmount > 0.0 -> {
                    amount + " " + formatDecimal(rechargePlan.cashbackAmount) + " - C"
                }

                rechargePlan.flatCashbackAmount > 0.0 -> {
                    amount + " " + formatDecimal(rechargePlan.flatCashbackAmount) + " - FC"
                }

                else -> {
                    ""
                }
            }
        }

        /**
         * Wraps the send intent in a chooser titled with the fixed text, so the user picks the
         * target app each time.
         */
        @JvmStatic
        fun shareText(context: Context, textToShare: String?) {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, textToShare)
            context.startActivity(Intent.createChooser(shareIntent, "Share report to.."))
        }

        /**
         * Entry point to showProgress that takes a nullable context; a null context throws here,
         * before any dialog is built.
         */
        @JvmStatic
        fun showProgressDialog(context: Context?, message: String?) {
            showProgress(context!!, message)
        }

        /**
         * message must not be null. The snackbar stays for the long duration.
         */
        @JvmStatic
        fun showSnackbar(view: View, message: String?) {
            val snackbar = Snackbar.make(view, message!!, Snackbar.LENGTH_LONG)
            snackbar.show()

        }

        /**
         * Forwards to showSnackbarOnActivity, which does nothing when the activity is null.
         */
        @JvmStatic
        fun showActivitySnackbar(activity: Activity?, message: String?) {
            showSnackbarOnActivity(activity, message)

        }

        /**
         * Logs eventName with an empty parameter bundle through a FirebaseCustomEvent built from
         * context. logFirebaseEvent has exactly the same body.
         */
        @JvmStatic
        fun logCustomEvent(context: Context, eventName: String) {
            FirebaseCustomEvent(context).analytics.logEvent(eventName, Bundle())
        }

        // Makes the privacy policy, terms of service and content policy parts of the text clickable
        fun setEulaAndTermsNew(
            context: ParentAdActivity,
            textView: TextView,
            inputString: String
        ) {
            // One timestamp shared by all three links, so a tap on any link blocks taps on every
            // link for two seconds.
            val last_click_time = Ref.LongRef()

            val spannableString = SpannableString(inputString)
            // Each link covers only the first occurrence of its resource string. inputString must
            // contain all three strings, because a missing one gives a start index of -1 and
            // setSpan then throws.
            var startIndex =
                inputString.indexOf(context.resources.getString(R.string.privacy_policy_login))
            var endIndex =
                startIndex + context.resources.getString(R.string.privacy_policy_login).length

            spannableString.setSpan(
                UnderlineSpan(),
                startIndex,
                endIndex,
                Spannable.SPAN_INTERMEDIATE
            )
            
            // The click handler first debounces. It then opens the page only when a network is
            // present, and otherwise shows a no-connection toast.
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // elapsedRealtime counts from boot, so the first tap normally passes
                        // against the starting value of 0. After a tap recorded at 10000 ms, a tap
                        // at 11500 ms (1500 apart) is ignored and one at 12100 ms goes through.
                        val time_current_click = SystemClock.elapsedRealtime()
                        // Avoid double click
                        if (time_current_click - last_click_time.element < 2000L) {
                            return
                        }
                        // The time is stored before the network check, so a tap that only shows
                        // the offline toast still starts the two-second block.
                        last_click_time.element = SystemClock.elapsedRealtime()

                        if (isNetworkAvailable(context)) {
                            val urlIntent = Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse("https://www.cardreading.example/mobile/privacy-policy/")
                            }
                            context.startActivity(urlIntent)
                        } else {
                            Toast.makeText(
                                context,
                                context.getString(R.string.noConnectionError),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                },
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // Repeats the same steps for the terms of service text, reusing startIndex and
            // endIndex.
            startIndex = inputString.indexOf(context.resources.getString(R.string.term_of_service))
            endIndex = startIndex + context.resources.getString(R.string.term_of_service).length

            spannableString.setSpan(
                UnderlineSpan(),
                startIndex,
                endIndex,
                Spannable.SPAN_INTERMEDIATE
            )
            
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val time_current_click = SystemClock.elapsedRealtime()
                        // Avoid double click
                        if (time_current_click - last_click_time.element < 2000L) {
                            return
                        }
                        last_click_time.element = SystemClock.elapsedRealtime()

                        if (isNetworkAvailable(context)) {
                            val urlIntent = Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse("https://www.cardreading.example/terms-of-use/")
                            }
                            context.startActivity(urlIntent)
                        } else {
                            Toast.makeText(
                                context,
                                context.getString(R.string.noConnectionError),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                },
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // Repeats the same steps a third time for the content policy text, with its own page.
            startIndex = inputString.indexOf(context.resources.getString(R.string.content_policy))
            endIndex = startIndex + context.resources.getString(R.string.content_policy).length

            spannableString.setSpan(
                UnderlineSpan(),
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val time_current_click = SystemClock.elapsedRealtime()
                        // Avoid double click
                        if (time_current_click - last_click_time.element < 2000L) {
                            return
                        }
                        last_click_time.element = SystemClock.elapsedRealtime()

                        if (isNetworkAvailable(context)) {
                            val urlIntent = Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse("https://www.cardreading.example/eula?h=hide")
                            }
                            context.startActivity(urlIntent)
                        } else {
                            Toast.makeText(
                                context,
                                context.getString(R.string.noConnectionError),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                },
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textView.text = spannableString
            // LinkMovementMethod is what routes taps on the text to the ClickableSpans; without
            // it, onClick is never called.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }

        /**
         * Dismisses any dialog still showing, then builds a fresh dialog with no title and a
         * transparent background. It is centred at wrap-content size and cannot be cancelled, so
         * callers must close it with dismissProgress. context must be an Activity, because the
         * cast throws otherwise, and the dialog is shown only while that activity is not
         * finishing.
         */
        fun showProgress(context: Context, message: String?) {
            dismissProgress()
            progressDialog = Dialog(context)
            progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog?.setContentView(R.layout.layout_progress_bar)

            progressDialog?.setCancelable(false)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            progressDialog?.window?.setGravity(Gravity.CENTER)
            // The layout is expected to contain the avi and tvMsg views. If either is missing, its
            // lookup gives null and the safe calls skip that step.
            progressIndicator = progressDialog?.findViewById(R.id.avi)
            val showMessage = progressDialog?.findViewById<TextView>(R.id.tvMsg)
            showMessage?.text = message
            progressIndicator?.show();
            if (!(context as Activity).isFinishing && progressDialog?.isShowing == false)
                progressDialog!!.show()
        }

        /**
         * Anchors the snackbar to the activity's content view. A null message shows empty text.
         */
        fun showSnackbarOnActivity(activity: Activity?, message: String?) {
            if (activity != null) {
                val snackbar = Snackbar.make(
                    activity.findViewById(android.R.id.content),
                    message ?: "",
                    Snackbar.LENGTH_LONG
                )
                snackbar.show()
            }
        }

        fun logFirebaseEvent(context: Context, eventName: String) {
            FirebaseCustomEvent(context).analytics.logEvent(eventName, Bundle())
        }

        /**
         * Sends an AppsFlyer event named by productType, with revenue and currency, and the same
         * productType as the content id.
         */
        fun logAppsFlyerPurchase(
            activity: ParentAdActivity?,
            amount: Double,
            currency: String,
            productType: String
        ) {
            val eventValues = HashMap<String, Any>()
            eventValues[AFInAppEventParameterName.REVENUE] = amount
            eventValues[AFInAppEventParameterName.CONTENT_ID] = productType
            eventValues[AFInAppEventParameterName.CURRENCY] = currency

            AppsFlyerLib.getInstance().logEvent(activity, productType, eventValues)
        }

        /**
         * Acts only while the dialog is showing: it dismisses the dialog, then hides the
         * indicator. Any exception in these steps, including a null indicator, is printed and not
         * passed to the caller.
         */
        fun dismissProgress() {
            try {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                    progressIndicator!!.hide()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        /**
         * A network that is still connecting counts as available, so true does not mean the link
         * is already up. Reading the active network needs the network state permission.
         */
        fun isNetworkAvailable(_context: Context): Boolean {
            val connectivityManager = _context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }

        /**
         * Empty text counts as zero. Otherwise only text that parses as an Int equal to 0 counts,
         * so "0" and "000" give true, while "0.0", " 0" and "abc" give false.
         */
        fun isZeroValue(s: String): Boolean {
            return if (s.firstOrNull() != null) {
                s.toIntOrNull() == 0
            } else {
                true
            }
        }

        /**
         * Builds a new list on each call. The order matters to getLanguageCodeFor, where a later
         * matching entry overrides an earlier one. The two English entries differ in their codes,
         * drawable and culture.
         */
        fun getAppLanguages(): List<AppLanguageCode> {
            return listOf(
                AppLanguageCode(
                    LanguageCode.English.toString(),
                    LanguageCode.Hindi.languageCode,
                    R.drawable.flag_in,
                    "en",
                    Culture.IN.culture
                ),
                AppLanguageCode(
                    LanguageCode.English.toString(),
                    LanguageCode.English.languageCode,
                    R.drawable.flag_us,
                    "en",
                    Culture.US.culture
                ),
                AppLanguageCode(
                    "FRANÇAISE", LanguageCode.French.languageCode, R.drawable.flag_fr, "fr",
                    Culture.FR.culture
                ),
                AppLanguageCode(
                    "DEUTSCH", LanguageCode.German.languageCode, R.drawable.flag_de, "de",
                    Culture.DE.culture
                ),
                AppLanguageCode(
                    "РУССКИЙ", LanguageCode.Russian.languageCode, R.drawable.flag_ru, "ru",
                    Culture.RU.culture
                ),
                AppLanguageCode(
                    "日本語", LanguageCode.Japanese.languageCode, R.drawable.flag_ja, "ja",
                    Culture.JA.culture
                )
            )
        }

        /**
         * Unlike logFirebaseEvent, this passes one parameter whose key is the event name itself
         * and whose value is an empty string.
         */
        @JvmStatic
        fun logFirebaseEventWithDefaults(context: Context, eventName: String) {
            val firebaseEvent = FirebaseCustomEvent(context)
            val value = bundleOf(eventName to "")
            firebaseEvent.analytics.logEvent(eventName, value)
        }

        /**
         * Copies the five utm parameters and fcf from the link into a bundle, with fcf stored
         * under "FREE_CHAT" and "not_set" used for any parameter that is absent. It logs the
         * bundle under EventName and returns that same bundle. A link with only utm_source=mail
         * gives source "mail" and "not_set" for the other five keys.
         */
        fun trackUtmCampaign(data: Uri, EventName: String): Bundle {
            data.toString()

            val utmSource = data.getQueryParameter("utm_source") ?: "not_set"
            val utmMedium = data.getQueryParameter("utm_medium") ?: "not_set"
            val utmCampaign = data.getQueryParameter("utm_campaign") ?: "not_set"
            val utmTerm = data.getQueryParameter("utm_term") ?: "not_set"
            val utmContent = data.getQueryParameter("utm_content") ?: "not_set"
            val fcf = data.getQueryParameter("fcf") ?: "not_set"

            val bundle = Bundle().apply {
                putString("source", utmSource)
                putString("medium", utmMedium)
                putString("campaign", utmCampaign)
                putString("term", utmTerm)
                putString("content", utmContent)
                putString("FREE_CHAT", fcf)
            }

            AppController.firebaseInstance.logEvent(EventName, bundle)
            return bundle
        }

        /**
         * Does nothing when no view has focus, because the window token comes from the focused
         * view.
         */
        fun hideKeyboard(activity: Activity) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            var view = activity.currentFocus
            view?.let {
                imm.hideSoftInputFromWindow(it.applicationWindowToken, 0)
            }
        }

        /**
         * Compares the saved country code with each element, ignoring case, so "in" matches "IN".
         * Every element must be a JSON primitive, because asString on an object or array throws. A
         * null saved code matches nothing.
         */
        fun arrayContainsSavedValue(context: Context, array: JsonArray): Boolean {
            val countryCode = SharedPrefUtil.getCountryCode(context)
            return array.any { it.asString.equals(countryCode, ignoreCase = true) }
        }

        /**
         * Whole values print with no decimal point: 5.0 gives "5" and 0.0 gives "0". Zero is
         * rebuilt with scale 0 so that it takes the whole-value branch. Other values keep exactly
         * two decimals, truncated rather than rounded: 12.345 gives "12.34" and 12.5 gives
         * "12.50".
         */
        fun formatDecimal(value:Double): String {
            val bigDecimal = BigDecimal(value)
            val plain = if (bigDecimal.signum() == 0) {
                BigDecimal(BigInteger.ZERO, 0)
            } else {
                bigDecimal.stripTrailingZeros()
            }
            return if (plain.scale() <= 0) {
                plain.toBigInteger().toString()
            } else {
                // The digits come from Double.toString rather than from the BigDecimal, whose
                // exact binary expansion of 0.1 runs to dozens of places; taking them from the
                // string makes 0.1 give "0.10".
                val parts = value.toString().split(".")
                val whole = parts[0]
                val decimal = parts.getOrNull(1)?.take(2) ?: "00"
                "$whole.${decimal.padEnd(2, '0')}"
            }
        }

        /**
         * Calls Jwt.createToken when the user is logged out, or logged in but with no stored JWT
         * token. A logged-in user who already has a stored token is left as is.
         */
        fun ensureJwtToken(context: Context) {
            if (SharedPrefUtil.getInstance(context).isLoggedIn) {
                val jwtToken = SharedPrefUtil.getInstance(context).tarotLoginPrefs.getString(Constant.JWTTOKEN, null)
                if (jwtToken == null) {
                    Jwt.createToken()
                }
            } else {
                Jwt.createToken()
            }
        }

        /**
         * Both branches parse in legacy mode. The version check only selects the two-argument call
         * on API 24 and up, where the one-argument form is deprecated.
         */
        fun fromHtmlCompat(message: String): Spanned {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(message)
            }
        }

        /**
         * Chooses the screen from the stored PASSKEY_CONFIG JSON. When is_globally_enabled is
         * true, passkey login is used unless the saved country is in exclusion_list; when it is
         * false, passkey login is used only if the country is in inclusion_list. For example, true
         * with exclusion_list ["IN"] and a saved "in" gives LoginActivityNew. A null or empty
         * config gives the ordinary screen. Malformed JSON, or a missing flag or selected list,
         * makes the parsing throw.
         */
        fun getLoginIntent(context: Context): Intent {
            val passkeyString =
                SharedPrefUtil.getInstance(context).getGenericString("PASSKEY_CONFIG")

            val passKeyEnable = if (!passkeyString.isNullOrEmpty()) {
                val passKeyConfig = JsonParser.parseString(passkeyString).asJsonObject
                if (passKeyConfig["is_globally_enabled"].asBoolean) {
                    val array = passKeyConfig["exclusion_list"].asJsonArray
                    !arrayContainsSavedValue(context, array)
                } else {
                    val array = passKeyConfig["inclusion_list"].asJsonArray
                    arrayContainsSavedValue(context, array)
                }
            } else {
                false
            }

            return if (passKeyEnable) {
                Intent(context, LoginWithPasskeyActivity::class.java)
            } else {
                Intent(context, LoginActivityNew::class.java)
            }
        }

        /**
         * Reads back the single object stored by writeSerializedObject. A missing file or an
         * unknown class throws, and a file holding null makes the !! throw as well.
         */
        @Throws(IOException::class, ClassNotFoundException::class)
        fun readSerializedObject(context: Context, fileName: String): Any {
            val fis = context.openFileInput(fileName)
            val ois = ObjectInputStream(fis)
            val obj = ois.readObject()
            ois.close()
            fis.close()
            return obj!!
        }

        /**
         * Maps ids 1 to 14 to fixed English names. Any other id, including 0, gives lowercase
         * "other".
         */
        fun getCategoryName(Id:Int): String {
            when (Id) {
                1 -> return "Conflict"
                2 -> return "Health"
                3 -> return "Finance"
                4 -> return "Career"
                5 -> return "Relationship"
                6 -> return "Past Present Future"
                7 -> return "Yes or No Tarot"
                8 -> return "Love"
                9 -> return "Intuition"
                10 -> return "Spiritual"
                11 -> return "Life Path"
                12 -> return "Travel"
                13 -> return "Success"
                14 -> return "Education"
                else -> {
                    return "other"
                }
            }
        }

        /**
         * Returns the app-wide cache's list for the key, or null when there is no cache or no
         * entry for that key.
         */
        fun getCategoryList(category:String):ArrayList<*>? {
            var list: ArrayList<*>? = null
            val cache = AppController.getInstance().dataCache
            if (cache != null && cache[category] != null) list = cache[category]
            return list
        }

        /**
         * Keeps the first two characters before '@' and replaces the rest of the local part with
         * stars, one per character. The \G anchor makes each later match start where the previous
         * one ended, so replacing stops at '@' and the domain is untouched. A local part "abcdef"
         * becomes "ab****", and one of two characters or fewer comes back unchanged. Empty text,
         * or text without '@', gives null.
         */
        fun maskEmail(email: String): String? {
            return if (!TextUtils.isEmpty(email) && email.contains("@")) {
                val regex = Regex("(^[^@]{2}|(?!^)\\G)[^@]")
                email.replace(regex, "$1*")
            } else null
        }

        /**
         * Whitespace-only text counts as blank, just like null.
         */
        fun isNullOrBlank(s: String?): Boolean {
            return s == null || s.isBlank()
        }

        /**
         * Null or empty text is rejected before the pattern is tried, and the pattern must match
         * the whole string.
         */
        fun isValidEmail(email: String?): Boolean {
            return !(email.isNullOrEmpty()) && emailPattern.matcher(email).matches()
        }

        /**
         * Accepts exactly ten digits starting with 6 to 9, optionally preceded by the literal text
         * "0/91". Because find is combined with the equality check, the match must cover the whole
         * string, so an eleventh digit or surrounding spaces fail.
         */
        fun isValidPhone(s: String): Boolean {
            val PHONE_PATTERN = "(0/91)?[6-9][0-9]{9}"
            val patten = Pattern.compile(PHONE_PATTERN)
            val matcher = patten.matcher(s)
            return matcher.find() && matcher.group().equals(s)
        }

        /**
         * Replaces every filter already on the field with a single 16-character length limit.
         */
        fun setMaxLengthFilter(editText: EditText) {
            val filterArray = arrayOfNulls<InputFilter>(1)
            filterArray[0] = InputFilter.LengthFilter(16)
            editText.filters = filterArray
        }

        // Replaces decimal commas with dots
        fun normalizeDecimal(value: String): String {
            // Every comma becomes a dot, so "1,5" gives "1.5", and text with several commas gets
            // several dots.
            return if (value.contains(",")) value.replace(",", ".") else value
        }

        // Helper function to read stream content
        fun readStream(inputStream: InputStream): String {
            val sb = StringBuffer()
            // Bytes are decoded with the platform default charset. Closing this reader in finally
            // also closes inputStream.
            val br = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            try {
                // Lines are joined with no separator, so line breaks are lost. An IOException
                // stops the loop, and the text read so far is returned.
                while (br.readLine().also { line = it } != null) {
                    sb.append(line)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    br.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return sb.toString()
        }

        // Build label with discount > cashback > flat cashback logic
        fun buildPlanLabel(rechargePlan: PlanViewModel, discountLabel: String?): String {
            return when {
                // Null amounts count as 0.0, so a null discount falls through to the cashback
                // checks. Priority and output format match buildRechargeLabel.
                rechargePlan.discountedAmount?:0.0 > 0.0 ->
                    discountLabel + " " + formatDecimal(rechargePlan.discountedAmount?:0.0) + " - D"

                rechargePlan.cashbackAmount?:0.0 > 0.0 ->
                    discountLabel + " " + formatDecimal(rechargePlan.cashbackAmount?:0.0) + " - C"

                rechargePlan.flatCashback > 0 ->
                    discountLabel + " " + formatDecimal(rechargePlan.flatCashback) + " - FC"
                else -> ""
            }
        }

        // Helper to set drawableStart tint on AppCompatTextView using the @ColorInt color
        fun tintStartDrawable(textView: AppCompatTextView, @ColorInt color: Int) {
            // 0 index corresponds to drawableStart/left
            val relativeDrawables = textView.compoundDrawablesRelative
            // With no start drawable set, the method returns and the view is left unchanged.
            val drawableStart = relativeDrawables[0] ?: return

            // Wrap and tint the drawable
            val wrapped = DrawableCompat.wrap(drawableStart)
            // The tint goes on the wrapped drawable. The re-apply that follows passes null for
            // top, end and bottom, so any drawables in those places are removed.
            wrapped.setTint(color)
            // Re-apply drawables so TextView uses the tinted instance
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(wrapped, null, null, null)
        }

    

        // Short names the callers use for the helpers above.

        @JvmStatic
        fun logEvent(context: Context, eventName: String) {
            logCustomEvent(context, eventName)
        }

        @JvmStatic
        fun trackEvent(context: Context, eventName: String) {
            logCustomEvent(context, eventName)
        }

        @JvmStatic
        fun sendAppEvent(context: Context, eventName: String) {
            logCustomEvent(context, eventName)
        }

        /**
         * Goes through logFirebaseEvent, whose body matches logCustomEvent, so this logs exactly
         * like the three methods above.
         */
        @JvmStatic
        fun logAnalyticsEvent(context: Context, eventName: String) {
            logFirebaseEvent(context, eventName)
        }

        @JvmStatic
        fun logDebug(tag: String, msg: String) {
            validateInputs(tag, msg)
        }

        @JvmStatic
        fun dismissProgressDialog() {
            dismissProgress()
        }

        @JvmStatic
        fun hideProgress() {
            dismissProgress()
        }

        @JvmStatic
        fun formatTwoDigits(number: Int): String {
            return padNumber(number)
        }

        @JvmStatic
        fun isOnline(context: Context): Boolean {
            return isNetworkAvailable(context)
        }

        @JvmStatic
        fun formatText(message: String): Spanned {
            return fromHtmlCompat(message)
        }

        @JvmStatic
        fun loginIntent(context: Context): Intent {
            return getLoginIntent(context)
        }

        @JvmStatic
        fun getLaunchIntent(fragment: androidx.fragment.app.Fragment): Intent {
            // The fragment must be attached, because requireContext throws otherwise.
            return getLoginIntent(fragment.requireContext())
        }

        @JvmStatic
        fun setPrivacyPolicyAndTermsNew(context: ParentAdActivity, textView: TextView, inputString: String) {
            setEulaAndTermsNew(context, textView, inputString)
        }

        /** The recharge plan's discount or cashback label, in the given currency ("" when none). */
        @JvmStatic
        fun getDiscountCashback(rechargePlan: RechargePlan, currencyCode: String?): String {
            return buildRechargeLabel(rechargePlan, currencyCode)
        }

        /** Writes an object to the app's private files directory (read back by readSerializedObject). */
        @JvmStatic
        @Throws(IOException::class)
        fun writeSerializedObject(context: Context, obj: Any?, fileName: String) {
            // MODE_PRIVATE replaces any existing file of the same name, and use closes both
            // streams even when writing fails. obj must be Serializable or null, or writeObject
            // throws NotSerializableException.
            context.openFileOutput(fileName, Context.MODE_PRIVATE).use { fos ->
                java.io.ObjectOutputStream(fos).use { it.writeObject(obj) }
            }
        }

        /** Opens a mail app addressed to [mailId]. */
        @JvmStatic
        fun openMailBox(context: Context, mailId: String) {
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the intent. With
            // no mail app to handle it, the ActivityNotFoundException is printed and nothing
            // opens.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$mailId"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: android.content.ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        /** Opens [url] in a browser. */
        @JvmStatic
        fun openLink(context: Context, url: String) {
            // Uses the same flag and fallback as openMailBox: when no app handles the link, the
            // exception is printed and nothing opens.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: android.content.ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
