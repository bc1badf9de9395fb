package com.valmedor.fragments

import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.model.enums.OperationType

/**
 * Confirmation of a long-pressed chat session: okay sends the hide request for that chat, cancel does nothing.
 */
class ChatSessionDeletePopupAlert(private val fragment: ChatSessionFragment, private val sessionId: String) : CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
        fragment.apiViewModel.getHideFeatureResponse(OperationType.CHAT.value, sessionId)
    }

    override fun cancel() {
    }
}
