/*
 * Handles results for the checkout payment screen, and mode picks the kind of result. Mode 0
 * closes the screen. Any other mode treats its argument as a ReqResponse from the gateway-list
 * request. LOADING shows the screen's loading dialog, and ERROR dismisses it, logs the message and
 * shows a non-cancelable alert whose OK button runs a new mode-0 callback. SUCCESS stores the icon
 * prefix, refills the screen's gatewayPreferences list, selects the default gateway and attaches a
 * new adapter to the recycler view.
 */
package com.valmedor.activities

import androidx.recyclerview.widget.LinearLayoutManager
import com.valmedor.AppController
import com.valmedor.api.ReqResponse
import com.valmedor.model.response.PaymentGatewayResponseModel
import com.valmedor.ui.PaymentMethodsAdapter
import androidx.appcompat.app.AlertDialog
import com.valmedor.tarot.card.reading.numerology.R

internal class CheckoutAllPaymentsCallback(private val payments: CheckoutAllPayments, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        if (mode == 0) {
            // The cast only checks the type and its value is not used, so a non-Boolean argument
            // throws ClassCastException before finish is called.
            p as Boolean
            payments.finish()
            return
        }
        // Any argument that is not a ReqResponse throws ClassCastException here.
        val apiResponse = p as ReqResponse<*>
        when (apiResponse) {
            is ReqResponse.ERROR -> {
                payments.loadingDialog?.dismiss()
                AppController.getInstance().logger.writeLog("getPaymentGatewayListFromAPI Error", apiResponse.message)
                AlertDialog.Builder(payments)
                    .setTitle(payments.getString(R.string.no_internet_title))
                    .setMessage(payments.getString(R.string.no_internet_desc))
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { _, _ -> CheckoutAllPaymentsCallback(payments, 0).invoke(true) }
                    .show()
            }
            ReqResponse.LOADING -> payments.loadingDialog?.show()
            is ReqResponse.SUCCESS<*> -> {
                payments.loadingDialog?.dismiss()

                (apiResponse.response as PaymentGatewayResponseModel).config?.iconPrefix?.let {
                    payments.sharedPrefUtil.saveGenericString("icon_prefix_gateway_preference", it)
                }

                payments.gatewayPreferences.also {
                    // Clearing first keeps entries from an earlier response out of the list; null
                    // data leaves the list empty.
                    it.clear()
                    apiResponse.response.data?.let { gateways -> it.addAll(gateways) }
                    
                    // Select the first gateway marked as default
                    for (pos in it.indices) {
                        if (it[pos].getDefault().toBoolean()) {
                            payments.paymentMethodId = it[pos].getGatewayId()
                            payments.selectedPaymentIndex = pos
                            // The break keeps the first match, and when no entry is default,
                            // paymentMethodId and selectedPaymentIndex keep their earlier values.
                            break
                        }
                    }
                    
                }.run {
                    // run receives the same list object, so the adapter shows
                    // payments.gatewayPreferences itself, and each success builds a new adapter
                    // and layout manager.
                    payments.paymentMethodsAdapter = PaymentMethodsAdapter(payments, this, payments)
                    payments.binding.rvPaymentMethods.layoutManager = LinearLayoutManager(payments, LinearLayoutManager.VERTICAL, false)
                    payments.binding.rvPaymentMethods.adapter = payments.paymentMethodsAdapter
                }
            }
        }
    }
}
