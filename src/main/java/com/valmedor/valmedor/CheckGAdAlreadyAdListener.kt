/*
 * Handles a failed Google ad load on the free-reading screen. While the shared
 * Constant.homeAdRetried flag is false, it sets the flag and asks the activity to load again.
 * After that, each failure hides the fragment's ad container.
 */
package com.valmedor.valmedor

import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.valmedor.valmedor.freereadings.FreeReadingFragment
import com.valmedor.valmedor.tarotutil.Constant

class  CheckGAdAlreadyAdListener(
    private val adActivity: ParentAdActivity,
    private val context: Context,
    private val fragment: FreeReadingFragment
) : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        adError.message
        adActivity.logMessageType("onAdFailedToLoad G > ")
        // Retry the native ad once, then hide the container
        if (!Constant.homeAdRetried) {
            Constant.homeAdRetried = true
            adActivity.checkGAdAlready(context, fragment, 0)
        } else {
            // Throws if adViewContainer is null. Nothing here resets the flag, so later failures
            // go straight to this branch.
            fragment.adViewContainer!!.visibility = View.GONE
        }
    }
}
