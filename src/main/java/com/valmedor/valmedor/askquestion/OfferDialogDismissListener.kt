/*
 * Click listener that closes the activity's offer dialog and clears its isInitialized flag.
 */
package com.valmedor.valmedor.askquestion

import android.view.View

class OfferDialogDismissListener(private val activity:NewChatActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.offerDialog.dismiss()
        activity.isInitialized = false
    }
}
