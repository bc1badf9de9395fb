/*
 * Handles a failed Google ad load on the astrology screen. While the shared
 * Constant.astrologyAdRetried flag is false, it sets the flag and asks the activity to load again.
 * After that, it only redraws the fragment's list.
 */
package com.valmedor.valmedor

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.valmedor.valmedor.astrology.AstrologyFragment
import com.valmedor.valmedor.tarotutil.Constant

class  CheckGAdAlreadyForAstrologyAdListener(
    private val adActivity: ParentAdActivity,
    private val context: Context,
    private val fragment: AstrologyFragment
) : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        adError.message
        adActivity.logMessageType("onAdFailedToLoad G > ")
        // Retry the native ad once, then refresh the list without it
        if (!Constant.astrologyAdRetried) {
            Constant.astrologyAdRetried = true
            adActivity.checkGAdAlreadyForAstrology(context, fragment, 0)
        } else {
           // Does nothing if the adapter is null. The flag stays set, so no further retry starts
           // from this listener.
           fragment.adapter?.notifyDataSetChanged()
        }
    }
}
