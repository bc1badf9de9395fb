/*
 * Top-level Android helpers: view selection and debounced clicks, bridges that let Java callers
 * use coroutine flows and timers, a dynamic launcher shortcut, a custom message dialog, offer
 * eligibility and countdown text, a small Markdown-to-HTML converter, and date and currency
 * formatting. The time-based helpers share Constants.lastSyncTime, an offset loaded lazily from
 * TinyDB key "time_difference_from_utc" and added to the device clock, so offer windows,
 * countdowns and ages all use the same shifted "now". showMessageDialog wires its buttons through
 * setLegitClickListener, and markdownToSpanned decides whether text looks like Markdown before
 * handing it to markdownToHtml.
 */
package com.valmedor.util

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleCoroutineScope

import com.valmedor.AppController
import com.valmedor.activities.SplashActivityKtNew
import com.valmedor.agora.helper.TinyDB
import com.valmedor.databinding.DialogItemMessageBinding
import com.valmedor.gemsservice.ShoppingCartActivity
import com.valmedor.model.enums.OfferType
import com.valmedor.model.response.Items
import com.valmedor.api.ReqResponse
import com.valmedor.tracking.SharedPrefUtil

import app.platform.AndroidApiHelper

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import okhttp3.Request

import retrofit2.Invocation

/**
 * Only direct children are updated, not nested descendants; RadioButtons among them are also
 * checked or unchecked to match.
 */
fun ViewGroup.setGroupSelected(selected: Boolean) {
    this.isSelected = selected
    for (view in children) {
        view.isSelected = selected
        when (view) {
            is RadioButton -> {
                view.isChecked = selected
            }
        }
    }
}

fun callApiFromJavaCode(
    lifeCycleScope: LifecycleCoroutineScope,
    paymentGatewayListFromAPI: Flow<ReqResponse<*>>,
    onReceivedResponse: (Any?) -> Any?
) {
    // Collection lasts as long as the scope; ERROR and LOADING results are ignored, so the
    // callback only ever sees SUCCESS payloads, and its return value is discarded.
    lifeCycleScope.launch {
        paymentGatewayListFromAPI.collect { result ->
            when (result) {
                is ReqResponse.ERROR -> {
                }

                ReqResponse.LOADING -> {
                }

                is ReqResponse.SUCCESS<*> -> {
                    onReceivedResponse.invoke(result.response)
                }
            }
        }
    }
}

fun forJavaOnTextChange(
    scope: LifecycleCoroutineScope,
    editText: EditText,
    onTextChange: (String) -> Unit
) {
    scope.launch {
        // distinctUntilChanged drops an emission equal to the one just before it, so two watcher
        // calls that both report "ab" reach onTextChange once.
        editText.onTextChange()
            .distinctUntilChanged()
            .collect {
                onTextChange(it)
            }
    }
}

/**
 * Emits the whole text after every edit; trySend does not suspend, so the watcher callback never
 * blocks the UI thread.
 */
fun EditText.onTextChange(): Flow<String> = callbackFlow {
    val callback = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            trySend(editable.toString())
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
    }
    addTextChangedListener(callback)
    // awaitClose keeps the flow open until the collector is cancelled and then detaches the
    // watcher; callbackFlow requires it, and without the removal the EditText would keep a dead
    // listener.
    awaitClose { removeTextChangedListener(callback) }
}

fun Context.addOfferShortcut(title: String, type: String) {
    // The ShortcutManager API exists only from API 25, so older devices silently skip this.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        try {
            val shortcutManager = getSystemService(ShortcutManager::class.java)

            val matchedShortcut = shortcutManager.dynamicShortcuts
                .firstOrNull { it.id == "offer_short_cut" }

            // With no existing shortcut matchedShortcut is null, the comparison is true and the
            // shortcut is added; calling again with the same title does nothing.
            if (matchedShortcut?.shortLabel != title) {
                val offerShortcutInfo = createShortcutInfo(
                    shortCutId = "offer_short_cut",
                    title = title,
                    iconRes = com.valmedor.tarot.card.reading.numerology.R.drawable.ic_shortcut_chat,
                    urlEndPoint = "chat-with-astrologer",
                    rank = 0,
                    type = type
                )
                ShortcutUtils.addDynamicShortcutList(
                    shortcutManager,
                    listOf(offerShortcutInfo)
                )
            }
        } catch (ex: Exception) {
           // Any failure from the shortcut service is printed and swallowed, so callers never see
           // an exception.
           ex.printStackTrace()
        }
    }
}

/**
 * The intent opens SplashActivityKtNew with the VIEW action, a URL made of the fixed site base
 * plus urlEndPoint, and extras shortcut_clicked=true and type, so the splash screen can tell a
 * shortcut launch apart.
 */
fun Context.createShortcutInfo(
    shortCutId: String,
    title: String,
    iconRes: Int,
    urlEndPoint: String,
    rank: Int,
    type: String
): ShortcutInfo {
    val url = "http://www.app-site.example/${urlEndPoint}"
    val intentVariable = Intent(this, SplashActivityKtNew::class.java)
    intentVariable.action = "android.intent.action.VIEW"
    intentVariable.data = Uri.parse(url)
    intentVariable.putExtra("shortcut_clicked", true)
    intentVariable.putExtra("type", type)

    return ShortcutUtils.createShortcutBuilder(this, shortCutId)
        .setShortLabel(title)
        .setLongLabel(title)
        .setRank(rank)
        .setIcon(AndroidApiHelper.createIconFromResource(iconRes, this))
        .setIntent(intentVariable)
        .build()
}

/**
 * Retrofit attaches an Invocation tag to each request it builds; requests without that tag yield
 * false.
 */
fun Request.hasAnnotation(annotationClass: Class<out Annotation>): Boolean {
    return tag(Invocation::class.java)
        ?.method()
        ?.isAnnotationPresent(annotationClass) ?: false
}

/**
 * The dialog has two button containers; showPrimaryView picks which is visible, while both pairs
 * get the same labels and callbacks, so either layout behaves the same and reports BUTTON_POSITIVE
 * or BUTTON_NEGATIVE before dismissing.
 */
fun Context.showMessageDialog(
    title: CharSequence = "",
    message: CharSequence,
    hideCancel: Boolean = false,
    hideOk: Boolean,
    positiveString: String = getString(com.valmedor.tarot.card.reading.numerology.R.string.ok),
    negativeString: String = getString(com.valmedor.tarot.card.reading.numerology.R.string.cancel),
    showPrimaryView: Boolean = false,
    gravity: Int = Gravity.CENTER_HORIZONTAL,
    onResponse: (Int) -> Unit
): AlertDialog {
    val builder = AlertDialog.Builder(this, com.valmedor.tarot.card.reading.numerology.R.style.extraRoundedBackground)
    val dialogItemMessageBinding:DialogItemMessageBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
        com.valmedor.tarot.card.reading.numerology.R.layout.dialog_item_message, null, false)
    builder.setView(dialogItemMessageBinding.root)
    val dialog: AlertDialog = builder.create()
    val alertDialogWindow = dialog.window
    if (alertDialogWindow != null) {
        val params = WindowManager.LayoutParams()
        params.copyFrom(alertDialogWindow.attributes)
        // Width is the full screen width minus the _10sdp margin on each side, e.g. 1080 px with a
        // 30 px dimension gives 1020 px.
        params.width = (Resources.getSystem().displayMetrics.widthPixels -
                resources.getDimensionPixelSize(com.valmedor.tarot.card.reading.numerology.R.dimen._10sdp) * 2)
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        alertDialogWindow.attributes = params
    }
    // Back presses and outside taps do not close it, so one of the buttons must be used.
    dialog.setCancelable(false)


    if (hideCancel) {
        dialogItemMessageBinding.cancel.visibility = View.GONE
        dialogItemMessageBinding.vCancel.visibility = View.GONE
    } else {
        dialogItemMessageBinding.cancel.visibility = View.VISIBLE
        dialogItemMessageBinding.vCancel.visibility = View.VISIBLE
    }

    dialogItemMessageBinding.messageTv.gravity = gravity

    if (showPrimaryView) {
        dialogItemMessageBinding.buttonHorizontal.visibility = View.VISIBLE
        dialogItemMessageBinding.buttonVertical.visibility = View.GONE
    } else {
        dialogItemMessageBinding.buttonHorizontal.visibility = View.GONE
        dialogItemMessageBinding.buttonVertical.visibility = View.VISIBLE
    }

    if (hideOk) {
        dialogItemMessageBinding.vOk.visibility = View.GONE
        dialogItemMessageBinding.ok.visibility = View.GONE
    } else {
        dialogItemMessageBinding.vOk.visibility = View.VISIBLE
        dialogItemMessageBinding.ok.visibility = View.VISIBLE
    }

    dialogItemMessageBinding.ok.text = positiveString
    dialogItemMessageBinding.cancel.text = negativeString
    dialogItemMessageBinding.vOk.text = positiveString
    dialogItemMessageBinding.vCancel.text = negativeString
    dialogItemMessageBinding.titleTv.text = title
    dialogItemMessageBinding.messageTv.text = message
    // An empty title or message hides its view instead of leaving a blank gap.
    if (title.isEmpty()){
        dialogItemMessageBinding.titleTv.visibility =  View.GONE
    }

    if (message.isEmpty()){
        dialogItemMessageBinding.messageTv.visibility =  View.GONE
    }

    // The 400 ms debounce keeps a double tap from calling onResponse twice.
    dialogItemMessageBinding.ok.setLegitClickListener {
        onResponse(AlertDialog.BUTTON_POSITIVE)
        dialog.dismiss()
    }

    dialogItemMessageBinding.cancel.setLegitClickListener {
        onResponse(AlertDialog.BUTTON_NEGATIVE)
        dialog.dismiss()
    }

    dialogItemMessageBinding.vOk.setLegitClickListener {
        onResponse(AlertDialog.BUTTON_POSITIVE)
        dialog.dismiss()
    }

    dialogItemMessageBinding.vCancel.setLegitClickListener {
        onResponse(AlertDialog.BUTTON_NEGATIVE)
        dialog.dismiss()
    }

    // show() can throw when the context's window is gone, such as a finished activity; the dialog
    // object is still returned.
    try {
        dialog.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return dialog
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * The first tick comes after delayMillis, not at once, and the loop only ends when the returned
 * Job or the scope is cancelled; onTick time adds to each interval.
 */
fun tickTimerForJava(scope: LifecycleCoroutineScope, delayMillis: Long, onTick: () -> Unit): Job {
    return scope.launch {
        while (true) {
            delay(delayMillis)
            onTick()
        }
    }
}

/**
 * Example: a diff of 3,723,000 ms gives 3723 s, so 1 h, 2 min, 3 s and "01:02:03"; from 24 hours
 * up only whole days are shown, so 50 hours gives "2" in the days string.
 */
fun formatCountdown(timeInMillis: Long, context: Context): String {
    val now = context.getAdjustedCurrentTimeMillis()
    val diff = timeInMillis - now

    // Past or current targets show zeros rather than negative values.
    if (diff <= 0L) return "00:00:00"

    val seconds = diff / 1000
    val hours = TimeUnit.SECONDS.toHours(seconds)
    val minutes = TimeUnit.SECONDS.toMinutes(seconds) % 60
    val secs = seconds % 60

    if (hours > 23) {
        val days = (hours / 24).toString()
        return context.getString(com.valmedor.tarot.card.reading.numerology.R.string.days, days)
    }
    return String.format(
        Locale.getDefault(),
        "%02d:%02d:%02d",
        hours,
        minutes,
        secs
    )
}

fun isLowPriceOffer(offerType: Int): Boolean {
    return offerType == OfferType.LowPriceOffer.value ||
            offerType == OfferType.LowPriceOfferWithDisCount.value
}

/**
 * Happy hour off returns an empty list; otherwise nulls are dropped and the same window, low-price
 * and ifree rules as isOfferActive apply. A missing endTimeStamp counts as 0, so such items fail
 * the window for any positive current time.
 */
fun ArrayList<Items?>.getEligibleOfferItems(context: Context): List<Items?> {
    val isHappyHourEnabled = Utils.isHappyHourEnabled(SharedPrefUtil(context))
    val now = context.getAdjustedCurrentTimeMillis()

    return if (isHappyHourEnabled) {
        filter { item ->
            item != null &&
                    item.happyHourDiscount > 0 &&
                    item.startTimeStamp <= now &&
                    now <= (item.endTimeStamp ?: 0L) &&
                    !item.isLowPriceApplied &&
                    item.ifree != 1
        }
    } else {
        emptyList()
    }
}

fun String?.markdownToSpanned(): Spanned {
    // Without (?m), ^ matches only at the string start, so headers, lists and quotes are detected
    // only on the first line; . does not cross newlines, so paired markers must share a line.
    if (this == null) return SpannableString("")

    // Check for common Markdown syntax
    val hasBoldOrItalic = Regex("(\\*\\*|__).*?(\\*\\*|__)|([*_]).*?([*_])").containsMatchIn(this)
    val hasHeader = Regex("^#+").containsMatchIn(this)
    val hasList = Regex("^(\\*|-|\\+|\\d+\\.)").containsMatchIn(this)
    val hasLink = Regex("\\[.*?]\\(.*?\\)").containsMatchIn(this)
    val hasCodeBlock = Regex("```.*```").containsMatchIn(this)
    val hasBlockQuote = Regex("^>").containsMatchIn(this)

    val isMarkdown = hasBoldOrItalic || hasHeader || hasList || hasLink || hasCodeBlock || hasBlockQuote

    return if (isMarkdown) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY exists only from API 24, so older versions use the deprecated
            // one-argument overload.
            Html.fromHtml(markdownToHtml(this), Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(markdownToHtml(this))
        }
    } else {
        SpannableString(this)
    }
}

/**
 * Only headings, ** bold, * italic and [text](url) links are converted; other syntax passes
 * through, and every line becomes its own paragraph.
 */
fun markdownToHtml(markdown: String): String {
    var html = markdown

    // Levels run from six hashes down; if level 1 ran first, "## A" would match it and become
    // "<b># A</b>".
    html = html.replace(Regex("(?m)^######\\s*(.+)$"), "<b>$1</b>") // Heading level 6
    html = html.replace(Regex("(?m)^#####\\s*(.+)$"), "<b>$1</b>")  // Heading level 5
    html = html.replace(Regex("(?m)^####\\s*(.+)$"), "<b>$1</b>")   // Heading level 4
    html = html.replace(Regex("(?m)^###\\s*(.+)$"), "<b>$1</b>")    // Heading level 3
    html = html.replace(Regex("(?m)^##\\s*(.+)$"), "<b>$1</b>")     // Heading level 2
    html = html.replace(Regex("(?m)^#\\s*(.+)$"), "<b>$1</b>")      // Heading level 1

    // Bold runs before italic so "**x**" is not read as two single-star italics.
    html = html.replace(Regex("\\*\\*(.+?)\\*\\*"), "<b>$1</b>") // **bold**
    html = html.replace(Regex("\\*(.+?)\\*"), "<i>$1</i>")       // *italic*

    html = html.replace(Regex("\\[(.+?)\\]\\((.+?)\\)"), "<a href=\"$2\">$1</a>") // [link text](url)

    // (.+) needs at least one character, so blank lines stay unwrapped.
    html = html.replace(Regex("(?m)^(.+)$"), "<p>$1</p>") // Paragraphs

    // Unwrap the trailing <p> of the last line
    html = html.replace(Regex("<p>(.*?)<\\/p>\\s*$"), "$1")

    return html
}

// Click listener that ignores taps following too closely on the previous one
fun View.setLegitClickListener(onLegitClick: (View) -> Unit) {
    // lastClickTime lives in this listener's closure, one per view; taps at 1000, 1200 and 1450 ms
    // fire the first and third, since an ignored tap does not reset the timer.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= 400L) {
            lastClickTime = now
            onLegitClick(this)
        }
    }
}

/**
 * "3-7" gives (3, 7); "5" has too few parts and "-3-5" has an empty first part, so both fall back
 * to defaultRange; "1-2-3" gives (1, 2), ignoring the rest.
 */
fun parseRange(rangeString: String?, defaultRange: Pair<Int, Int>): Pair<Int, Int> {

    if (rangeString == null) return defaultRange

    return try {
        val (start, end) = rangeString.split("-")
        Pair(start.toInt(), end.toInt())
    } catch (e: Exception) {
        defaultRange
    }

}

/**
 * The window is inclusive at both ends, and disabled happy hour or a zero discount returns false
 * before any time is read.
 */
fun Context.isOfferActive(item: Items): Boolean {
    val isHappyHourEnabled = Utils.isHappyHourEnabled(SharedPrefUtil(this))

    if (!isHappyHourEnabled || item.happyHourDiscount <= 0) return false

    val startTime = item.startTimeStamp
    val endTime = item.endTimeStamp ?: 0L
    val currentTime = getAdjustedCurrentTimeMillis()

    return currentTime in startTime..endTime &&
            !item.isLowPriceApplied &&
            item.ifree != 1
}

// Current time shifted by the stored offset from UTC
fun Context.getAdjustedCurrentTimeMillis(): Long {
    val currentTimeMillis = System.currentTimeMillis()

    // Zero means "not loaded yet"; after one read the offset is cached in Constants for the
    // process, e.g. an offset of 5000 returns device time plus 5000 ms.
    if (Constants.lastSyncTime == 0L) {
        Constants.lastSyncTime = TinyDB(this).getLong("time_difference_from_utc")
    }

    return Constants.lastSyncTime + currentTimeMillis
}

/**
 * Returns whole years from timeStamp to the offset-adjusted now, in the default time zone; without
 * a Context it loads the offset through AppController.
 */
fun getYearsSince(timeStamp: Long): Int {
    val calendar = Calendar.getInstance()
    val appController = AppController.getInstance()

    val currentTimeMillis = System.currentTimeMillis()

    if (Constants.lastSyncTime == 0L) {
        val tinyDb = TinyDB(appController)
        Constants.lastSyncTime =
            tinyDb.getLong("time_difference_from_utc")
    }

    val adjustedCurrentTime = currentTimeMillis + Constants.lastSyncTime
    calendar.time = Date(adjustedCurrentTime)

    val birthDirthYear = Calendar.getInstance()
    birthDirthYear.time = Date(timeStamp)

    val currentYear = calendar[Calendar.YEAR]
    val birthYear = birthDirthYear[Calendar.YEAR]
    // Month times 100 plus day orders dates within a year: 15 March is 215 and 20 February is 120,
    // so on 20 February a March birthday is still ahead and one year is taken off.
    val currentDayOfYear = calendar[Calendar.MONTH] * 100 + calendar[Calendar.DAY_OF_MONTH]
    val birthDayOfYear = birthDirthYear[Calendar.MONTH] * 100 + birthDirthYear[Calendar.DAY_OF_MONTH]

    var age = currentYear - birthYear

    // No birthday yet this year, going by month and day, takes off one year.
    if (currentDayOfYear < birthDayOfYear) {
        age--
    }

    return age
}

fun ShoppingCartActivity.getCurrency(price: Any?): String{

    // Only a stored CURRENCY_ID of 1 gives the rupee sign; any other value, including the default
    // 0 when nothing is stored, gives a dollar sign before the price.
    val mPreferences: SharedPreferences = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
    val id = mPreferences.getInt("CURRENCY_ID", 0)

    return if (id == 1) {
        "₹$price"
    } else {
        "\$$price"
    }
}
