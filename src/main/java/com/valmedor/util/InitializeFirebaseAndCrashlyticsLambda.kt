/*
 * Starts Firebase, turns on Crashlytics collection and tags crash reports with the stored user id.
 * Any failure is printed and logged instead of thrown.
 */
package com.valmedor.util

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal fun initializeFirebaseAndCrashlyticsLambda(context: Context) {
    try {
        FirebaseApp.initializeApp(context)
        val crashlytics = FirebaseCrashlytics.getInstance().apply { setCrashlyticsCollectionEnabled(true) }
        // A stored user id of 0 counts as no user, so no Crashlytics user id is set.
        AppPref.getIntPref(context, "user_id").takeIf { it != 0 }?.let { crashlytics.setUserId(it.toString()) }
    } catch (e: Exception) {
        e.printStackTrace()
        Logger.writeLog("initializeFirebaseAndCrashlytics", "Exception:${e.message}")
    }
}
