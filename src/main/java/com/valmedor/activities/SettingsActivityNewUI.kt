/*
 * Drives the settings screen: on creation it fills in the current language label and shows or
 * hides the account, log-sharing and subscription rows based on the stored user, preferences and
 * login state. Every tappable row goes through onNavigationClick, which either builds an Intent
 * for WebInformation with a url and title extra, starts another activity directly, or opens a
 * confirmation dialog. Logout and account deletion run asynchronously: the dialogs start the
 * request through the ApiViewModel, and logoutObserver or deleteUserObserver handle the result,
 * either retrying after a token refresh or ending the session. apiViewModel and sharedPrefUtil are
 * assigned in onCreate, so every later handler depends on onCreate having run first.
 */
package com.valmedor.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomDeleteAlertDialog
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.StatusCode
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.screens.AboutUsActivity
import com.valmedor.valmedor.selectLanguage.SelectLanguageActivity
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.LocaleHelper
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.isNetworkAvailable

import org.json.JSONObject
import java.net.URLEncoder

class SettingsActivityNewUI : BaseActivity() {

    /**
     * Null until onCreate assigns it. The click handlers and observers dereference it with !!, so
     * they must only run after onCreate.
     */
    private var apiViewModel: ApiViewModel? = null
    /**
     * Tag for the debug lines written while matching stored user ids.
     */
    private val logTag = SettingsActivityNewUI::class.java.simpleName

    companion object {
        private const val defaultCode = 0
    }

    /**
     * Sets up the screen once: it loads the layout, creates the view model, sets the language
     * label, and decides whether the account, share-log and subscription rows are visible.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Base-class overload given the layout id. It is called before any findViewById below.
        onCreate(savedInstanceState, R.layout.activity_settings_new_ui)
        // Assigned before the user-id and country checks below, because both read through it.
        sharedPrefUtil = SharedPrefUtil(this@SettingsActivityNewUI)
        menuImg.visibility = View.GONE
        setTitle(getString(R.string.settings))
        // ViewModelProvider scopes the view model to this activity, so it survives configuration
        // changes. The activity reference is handed to it on the next line.
        apiViewModel =
            ViewModelProvider(this)[ApiViewModel::class.java]
        apiViewModel!!.activity = this
        // Without a logged-in user there is no account to log out of or delete, so both rows are
        // hidden.
        if (userInfo == null) {
            findViewById<TextView>(R.id.logout_my_account).setVisibility(View.GONE)
            findViewById<TextView>(R.id.delete_my_account).setVisibility(View.GONE)
        }

        // Maps the persisted locale code to a label, repeating the lookup for each branch. Any
        // code other than en, hi, fr, de, ja or ru falls through to English.
        if (LocaleHelper.getPersistedLocale(this) == "en") {
            findViewById<TextView>(R.id.selected_lang).setText(resources.getString(R.string.english))
        } else if (LocaleHelper.getPersistedLocale(this) == "hi") {
            findViewById<TextView>(R.id.selected_lang).setText(resources.getString(R.string.hindi))
        } else if (LocaleHelper.getPersistedLocale(this) == "fr") {
            findViewById<TextView>(R.id.selected_lang).setText(resources.getString(R.string.str_french))
        } else if (LocaleHelper.getPersistedLocale(this) == "de") {
            findViewById<TextView>(R.id.selected_lang).setText(resources.getString(R.string.str_german))
        } else if (LocaleHelper.getPersistedLocale(this) == "ja") {
            findViewById<TextView>(R.id.selected_lang).setText(resources.getString(R.string.str_japanese))
        } else if (LocaleHelper.getPersistedLocale(this) == "ru") {
            findViewById<TextView>(R.id.selected_lang).setText(resources.getString(R.string.str_russian))
        } else {
            findViewById<TextView>(R.id.selected_lang).setText(resources.getString(R.string.english))
        }


        if (userInfo != null) {
            // The stored value is read as a JSON object whose "userid" array holds ids as strings,
            // for example {"userid":["42","77"]}. An empty string skips the check entirely.
            val userIdsJson = sharedPrefUtil.getGenericString("user_id_for_live_logs")
            if (userIdsJson.isNotEmpty()) {
                val jsonArrdata = JSONObject(userIdsJson).getJSONArray("userid")
                jsonArrdata.run {
                    for (i in 0 until length()) {
                        // Each element is cast to String and parsed with toInt, so a non-string
                        // element or non-numeric text throws here and aborts onCreate.
                        val userId = get(i) as String
                        AppController.getInstance().logger.writeDebugLog(logTag, "userId==" + userId)
                        // Any match makes the share-log row visible, for example a stored "42"
                        // with user id 42. With no match, its visibility is not changed here.
                        if (userId.toInt() == userInfo!!.user.userId) {
                            findViewById<TextView>(R.id.share_log_file).setVisibility(View.VISIBLE)
                        }
                    }
                }
            }
        } else {
            // A logged-out user never sees the share-log row.
            findViewById<TextView>(R.id.share_log_file).setVisibility(View.GONE)
        }


        // && binds tighter than ||, so the row is hidden when the country is IN and CURRENCY_ID is
        // 1, or whenever the user is logged out. For example, IN with CURRENCY_ID 2 while logged
        // in shows the row, and so does US while logged in.
        if (sharedPrefUtil.getGenericString("COUNTRY_CODE")
                .equals("IN", true)
            && getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt(
                "CURRENCY_ID",
                0
            ) == 1
            || !isLoggedIn
        ) {
            findViewById<LinearLayout>(R.id.llManageSubscription).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.llManageSubscription).visibility = View.VISIBLE
        }


    }

    /**
     * Single click handler for the settings rows, called with the tapped view. Branches that set
     * intent are launched together at the end. Branches that start an activity or show a dialog
     * themselves leave intent null, and unknown ids return without doing anything.
     */
    fun onNavigationClick(view: View) {
        var intent: Intent? = null
        when (view.id) {

            R.id.cancel_renewal -> {
                // Launched directly instead of through intent, so the trailing null check skips
                // this branch.
                startActivity(Intent(this@SettingsActivityNewUI, ManageSubscriptionActivity::class.java))
            }

            R.id.about -> {
                intent = Intent(this, AboutUsActivity::class.java)
            }

            R.id.guarantee -> {

                // WebInformation receives the page to load as the url extra and its header as the
                // title extra. The other web branches follow the same pattern.
                intent = Intent(this, WebInformation::class.java)
                    .apply {
                        putExtra("url", "https://www.app-site.example/mobile/guarantee")
                        putExtra("title", getString(R.string.our_guarantee))
                    }
            }

            R.id.terms -> {

                intent = Intent(this, WebInformation::class.java)
                    .apply {

                        putExtra(
                            "url",
                            "https://www.app-site.example/mobile/terms-of-use"
                        )
                        putExtra("title", getString(R.string.terms))

                    }

            }
            R.id.privacy -> {

                intent = Intent(this, WebInformation::class.java)
                    .apply {
                        putExtra(
                            "url",
                            "https://www.app-site.example/mobile/privacy-policy/"
                        )
                        putExtra("title", getString(R.string.privacy_policy))
                    }
            }

            R.id.eula -> {

                intent = Intent(this, WebInformation::class.java)
                    .apply {
                        putExtra("url", "https://www.app-site.example/mobile/eula")
                        putExtra("title", getString(R.string.eula))
                    }
            }

            R.id.share_log_file -> {

                // Framework AlertDialog holding a single-line text field. ShareLogOkListener
                // receives that field and reads it when OK is tapped.
                val builder = android.app.AlertDialog.Builder(this)
                builder.apply {
                    setTitle(resources.getText(R.string.sharefile))
                    val editText = AppCompatEditText(this@SettingsActivityNewUI)
                    editText.hint = resources.getString(R.string.enteremail)
                    editText.setText("qa@company.example")
                    editText.maxLines = 1
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    // 16dp converted to pixels using the screen density; for example, density 2.75
                    // gives 44 px on each side.
                    val paddingDp = 16
                    val density = this@SettingsActivityNewUI.resources.displayMetrics.density
                    editText.setPadding(
                        (paddingDp * density).toInt(),
                        (paddingDp * density).toInt(),
                        (paddingDp * density).toInt(),
                        (paddingDp * density).toInt()
                    )
                    setView(editText)
                    setPositiveButton(
                        resources.getText(R.string.ok),
                        ShareLogOkListener(
                            editText,
                            this@SettingsActivityNewUI
                        )
                    )
                    // The negative listener does nothing itself, and the framework dismisses the
                    // dialog on either button.
                    setNegativeButton(
                        resources.getText(R.string.cancel),
                        DialogInterface.OnClickListener { dialog, id ->

                        })

                }

                builder.show()
            }

            // Builds the feedback query string. With a user and token the result looks like
            // "em=<base64>&uid=42&nme=Name&app_version=13.42&device_type=Brand+Model&os_version=14&cul=1",
            // each value URL-encoded. Without a user it starts at "app_version=13.42&...".
            R.id.support -> {
                var userName = ""
                var token = ""
                // Starts empty, so whichever parameter is appended first is written without a
                // leading &.
                val queryBuilder = StringBuilder()
                val cultureCode = sharedPrefUtil.getGenericInt("CULTURE_CODE")
                // Brand and model are URL-encoded, so the space in "Brand Model" becomes "+" in
                // the query.
                val deviceName = URLEncoder.encode(Build.BRAND + " " + Build.MODEL, "UTF-8")
                val androidVersion = URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8")

                if (userInfo != null) {
                    var userId =
                        userInfo!!.user.userId.toString()
                    userName = UtilsKotlin.getDisplayName(userInfo!!)
                    token = userInfo!!.user.email
                    // An empty email adds no em parameter, and the query then starts at uid.
                    when (token.isEmpty()) {
                        true -> {}
                        false -> {
                            val data: ByteArray = token.toByteArray()
                            // Base64 output can contain +, / and =, which have meaning in a query
                            // string, so it is URL-encoded as well. NO_WRAP keeps the encoding on
                            // one line.
                            val base64 = URLEncoder.encode(Base64.encodeToString(data, Base64.NO_WRAP), "UTF-8")
                            if (queryBuilder.isNotEmpty()) queryBuilder.append("&em=$base64") else queryBuilder.append(
                                "em=$base64"
                            )
                        }

                    }


                    if (queryBuilder.isNotEmpty()) queryBuilder.append("&uid=$userId") else queryBuilder.append(
                        "uid=$userId"
                    )
                    // The name is added only when the display name is non-empty. It always takes a
                    // leading & because uid has already been written.
                    if (userName.isNotEmpty()) queryBuilder.append("&nme=${URLEncoder.encode(userName, "UTF-8")}")
                    queryBuilder.append("&app_version=13.42")
                } else {
                    queryBuilder.append("app_version=13.42")
                }

                // These three parameters follow app_version in both branches, so they always carry
                // a leading &.
                queryBuilder.append("&device_type=$deviceName")
                queryBuilder.append("&os_version=$androidVersion")
                queryBuilder.append("&cul=$cultureCode")

                intent = Intent(this, WebInformation::class.java)
                    .apply {
                        putExtra(
                            "url",
                            "https://www.app-site.example/mobile/feedback?$queryBuilder"
                        )
                        putExtra("title", getString(R.string.support))
                    }
            }

            R.id.faq -> {
                intent = Intent(this, WebInformation::class.java)
                    .apply {
                        putExtra("url", "https://www.app-site.example/mobile/faqs")
                        putExtra("title", getString(R.string.str_btn_faqs))
                    }
            }

            R.id.refund_n_cancellation -> {
                // Default policy page. It is replaced by the Hindi path when the stored
                // CULTURE_CODE equals Culture.HI_IN.value.
                var url = "https://www.app-site.example/" +
                        "/mobile/cancel-policy/"
                if (SharedPrefUtil(this).getGenericInt("CULTURE_CODE") == Culture.HI_IN.value) {
                    url = "https://www.app-site.example/" +
                            "/hi/mobile/cancel-policy/"
                }
                intent = Intent(this, WebInformation::class.java)
                    .apply {
                        putExtra(
                            "url", url
                        )
                        putExtra("title", getString(R.string.refund_n_cancellation))
                    }
            }

            R.id.feedback -> {
                intent = Intent(this, WebInformation::class.java)
                    .apply {
                        // Feedback page with an empty query, unlike the support row, which
                        // attaches user and device parameters.
                        putExtra("url", "https://www.app-site.example/mobile/feedback?")
                        putExtra("title", getString(R.string.send_feedback))
                    }
            }

            R.id.logout_my_account -> {

                // Logout needs the server, so without a network only a toast appears and no dialog
                // opens.
                if (!isNetworkAvailable(this)) {
                    Toast.makeText(this, getString(R.string.poor_network), Toast.LENGTH_LONG).show()
                    return
                }

                // Yes/No confirmation. Only okay() starts the logout; cancel() does nothing.
                CustomOkayCancelAlertDialog(
                    this@SettingsActivityNewUI,
                    object : CustomOkayCancelAlertDialog.AlertDialogListener {
                        override fun okay() {
                            // Records the logout click for analytics and in the release log before
                            // the request goes out.
                            callTrackEvent(
                                apiViewModel,
                                javaClass.simpleName,
                                "Registration-click",
                                "logout_button_click",
                                "Logout_Click"
                            )

                            try {
                                AppController.getInstance().logger.writeReleaseLog(
                                    javaClass.simpleName,
                                    "Action: logout_button_click, Logout_Click"
                                )
                            } catch (e: Exception) {
                                e.message
                            }

                            // Progress is shown on the dialog with the logging-out message.
                            // logoutObserver hides it again when a result arrives that does not
                            // need a token refresh.
                            dialog.showProgress()
                            dialog.setMessage(getString(R.string.logging_out))
                            // The request starts first, and the observer is attached afterwards
                            // with this activity as lifecycle owner, so results are delivered only
                            // while the activity is active.
                            apiViewModel!!.logout()
                            try {
                                if (apiViewModel!!.logoutResult.hasObservers()) {
                                    apiViewModel!!.logoutResult
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // LiveData ignores a repeated observe call with the same observer and
                            // owner, so tapping Yes again does not stack callbacks.
                            apiViewModel!!.logoutResult.observe(
                                this@SettingsActivityNewUI,
                                logoutObserver
                            )
                        }

                        override fun cancel() {

                        }

                    }).apply {
                    setOkayText(getString(R.string.yes))
                    setCancelText(getString(R.string.no))
                }.showDialog(getString(R.string.logout), getString(R.string.logout_msg))
            }

            R.id.delete_my_account -> {
                // Two-step deletion: this confirmation opens CustomDeleteAlertDialog, which
                // collects a reason string before anything is sent.
                CustomOkayCancelAlertDialog(
                    this@SettingsActivityNewUI,
                    object : CustomOkayCancelAlertDialog.AlertDialogListener {
                        override fun okay() {
                            val customAlert = object : CustomDeleteAlertDialog.AlertDialogListener {
                                override fun okay(reason: String) {
                                    // The reason and deleteUserObserver are passed to
                                    // DeleteAccount, so the outcome arrives in deleteUserObserver
                                    // below.
                                    DeleteAccount(this@SettingsActivityNewUI).deleteAccount(
                                        apiViewModel,
                                        this@SettingsActivityNewUI,
                                        deleteUserObserver,
                                        reason
                                    )
                                }

                                override fun cancel() {
                                }
                            }
                            CustomDeleteAlertDialog(this@SettingsActivityNewUI, customAlert).showMessage()
                        }

                        override fun cancel() {
                        }

                    }).apply {
                    // Keeps the cancel button visible and labels the confirm button with the
                    // delete-account text.
                    hideCancelButton = false
                    setOkayText(resources.getString(R.string.delete_account))
                }.showDialog(
                    (resources.getString(R.string.are_you_sure)),
                    (getString(R.string.deleted_account_cant_recovered))
                )
            }

            else -> return
        }
        // Only branches that built an intent get launched here.
        if (intent != null)
            startActivity(intent)
    }

    /**
     * Handles each value posted to logoutResult. The outcome is decided by comparing
     * AppController.pendingCount with StatusCode values, while the posted value matters only as
     * null or non-null.
     */
    private val logoutObserver =
        Observer<Any?> { statusCode ->
            val needToRefreshToken =
                StatusCode.Unauthorized.value != null && AppController.pendingCount == StatusCode.Unauthorized.value
            if (needToRefreshToken) {
                AccessTokenStatus(this@SettingsActivityNewUI).refreshToken(object :
                    AccessTokenStatus.Proceed {
                    override fun onCall() {
                        // After a successful refresh the logout request is sent again, and its
                        // result comes back to this same observer.
                        apiViewModel!!.logout()
                    }

                    override fun expired() {
                        // If the token cannot be refreshed, the session is ended locally anyway.
                        MainActivity.logOut(userInfo!!.user.userId, this@SettingsActivityNewUI)
                    }

                })
            } else {
                dialog.hideProgress()
                // A non-null value counts as success: the event is tracked and logged, and
                // MainActivity.logOut ends the session for this user id.
                if (statusCode != null) {

                    callTrackEvent(
                        apiViewModel,
                        "",
                        "Registration-click",
                        "logout_button_click",
                        "logout_from_application"
                    )

                    try {
                        AppController.getInstance().logger.writeReleaseLog(
                            "",
                            "Action: logout_button_click, logout_from_application"
                        )
                    } catch (e: Exception) {
                        e.message
                    }

                    MainActivity.logOut(userInfo!!.user.userId, this@SettingsActivityNewUI)

                } else if (AppController.pendingCount == StatusCode.NOT_FOUND.value) {

                    // Reached for a null value when pendingCount equals NOT_FOUND. Any other null
                    // result only hides the progress.
                    Toast.makeText(
                        this@SettingsActivityNewUI,
                        getString(R.string.account_not_found),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

    /**
     * Opens SelectLanguageActivity as a separate screen rather than a dialog, asking it to show
     * its toolbar.
     */
    fun showSelectLanguageAlertDialog(view: View) {
        var intent = Intent(this, SelectLanguageActivity::class.java)
        intent.putExtra("isShowToolbar", true)
        startActivity(intent);

    }

    /**
     * Follows the same decision structure as logoutObserver for the delete-account result.
     * Unauthorized triggers a token refresh, a non-null value counts as success, and null with
     * NOT_FOUND shows a toast.
     */
    private val deleteUserObserver =
        Observer<Any?> { statusCode ->
            val needToRefreshToken =
                StatusCode.Unauthorized.value != null && AppController.pendingCount == StatusCode.Unauthorized.value
            if (needToRefreshToken) {
                AccessTokenStatus(this@SettingsActivityNewUI).refreshToken(object :
                    AccessTokenStatus.Proceed {
                    override fun onCall() {
                    }

                    // When the refresh fails, the user is logged out locally.
                    override fun expired() {
                        MainActivity.logOut(userInfo!!.user.userId, this@SettingsActivityNewUI)
                    }

                })
            } else {
                dialog.hideProgress()
                // On success, the deletion is tracked and written to the release log before the
                // local session is cleared.
                if (statusCode != null) {
                    callTrackEvent(
                        apiViewModel,
                        "",
                        "Registration-click",
                        "delete_my_account_button_click",
                        "delete_user_from_application"
                    )
                    try {
                        AppController.getInstance().logger.writeReleaseLog(
                            "",
                            "Action: delete_my_account_button_click, delete_user_from_application"
                        )
                    } catch (e: Exception) {
                        e.message
                    }
                    // Stores "false" under IS_REMEMBER before logOut runs.
                    AppPref.putStringPref(
                        this@SettingsActivityNewUI,
                        "IS_REMEMBER",
                        "false"
                    )
                    MainActivity.logOut(userInfo!!.user.userId, this@SettingsActivityNewUI)
                    // The success toast is shown after logOut has been called, still using this
                    // activity as context.
                    Toast.makeText(
                        this@SettingsActivityNewUI,
                        resources.getString(R.string.account_delete_successful),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (AppController.pendingCount == StatusCode.NOT_FOUND.value) {
                    Toast.makeText(
                        this@SettingsActivityNewUI,
                        getString(R.string.account_not_found),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

}
