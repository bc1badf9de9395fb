package com.valmedor.activities

import android.app.Activity
import com.valmedor.AppController

/**
 * Callback given to the offer loader after a login. variant names the calling screen (2: login
 * screen, 3: OTP screen) and flag is the caller's extra value (isAdFree or isNewUser). The screens
 * continue through their own observers, so this only records that the offers were loaded.
 */
class OfferLoadedListener(
    val variant: Int,
    val activity: Activity,
    val flag: Boolean?
) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        AppController.getInstance().logger.writeLog(
            activity.javaClass.simpleName,
            "offers loaded: $loaded (variant $variant, flag $flag)"
        )
    }
}
