package com.valmedor.communication.dialog

import android.content.Context
import com.valmedor.activities.DeleteAlertCustomAlert

/**
 * Holder only; context must be set before CharCountTextWatcher runs, because it is dereferenced
 * with !!.
 */
class CustomDeleteAlertDialog {
    var customAlert: DeleteAlertCustomAlert? = null
    var context: Context? = null
}
