/*
 * Chooses where the app goes next when invoked from the splash screen: an app link, a notification
 * session target, or the normal login check. The session id and app link are read through Ref
 * holders at call time, so values set after this task was built still count.
 */
package com.valmedor.activities

import android.text.TextUtils
import android.widget.Toast
import kotlin.jvm.internal.Ref

/**
 * Opens a pending app link or notification target from the splash screen,
 * otherwise falls back to the login check.
 */
class SplashDeepLinkTask(
    val flag: Ref.BooleanRef,
    val activity: SplashActivityKtNew,
    val sessionId: Ref.ObjectRef<String?>,
    val appLink: Ref.ObjectRef<String?>,
    val notificationTitle: String?,
    val notificationBody: String?,
    val notificationImage: String?,
    val notificationType: String?,
    val extraN: String?,
    val extraR: String?,
    val extraS: String?,
    val extraT: String?,
    val extraU: String?,
    val extraV: String?,
    val extraW: String?,
    val extra1: String?,
    val extra2: String?,
    val extra3: String?
) : () -> Unit {

    override fun invoke() {
        // When the flag is set, the banned-IP check runs again before any routing.
        if (flag.element) {
            activity.splashViewModel.checkIpBanned()
        }

        // An app link is used only without a session id; for example an empty sid, a set appLink
        // and pendingFlag false opens the link, while any non-empty sid takes the next branch.
        if (TextUtils.isEmpty(sessionId.element) && (!TextUtils.isEmpty(
                appLink.element
            )) && !activity.pendingFlag
        ) {   //try resolving App link

            activity.logger.writeLog(activity.TAG2, "appLink: " + appLink.element)
            try {
                activity.openUrl(activity, appLink.element!!)
            } catch (e: java.lang.Exception) {
                Toast.makeText(activity, "No app can handle the action.", Toast.LENGTH_SHORT)
                    .show()
                e.printStackTrace()
            }

            // pendingFlag is set even when openUrl threw, so the link is not tried again and a
            // later call with no sid falls through to checkLoginAndRoute.
            activity.pendingFlag = true
        } else if (!TextUtils.isEmpty(sessionId.element)) {
            try {
                activity.logger.writeLog(activity.TAG2, "sid: " + sessionId.element)

                activity.sharedPrefUtil.saveGenericInt(2, "app_running_via")

                // extraS and extraT must be non-null; a null one throws inside this try and the
                // catch routes through checkLoginAndRoute. Other nullable extras become empty
                // strings, while notificationTitle and extra2 pass through unchanged.
                activity.navigateToScreenFromSid(
                    sessionId.element!!,
                    notificationTitle,
                    notificationBody ?: "",
                    notificationImage ?: "",
                    notificationType ?: "",
                    extraN ?: "",
                    extraR ?: "",
                    extraS!!,
                    extraT!!,
                    extraU ?: "",
                    extraV ?: "",
                    extraW ?: "",
                    extra1 ?: "",
                    extra2,
                    extra3 ?: ""
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                activity.logger.writeLog(
                    activity.TAG2,
                    e.message + " notification issue"
                )
                activity.checkLoginAndRoute()
            }
        } else {
            activity.checkLoginAndRoute()
        }
    }

}
