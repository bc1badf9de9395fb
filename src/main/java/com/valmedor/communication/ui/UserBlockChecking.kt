/*
 * Shared state for one block check: activity, listener, a loading dialog that must be set before
 * use, and the result.
 */
package com.valmedor.communication.ui

import com.valmedor.activities.BlockChecking
import com.valmedor.activities.PsyMessagesActivity
import com.valmedor.ui.LoadingDialog

class UserBlockChecking internal constructor(
    var activity: PsyMessagesActivity,
    var blockChecking: BlockChecking
) {
    lateinit var dialog: LoadingDialog
    var blocked = false
}
