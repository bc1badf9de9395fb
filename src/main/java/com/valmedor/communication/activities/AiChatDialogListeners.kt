package com.valmedor.communication.activities

import android.content.DialogInterface
import com.valmedor.communication.dialog.CustomLiveSessionCallExtendDialog
import com.valmedor.model.response.GatewayPreferencesData
import com.valmedor.model.response.PlanViewModel

/**
 * Extend pop-up of the AI chat: a chosen gateway and plan open the payment screen; dismissing the
 * pop-up (or its countdown running out) ends the chat.
 */
class ExtendDialogListener(private val activity: ChatAiActivity) :
    CustomLiveSessionCallExtendDialog.AlertDialogListener {
    override fun onDialogDismissed() {
        activity.proceedToEndChat()
    }

    override fun onGatewaySelected(gatewayPreferencesData: GatewayPreferencesData?, planData: PlanViewModel?) {
        activity.extendDialog?.cancelAndDismiss()
        if (gatewayPreferencesData != null && planData != null) {
            activity.chatScreen?.startAiPaymentActivity(
                activity.expertId, planData.id ?: 0, planData.amount ?: 0.0,
                gatewayPreferencesData.getGatewayId(), gatewayPreferencesData.getGatewayName(), planData
            )
        } else {
            activity.proceedToEndChat()
        }
    }
}

/**
 * Attachment choice list: item 0 takes a photo, item 1 picks a file.
 */
class AttachmentOptionListener(private val activity: ChatAiActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (which == 0) activity.openCamera() else activity.openGallery()
    }
}
