/*
 * Connects the call-extension dialog to the activity. Choosing a gateway closes the dialog and
 * opens payment with the chosen gateway and plan. Dismissing the dialog resets the call
 * preferences first and then runs chargeInsufficientFund.
 */
package com.valmedor.activities

import com.valmedor.communication.dialog.CustomLiveSessionCallExtendDialog
import com.valmedor.model.response.GatewayPreferencesData
import com.valmedor.model.response.PlanViewModel

//CustomLiveSessionCallExtendDialog interface
class VideoCallExtendDialogListener(private val activity: PsyVideoCallActivity):CustomLiveSessionCallExtendDialog.AlertDialogListener{
    override fun onGatewaySelected(gatewayData: GatewayPreferencesData?, planViewModel: PlanViewModel?)
    {
        activity.extendDialog?.cancelAndDismiss()
        activity.openPaymentScreen(gatewayData,planViewModel)
    }

    override fun onDialogDismissed() {
        activity.resetCallPreferences()
        activity.chargeInsufficientFund()
    }


}
