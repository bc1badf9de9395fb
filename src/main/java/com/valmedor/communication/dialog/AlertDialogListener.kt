/*
 * One-method callback that a dialog invokes when its action is taken.
 */
package com.valmedor.communication.dialog

interface AlertDialogListener {
    fun onAlertAction()
}
