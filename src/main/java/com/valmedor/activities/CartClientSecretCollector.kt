/*
 * Turns the states of the cart client-secret request into UI and payment steps on the checkout
 * screen. A loading state shows the shared loader. An error hides the loader and shows either an
 * out-of-stock dialog or a generic toast. A success hides the loader and builds a payment-gateway
 * request from three sources: the cart details held by CheckoutAllPayments, the shipping address
 * given at construction, and the API response. It then passes that request to
 * handleClientSecretResponse.
 */
package com.valmedor.activities

import android.widget.Toast
import com.valmedor.AppController
import com.valmedor.api.ReqResponse
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.UpdateShippingAddressRequestModel
import com.valmedor.model.response.CartClientSecretApiResponse
import com.valmedor.model.response.ClientSecretResponseForPaymentGateway
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import com.valmedor.util.showMessageDialog
import kotlinx.coroutines.flow.FlowCollector

class CartClientSecretCollector(
    private val payments: CheckoutAllPayments,
    private val shippingAddress: UpdateShippingAddressRequestModel
) : FlowCollector<ReqResponse<CartClientSecretApiResponse>> {

    override suspend fun emit(value: ReqResponse<CartClientSecretApiResponse>) {
        when (value) {
            is ReqResponse.ERROR -> {
                payments.loadingDialog?.dismiss()
                // Only the status code held by StatusCode.INVALID_REQUEST counts as out of stock,
                // and it sets the shared isLowBalanceShown flag to true. Any other error code
                // falls through to the toast.
                if (value.statusCode == StatusCode.INVALID_REQUEST.value) {
                    Constants.isLowBalanceShown = true
                    showMessageDialog(
                        payments,
                        payments.getString(R.string.str_cart_out_of_stock)
                    )
                } else {
                    Toast.makeText(
                        payments,
                        payments.getString(R.string.some_wrong_try_later),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            ReqResponse.LOADING -> {
                payments.loadingDialog?.show()
            }

            is ReqResponse.SUCCESS<*> -> {
                // A success clears the shared flag again, so it reflects only the latest response.
                Constants.isLowBalanceShown = false
                val clientSecretResponseForPaymentGateway = ClientSecretResponseForPaymentGateway()

                // User id and amount come from gemsCartDetails; when that is null, null is passed
                // for both.
                clientSecretResponseForPaymentGateway.setUserid(payments.gemsCartDetails?.userId)
                clientSecretResponseForPaymentGateway.amount = payments.gemsCartDetails?.netAmount
                clientSecretResponseForPaymentGateway.email = shippingAddress.email
                clientSecretResponseForPaymentGateway.mobile = shippingAddress.phone
                // This cast makes the payload's fields readable here and on the following lines. A
                // payload of another type would throw ClassCastException inside collect.
                clientSecretResponseForPaymentGateway.currency =
                    ((value.response as CartClientSecretApiResponse).currency)
                clientSecretResponseForPaymentGateway.setFirstname(shippingAddress.firstName)
                clientSecretResponseForPaymentGateway.setLastname(shippingAddress.lastName)
                clientSecretResponseForPaymentGateway.orderid =
                    value.response.orderId
                clientSecretResponseForPaymentGateway.gatewaykeys =
                    value.response.gatewaykeys
                clientSecretResponseForPaymentGateway.orderpostbackurl =
                    value.response.orderpostbackurl
                clientSecretResponseForPaymentGateway.token =
                    value.response.token
                clientSecretResponseForPaymentGateway.gatewaycallbackurl =
                    value.response.gatewaycallbackurl

                AppController.getInstance().logger.writeLog(
                    "CheckoutAllPayments",
                    "callCartClientSecretApi: " + value.response
                )
                // The loader is dismissed after logging and before the request is passed on, so it
                // is already gone when handleClientSecretResponse runs.
                payments.loadingDialog?.dismiss()

                payments.handleClientSecretResponse(clientSecretResponseForPaymentGateway)
            }
        }
    }
}
