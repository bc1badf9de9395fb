/*
 * Sends the PaymentIntentViewModel as billing info, suspending at await() until the blank response
 * arrives.
 */
package com.valmedor.rest.classes

import com.valmedor.model.request.PaymentIntentViewModel

suspend fun ApiCalls.updateBillingAddressChatInviteResponse(paymentIntentViewModel: PaymentIntentViewModel): BlankApiResponse {
    return api.updateBillingInfo(paymentIntentViewModel).await()
}
