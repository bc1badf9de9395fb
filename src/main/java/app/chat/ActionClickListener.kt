/*
 * Routes a view click to one of many unrelated actions, chosen by the integer mode given at
 * construction, with target as the object that action reads from or drives. Each branch casts
 * target to the one type it expects, so a caller must pair each mode with a matching target or the
 * cast throws ClassCastException. The branches start activities, build a support-page query,
 * dismiss dialogs, or build and show an ad-free offer dialog. Nothing is kept between clicks
 * beyond the two constructor values, so every action reads its data fresh from target when the
 * click arrives.
 */
package app.chat

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.valmedor.activities.MainActivity
import com.valmedor.activities.SelectCityActivity
import com.valmedor.activities.UiHelpers
import com.valmedor.activities.WebInformation
import com.valmedor.activities.newdesign.MyDealsActivity
import com.valmedor.activities.newdesign.MySessionsActivity
import com.valmedor.adapter.RecentProfileAdapter
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.communication.dialog.CustomAppUpdateDialog
import com.valmedor.communication.dialog.CustomLiveSessionCallExtendDialog
import com.valmedor.communication.dialog.CustomMessageAlertDialog
import com.valmedor.garlanix.activity.GarlaNixActivity
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.FromNavigation
import com.valmedor.evreNor.activity.EvreNorActivity
import com.valmedor.evreNor.fragment.EvreNorHistoryFrag
import com.valmedor.puja.PujaFormActivity
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.adapters.StripePaymentCardListAdapter
import com.valmedor.valmedor.askquestion.adapter.NewChatStripeSaveCardListAdapter
import com.valmedor.valmedor.askquestion.stripepay.StripeSaveCardListAdapter
import com.valmedor.valmedor.astrology.AstrologyFragment
import com.valmedor.valmedor.tarotutil.ShareClass
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.ui.PsychicCardListAdapterNew
import com.valmedor.util.Constants
import com.valmedor.util.topexpertshelper.PsychicDataAdapterManager
import app.puja.history.ActionClickListener as MultiActionClickListener
import app.dialogs.DialogDismissListener
import app.support.CommonHelpers
import kotlin.text.Charsets

/**
 * mode picks the branch in onClick. Any value other than 0, 2, 3, 4, 6, 8, 9 and 11 to 16 falls to
 * the final branch, which needs an AstrologyFragment as target.
 */
class ActionClickListener(
    private val target: Any,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val adapter = target as PsychicCardListAdapterNew
                // Only a false value counts as logged out, and comparing with false also lets a
                // null value pass as logged in.
                val notLoggedIn = adapter.isLoggedIn == false
                val context = adapter.context

                if (notLoggedIn) {
                    val loginIntent = TarotUtils.getLoginIntent(context)
                    val fromNavValue = FromNavigation.ForLogin.value
                    // The navigation value is converted with toInt before it is put, so the
                    // receiver reads it as an Int extra.
                    context.startActivity(loginIntent.putExtra("from_navigation", fromNavValue.toInt()))
                } else if (Constants.isChatOpen) {
                    val customAlert = CustomMessageAlertDialog(context)
                    val msg = context.resources.getString(R.string.msg_for_banned_ip)
                    customAlert.showMessageDialog("", msg)
                } else {
                    val featureType = adapter.featureType
                    // Maps the feature type to a tracking label. CALL or AUDIOCALL give "Call",
                    // VIDEOCALL gives "Video", and every other value, such as CHAT, gives "Chat".
                    val type =
                        if (featureType != ExpertFeatureType.CALL.value && featureType != ExpertFeatureEnum.AUDIOCALL.value) {
                            if (featureType == ExpertFeatureType.VIDEOCALL.value) "Video" else "Chat"
                        } else {
                            "Call"
                        }
                    // The tracking event is sent only when the adapter holds a cleverTapEvent, but
                    // the activity starts in both cases.
                    if (adapter.cleverTapEvent != null) {
                        CleverTapTrackingEvent.trackGarlaNixView(context, type)
                    }
                    context.startActivity(Intent(context, GarlaNixActivity::class.java))
                }
            }
            2 -> {
                // MainActivity receives the CHAT feature type and the no-records navigation value.
                // CLEAR_TOP brings an existing MainActivity forward and removes the activities
                // above it instead of stacking a new one.
                val featureType = ExpertFeatureType.CHAT.value
                val manager = target as PsychicDataAdapterManager
                val activity = manager.activity
                val mainIntent = Intent(activity, MainActivity::class.java)
                val fromNavValue = FromNavigation.FromMyChatCallNoRecords.value
                mainIntent.putExtra("from_navigation", fromNavValue.toInt())
                mainIntent.putExtra("from_navigation_extra_expert_feature_type", featureType)
                mainIntent.putExtra("extra_show_blog_webview_on_back", false)
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(mainIntent)
            }
            3 -> {
                val fragment = target as EvreNorHistoryFrag
                val ctx = fragment.requireContext()
                fragment.startActivity(Intent(ctx, EvreNorActivity::class.java))
                // finishAffinity runs after the start, so it closes the host activity and the
                // activities below it with the same affinity and leaves EvreNorActivity in front.
                fragment.activityInstance.finishAffinity()
            }
            4 -> {
                val pujaActivity = target as PujaFormActivity
                val binding = pujaActivity.binding
                // The place-of-birth field's hint becomes the city screen's title, and the result
                // comes back to PujaFormActivity under request code 101.
                val hintStr = binding.pobInput.hint.toString()
                val selectCityIntent = Intent(pujaActivity, SelectCityActivity::class.java)
                selectCityIntent.putExtra("Title", hintStr)
                // REORDER_TO_FRONT brings an already running SelectCityActivity forward instead of
                // creating a second one.
                selectCityIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                pujaActivity.startActivityForResult(selectCityIntent, 101)
            }
            6 -> {
                val ctx = target as Context
                ShareClass(ctx).sendEmail()
            }
            8 -> {
                // Builds the support-page query: user fields when userInfo exists, then device and
                // culture fields in every case. For example, with an email, user id 42 and a name,
                // the query reads
                // em=<encoded>&uid=42&nme=<encoded>&app_version=…&device_type=…&os_version=…&cul=….
                // Without userInfo, it starts at app_version=.
                val activity = target as MyDealsActivity
                val context = activity
                val sb = StringBuilder()
                val cultureCode = activity.sharedPrefUtil.getInt("CULTURE_CODE")
                val deviceType = Build.BRAND + " " + Build.MODEL
                val osVersion = Build.VERSION.RELEASE
                val userInfo = activity.userInfo
                if (userInfo != null) {
                    val userId = userInfo.user.userId.toString()
                    val userName = CommonHelpers.concat(
                        activity.userInfo!!.user.firstName.orEmpty(),
                        activity.userInfo!!.user.lastName.orEmpty()
                    )
                    val email = activity.userInfo!!.user.email
                    if (com.valmedor.util.SharedSteps.trimmedLength(email) > 0) {
                        // The email is Base64-encoded with NO_WRAP so no line breaks appear.
                        // Uri.encode then escapes the '+', '/' and '=' that Base64 can produce,
                        // keeping the email a single query value.
                        val emailBytes = email.toByteArray(Charsets.UTF_8)
                        val emailB64 = Uri.encode(Base64.encodeToString(emailBytes, Base64.NO_WRAP))
                        UiHelpers.appendConcatenation("em=", emailB64, sb)
                    }
                    // The separator depends on whether em= was written. With no usable email, uid
                    // is the first parameter and takes no leading ampersand.
                    if (sb.length > 0) {
                        UiHelpers.appendConcatenation("&uid=", userId, sb)
                    } else {
                        UiHelpers.appendConcatenation("uid=", userId, sb)
                    }
                    if (com.valmedor.util.SharedSteps.trimmedLength(userName) > 0) {
                        sb.append("&nme=${Uri.encode(userName)}")
                    }
                    // From here on, every appended parameter starts with an ampersand, because the
                    // builder is never empty past this point.
                    sb.append("&app_version=13.42")
                } else {
                    sb.append("app_version=13.42")
                }
                val appendQuery =
                    sb.append("&device_type=${Uri.encode(deviceType)}")
                        .append("&os_version=$osVersion")
                        .append("&cul=$cultureCode")
                val webIntent = Intent(context, WebInformation::class.java)
                    .putExtra("url", "https://www.app-support.example/mobile/feedback?$appendQuery")
                    .putExtra("title", context.getString(R.string.support))
                context.startActivity(webIntent)
            }
            9 -> {
                // Builds the same query and opens the same page as mode 8, but takes preferences
                // and user info from MySessionsActivity.
                val activity = target as MySessionsActivity
                val context = activity
                val sb = StringBuilder()
                val cultureCode = activity.sharedPrefUtil.getInt("CULTURE_CODE")
                val deviceType = Build.BRAND + " " + Build.MODEL
                val osVersion = Build.VERSION.RELEASE
                val userInfo = activity.userInfo
                if (userInfo != null) {
                    val userId = userInfo.user.userId.toString()
                    val userName = CommonHelpers.concat(
                        activity.userInfo!!.user.firstName.orEmpty(),
                        activity.userInfo!!.user.lastName.orEmpty()
                    )
                    val email = activity.userInfo!!.user.email
                    if (com.valmedor.util.SharedSteps.trimmedLength(email) > 0) {
                        val emailBytes = email.toByteArray(Charsets.UTF_8)
                        val emailB64 = Uri.encode(Base64.encodeToString(emailBytes, Base64.NO_WRAP))
                        UiHelpers.appendConcatenation("em=", emailB64, sb)
                    }
                    if (sb.length > 0) {
                        UiHelpers.appendConcatenation("&uid=", userId, sb)
                    } else {
                        UiHelpers.appendConcatenation("uid=", userId, sb)
                    }
                    if (com.valmedor.util.SharedSteps.trimmedLength(userName) > 0) {
                        sb.append("&nme=${Uri.encode(userName)}")
                    }
                    sb.append("&app_version=13.42")
                } else {
                    sb.append("app_version=13.42")
                }
                val appendQuery =
                    sb.append("&device_type=${Uri.encode(deviceType)}")
                        .append("&os_version=$osVersion")
                        .append("&cul=$cultureCode")
                val webIntent = Intent(context, WebInformation::class.java)
                    .putExtra("url", "https://www.app-support.example/mobile/feedback?$appendQuery")
                    .putExtra("title", context.getString(R.string.support))
                context.startActivity(webIntent)
            }
            11 -> {
                val adapter = target as RecentProfileAdapter
                // The selection is cleared before the callback is invoked with null, so the
                // callback sees the adapter with nothing selected.
                adapter.clearSelection()
                adapter.onClick.invoke(null)
            }
            12 -> {
                // Modes 12 to 14 each close the card-list dialog held by one of three adapter
                // types.
                val adapter = target as StripePaymentCardListAdapter
                adapter.dialog.dismiss()
            }
            13 -> {
                val adapter = target as NewChatStripeSaveCardListAdapter
                adapter.dialog.dismiss()
            }
            14 -> {
                val adapter = target as StripeSaveCardListAdapter
                adapter.dialog.dismiss()
            }
            15 -> {
                // Open the store listing, falling back to the web page when no store app handles it
                val customDialog = target as CustomAppUpdateDialog
                // A click with no view returns without acting, because the context comes only from
                // the view.
                val context = view?.context ?: return
                // The market: scheme opens the installed store app. When no app can handle it,
                // ActivityNotFoundException is caught and the same listing opens on the web store
                // page instead.
                try {
                    val marketUri = Uri.parse("market://details?id=com.valmedor.tarot.card.reading.numerology")
                    context.startActivity(Intent("android.intent.action.VIEW", marketUri))
                } catch (e: ActivityNotFoundException) {
                    val webUri = Uri.parse("https://play.google.com/store/apps/details?id=com.valmedor.tarot.card.reading.numerology")
                    context.startActivity(Intent("android.intent.action.VIEW", webUri))
                }
            }
            16 -> {
                val liveDialog = target as CustomLiveSessionCallExtendDialog
                // The timer is cancelled before the dialog is dismissed, so it cannot fire after
                // the dialog is gone. Timer and dialog are both skipped when null, but the
                // listener is notified in every case.
                val countDownTimer = liveDialog.countDownTimer
                countDownTimer?.cancel()
                val alertDialog = liveDialog.alertDialog
                alertDialog?.dismiss()
                liveDialog.alertDialogListener.onDialogDismissed()
            }
            else -> {
                // context2 is preferred. requireActivity is the fallback and throws
                // IllegalStateException if the fragment is not attached.
                val fragment = target as AstrologyFragment
                val ctx = fragment.context2 ?: fragment.requireActivity()
                val dialog = Dialog(ctx)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                val window = dialog.window
                if (window != null) {
                    // A ColorDrawable of 0 is fully transparent, so only the layout's own
                    // background shows around the content.
                    window.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(0))
                }
                dialog.setContentView(R.layout.app_close_dialog)
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(true)
                // These calls run after setContentView and make the dialog span the screen width,
                // fit its content height and sit centered.
                dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.window?.setGravity(Gravity.CENTER)
                val dialogMsg = dialog.findViewById<TextView>(R.id.dialog_msg)
                val btnYes = dialog.findViewById<Button>(R.id.btn_yes)
                val btnNo = dialog.findViewById<Button>(R.id.btn_no)
                // The app_close_dialog layout is reused for the ad-free offer by replacing its
                // icon, button labels and message. All-caps is turned off so the labels show as
                // written.
                dialog.findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.subscription_app_logo)
                btnYes.setText(R.string.go_ad_free)
                btnNo.setText(R.string.no_thanks_subscription)
                btnYes.setAllCaps(false)
                btnNo.setAllCaps(false)
                dialogMsg.setText(R.string.subcription_ad_free_msg)
                // The yes button hands the dialog and fragment to the puja-history listener in
                // mode 4. The cancel icon and the no button both use DialogDismissListener, with
                // modes 7 and 8.
                btnYes.setOnClickListener(MultiActionClickListener(4, dialog, fragment))
                dialog.findViewById<View>(R.id.dialog_iv_cancel).setOnClickListener(DialogDismissListener(dialog, 7))
                btnNo.setOnClickListener(DialogDismissListener(dialog, 8))
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
        }
    }
}
