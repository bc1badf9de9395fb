/*
 * Runnable that hides the shared progress dialog through TarotUtils.
 */
package com.valmedor.valmedor.askquestion

import com.valmedor.valmedor.tarotutil.TarotUtils

class HideProgressRunnable : Runnable {

    override fun run() {
        TarotUtils.hideProgressDialog()
    }
}
