/*
 * Handles the delete-session confirmation. Okay asks the fragment's view model to hide the given
 * feature for the session, and cancel does nothing.
 */
package com.valmedor.fragments

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class DeleteSessionDialogListener(private val mFrag: VideoSessionFrag, private val sessionId: String, private val featureId: Int) : CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
        mFrag.viewModel?.getHideFeatureResponse(featureId, sessionId)
    }

    override fun cancel() {
    }

}
