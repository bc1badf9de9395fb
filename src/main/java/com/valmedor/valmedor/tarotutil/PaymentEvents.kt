/*
 * Logs a Facebook "AdImpression" app event whose fb_currency parameter is the CURRENCY_CODE string
 * stored through SharedPrefUtil, callable through the companion without an instance.
 */
package com.valmedor.valmedor.tarotutil

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.valmedor.tracking.SharedPrefUtil

abstract class PaymentEvents {
    companion object {
        fun logAdImpression(context: Context?) {
            // A null context skips logging entirely.
            if (context != null) {
                val logger = AppEventsLogger.newLogger(context)
                val params = Bundle()
                params.putString("fb_currency", SharedPrefUtil.getInstance(context).getString("CURRENCY_CODE"))
                logger.logEvent("AdImpression", params)
            }
        }
    }
}
