/*
 * Ends the current call through the platform telecom service on Android P and later, reporting
 * whether the call was ended.
 */
package com.obromex.android.sdk.common.callVerification

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.telecom.TelecomManager

@TargetApi(Build.VERSION_CODES.P)
class CallRejectorPieImpl(context: Context) : CallRejector {
    @JvmField
    val a = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager

    override fun a(): Boolean {
        return try {
            a.endCall()
        } catch (e: Exception) {
            // Any exception, such as a missing call permission, yields false instead of
            // propagating.
            false
        }
    }

}
