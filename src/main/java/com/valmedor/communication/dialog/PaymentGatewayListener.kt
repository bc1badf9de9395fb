package com.valmedor.communication.dialog

import com.valmedor.model.response.PlanViewModel

/**
 * Ties a gateway list of the extend pop-up to the plan it was opened for: a tapped gateway is sent
 * with that plan to the pop-up (dialog.paymentListener.onExtendGatewaySelected).
 */
class PaymentGatewayListener(
    val dialog: CustomLiveSessionCallExtendDialog,
    val plan: PlanViewModel
)
