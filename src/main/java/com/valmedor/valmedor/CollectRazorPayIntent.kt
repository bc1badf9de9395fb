/*
 * Requests a Razorpay payment intent for a report and sends each state the flow emits to a
 * RazorPayIntentCollector. The upstream flow runs on the IO dispatcher.
 */
package com.valmedor.valmedor

import com.valmedor.valmedor.astrology.astrotalk.activity.viewmodel.GetReportViewModel
import com.valmedor.valmedor.callbacks.RazorPayGatewayResponse
import com.valmedor.valmedor.models.AskQuestionIntentPay.CreatePayIntentForReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun collectRazorPayIntent(activity: ParentAdActivity, createPayIntentReq : CreatePayIntentForReport, paymentResponse: RazorPayGatewayResponse, parentActivity:ParentAdActivity){
    // collect suspends the caller until the repository flow completes.
    activity.reportViewModel
        .repository.createRazorPayIntentForReport(createPayIntentReq)
        .flowOn(Dispatchers.IO)
        .collect(RazorPayIntentCollector<Any>(parentActivity,activity,paymentResponse))
}
