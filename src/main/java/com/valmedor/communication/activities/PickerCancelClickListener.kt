/*
 * On click, cancels the AsyncTask held in pi.e with interruption and then calls pi.c() if that
 * task exists, and cancels the picker dialog if it is showing.
 */
package com.valmedor.communication.activities

import android.os.AsyncTask
import android.view.View
import com.hbisoft.pickit.PickiT

class PickerCancelClickListener internal constructor(
    private val chatActivity: ChatActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val a = this.chatActivity
        val pi: PickiT = a.pickiT
        val asyncTask: AsyncTask<*, *, *>? = pi.e
        if (asyncTask != null) {
            asyncTask.cancel(true)
            pi.c()
        }
        val dialog = a.pickerDialog
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel()
        }
    }
}
