/*
 * Shared app helpers: they turn a stored psychic Items record into a PsychicSummaryViewModel,
 * restore cached JSON models from AppPref, check connectivity, open local files in another app,
 * and show toasts, dialogs and snackbars. Most functions take a Context and read or write AppPref
 * keys. The JSON stored under "psy_module" and "login_info" must therefore keep the shape of Items
 * and AccountViewModel so that Gson can parse it back. saveTokens writes each token to preferences
 * and then to the AppController singleton, so both copies stay in step. Apart from the top-level
 * supportedMimeTypes array, the functions keep no state of their own.
 */
package com.valmedor.util

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomMessageAlertDialog
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.CategoryViewModel
import com.valmedor.model.response.Items
import com.valmedor.model.response.PsychicSummaryViewModel
import com.valmedor.tarot.card.reading.numerology.R
import N4.StartupTask
import java.io.File
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Matching against this array is an exact string comparison, so a type spelled differently, such
 * as "audio/mpeg", is not in the list.
 */
val supportedMimeTypes = arrayOf(
    "application/pdf", "image/png",
    "image/jpeg", "image/jpg", "audio/mp3"
)

/**
 * Copies fields of a stored Items record into a PsychicSummaryViewModel, picking the live rate
 * according to psyType; the currency comes from the CURRENCY_ID preference rather than from the
 * record.
 */
fun buildPsychicSummary(
    context: Context,
    psyModelItems: Items,
    psyType: Int
): PsychicSummaryViewModel {
    val currencyId = AppPref.getIntPref(context, "CURRENCY_ID")
    val psyId = psyModelItems.eid
    val depId = psyModelItems.edn
    val pro = psyModelItems.ep
    // The ?: operator falls back only on null, not on zero. For example, VIDEOCALL with vclrt =
    // 0.0, crt = null and chrt = 2.5 fails the > 0.0 test, skips crt and yields 2.5. A crt of 0.0
    // would be returned as 0.0. CALL is the one branch that falls back to clrt instead of chrt.
    val audLiveChatRate: Float? = when (psyType) {
        OperationType.CALL.value ->
            psyModelItems.crt?.toFloat() ?: psyModelItems.clrt?.toFloat()
        OperationType.VIDEOCALL.value -> if ((psyModelItems.vclrt ?: 0.0) > 0.0)
            psyModelItems.vclrt?.toFloat()
        else
            psyModelItems.crt?.toFloat() ?: psyModelItems.chrt?.toFloat()
        OperationType.AUDIOCALL.value -> if ((psyModelItems.aclrt ?: 0.0) > 0.0)
            psyModelItems.aclrt?.toFloat()
        else
            psyModelItems.crt?.toFloat() ?: psyModelItems.chrt?.toFloat()
        else -> psyModelItems.crt?.toFloat() ?: psyModelItems.chrt?.toFloat()
    }
    val mobileLiveRate = psyModelItems.rt
    val rateComent = psyModelItems.rcnt
    val totalRating = psyModelItems.ost
    // Only the category id comes from the record; the other CategoryViewModel fields are fixed
    // placeholders.
    val categories = CategoryViewModel(
        false,
        psyModelItems.ctid,
        "",
        1, "", "", ""
    )
    val rateWeb = psyModelItems.ifv
    val rateClick = psyModelItems.ibc
    val anonymChat = psyModelItems.iact
    val files = psyModelItems.fm
    val experience = psyModelItems.exp
    val lang = psyModelItems.lng.toString()
    // Any value other than 1, including a missing one, reads as false.
    val isOnline = psyModelItems.ice == 1
    val isOnGoingChat = psyModelItems.ite == 1
    // This takes clrt before crt, the reverse of the CALL branch above, so the two rates can
    // differ for the same record.
    val audioChatRate: Float? = psyModelItems.clrt?.toFloat()
        ?: psyModelItems.crt?.toFloat()
    val chatRating = psyModelItems.ostFromFirebaseUserNamesOnline
    val orderList = psyModelItems.ostFromFirebaseUsersInviteNode
    val orderedList = psyModelItems.ostFromFirebaseUsersCallInviteNode
    val chatFastMessage = psyModelItems.clfm
    // The Boolean is passed on as 1 or 0 because the view model takes an integer here.
    val isLowPrice = if (psyModelItems.lowPriceApplied) 1 else 0
    val tmpOfferPrice = psyModelItems.tmpOfferPrice ?: 0.0
    val isEmergencyChat = psyModelItems.isEmergencyChat
    val emergencyChatPrice = psyModelItems.emergencyChatFactor
    val aiEnabled = psyModelItems.isAiEnabled
    // The arguments are positional, so their order must match the PsychicSummaryViewModel
    // constructor exactly; swapping two values of the same type would still compile.
    return PsychicSummaryViewModel(
        psyId, depId, pro, audLiveChatRate, mobileLiveRate, rateComent, totalRating, categories, rateWeb,
        rateClick, anonymChat, files, experience, currencyId, lang, isOnline, isOnGoingChat,
        audioChatRate, chatRating, orderList, orderedList, chatFastMessage, isLowPrice,
        tmpOfferPrice, isEmergencyChat, emergencyChatPrice, aiEnabled
    )
}

/**
 * Builds a new instance on each call, since SimpleDateFormat is not thread-safe. Locale.US keeps
 * digits and month names fixed whatever the device language is.
 */
fun createDateFormatter(dateFormatterEnum: DateFormatterEnum): SimpleDateFormat {
    return SimpleDateFormat(dateFormatterEnum.value, Locale.US)
}

/**
 * Returns null when the "psy_module" preference is missing or empty, or when Gson throws while
 * parsing; the exception is only printed.
 */
fun loadPsyModel(context: Context): Items? {
    try {
        val json: String? = AppPref.getStringPref(context, "psy_module")
        if (!json.isNullOrEmpty()) {
            val gson = Gson()
            return gson.fromJson(
                json,
                Items::class.java
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Works like loadPsyModel but reads the "login_info" preference into an AccountViewModel.
 */
fun loadAccountInfo(context: Context): AccountViewModel? {
    try {
        val json: String? = AppPref.getStringPref(context, "login_info")
        if (!json.isNullOrEmpty()) {
            val gson = Gson()
            return gson.fromJson(
                json,
                AccountViewModel::class.java
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * On API 23 and later, only Wi-Fi, cellular or Ethernet transport counts as online. A network with
 * other transports falls through and returns false.
 */
@SuppressLint("MissingPermission")
fun isNetworkAvailable(context: Context): Boolean {
    var networkAvailable = false
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        ) return true
    } else {
        // Below API 23, runs StartupTask on a one-off executor. shutdown lets the submitted task
        // finish but accepts no new work.
        val executor = Executors.newSingleThreadExecutor()
        val task = executor.submit(
            StartupTask(
                2
            )
        )
        executor.shutdown()
        try {
            // Blocks the caller for up to 10 000 ms. A non-null result with a non-empty string
            // means online; interruption, an execution failure or a timeout leaves the result
            // false.
            val response = task!![10000, TimeUnit.MILLISECONDS] as InetAddress?
            networkAvailable = response != null && response.toString() != ""
            task.cancel(true)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: TimeoutException) {
            e.printStackTrace()
        }
    }
    return networkAvailable
}

/**
 * Returns 1 when the stored email contains any of three marker substrings, or when IS_TEST_USER is
 * set in the "Dashaspeaks" preferences; otherwise returns 0.
 */
fun isTestUser(context: Context): Int {
    var result = 0
    val email = AppPref.getStringPref(context, "EMAIL_PREF")
    val isAuthenticatedTestUser: Boolean = context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
        .getBoolean("IS_TEST_USER", false)
    // Both sides are lowercased, so the match ignores case; indexOf != -1 means the substring
    // appears anywhere in the address.
    if (email!!.lowercase(Locale.getDefault())
            .indexOf("mail7".lowercase(Locale.getDefault())) != -1
        || email.lowercase(Locale.getDefault())
            .indexOf("mailinator".lowercase(Locale.getDefault()))
        != -1
        || email.lowercase(Locale.getDefault())
            .indexOf("examplecorp".lowercase(Locale.getDefault()))
        != -1
    ) result = 1
    if (isAuthenticatedTestUser) result = 1
    return result
}

/**
 * Opens the file with any app that handles ACTION_VIEW for a MIME type guessed from the extension.
 * Only ActivityNotFoundException is caught and shown as a toast; other exceptions propagate to the
 * caller.
 */
fun openFile(context: Context, url: File) {
    try {
        val uri: Uri
        uri = if (Build.VERSION.SDK_INT >= 24) {
            FileProvider.getUriForFile(
                context,
                "com.valmedor.android.fileprovider", url
            )
        } else {
            Uri.fromFile(url)
        }
        // Takes everything from the last dot onward: "/x/report.pdf" gives ".pdf". When there is
        // no dot, lastIndexOf returns -1, which coerceAtLeast turns into 0, so the whole path is
        // used.
        val ext = url.absolutePath.substring(url.absolutePath.lastIndexOf(".").coerceAtLeast(0))
        val intent = Intent(Intent.ACTION_VIEW)
        if (ext.contains(".doc") || ext.contains(".docx")) {
            intent.setDataAndType(uri, "application/msword")
        } else if (ext.contains(".pdf")) {
            intent.setDataAndType(uri, "application/pdf")
        } else if (ext.contains(".rtf")) {
            intent.setDataAndType(uri, "application/rtf")
        } else if (ext.contains(".gif")) {
            intent.setDataAndType(uri, "image/gif")
        } else if (ext.contains(".png")) {
            intent.setDataAndType(uri, "image/png")
        } else if (ext.contains(".jpg") || ext.contains(".jpeg")) {
            intent.setDataAndType(uri, "image/jpeg")
        } else if (ext.contains(".txt")) {
            intent.setDataAndType(uri, "text/plain")
        } else {
            intent.setDataAndType(uri, "*/*")
        }
        // NEW_TASK allows starting from a non-Activity context. READ_URI_PERMISSION lets the
        // receiving app read the content URI.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        context.startActivity(intent)
    } catch (activityNotFoundException: ActivityNotFoundException) {
        Toast.makeText(context, "No application found which can open the file", Toast.LENGTH_SHORT)
            .show()
    }
}

/**
 * Shows the message with an empty title.
 */
fun showMessageDialog(context: Context, message: String) {
    val dialog = CustomMessageAlertDialog(context)
    dialog.showMessageDialog("", message)
}

fun showTitledMessageDialog(context: Context, msgTitle: String, message: String) {
    val dialog = CustomMessageAlertDialog(context)
    dialog.showMessageDialog(msgTitle, message)
}

/** Shows message as a short toast. */
fun showMessage(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * Resolves a StatusCode through forValue and shows the matching string resource in a message
 * dialog; codes without a branch show nothing.
 */
fun showStatusError(context: Context) {
    when (StatusCode.forValue(StatusCode.COMMON_ERROR.value)) {
        StatusCode.CONFLICT -> {
            val userExistsMsg = context.getString(R.string.user_already_exists)
            showMessageDialog(context, userExistsMsg)
        }
        StatusCode.BAD_REQUEST -> {
            val credentialsMsg = context.getString(R.string.invalid_credentials)
            showMessageDialog(context, credentialsMsg)
        }
        StatusCode.NOT_FOUND -> {
            val surveysNotFound = context.getString(R.string.psy_not_exists)
            showMessageDialog(context, surveysNotFound)
        }
        StatusCode.COMMON_ERROR -> {
            val commonError = context.getString(R.string.something_wrong)
            showMessageDialog(context, commonError)
        }
        else -> {
        }
    }
}

/**
 * shows a snack bar to provide operation feedback to the user
 * @coordinatorLayout: view used to instantiate a snack bar
 * @msg: message that is displayed to user
 */
fun showSnackbar(coordinatorLayout: View, msg: String) {
    // LENGTH_LONG snackbar. The action text is colored red and the message TextView, found by the
    // snackbar_text id, is colored yellow.
    val snack = Snackbar.make(coordinatorLayout, msg, Snackbar.LENGTH_LONG)
    val group = snack.view as ViewGroup
    ((group.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(Color.RED))
    val textView = group.findViewById<TextView>(com.appsflyer.R.id.snackbar_text)
    textView.setTextColor(Color.YELLOW);
    snack.show()
}

/**
 * Each token is saved to preferences and then set on the AppController singleton, so code that
 * reads either source gets the same values.
 */
fun saveTokens(context: Context, accessToken: String, firebaseToken: String, refreshToken: String) {
    AppPref.putStringPref(
        context,
        "access_token",
        accessToken
    )
    AppController.getInstance().accessToken = accessToken

    AppPref.putStringPref(
        context,
        "firebase_access_token",
        firebaseToken
    )
    AppController.getInstance().firebaseAccessToken = firebaseToken

    AppPref.putStringPref(
        context,
        "refresh_token",
        refreshToken
    )
    AppController.getInstance().refreshToken = refreshToken
}
