/*
 * Turns each state of a transaction order-id update into UI feedback. Loading shows a wait dialog
 * only when showProgress is true. Success and error both dismiss it and pass the outcome to the
 * activity's acknowledge handler, with error reported as false.
 */
package com.valmedor.valmedor

import com.valmedor.api.ReqResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionOrderIdCollector(
    private val activity: ParentAdActivity,
    private val showProgress: Boolean
) :
    FlowCollector<ReqResponse<Boolean>> {
    override suspend fun emit(value: ReqResponse<Boolean>) {
        when (value) {
            is ReqResponse.ERROR -> {
                TarotUtils.dismissProgress()
                ParentAdActivity.handleAcknowledgeResult(activity, false)
            }
            ReqResponse.LOADING -> {
                if (showProgress)
                TarotUtils.showProgress(activity,activity.getString(R.string.please_wait))
            }
            is ReqResponse.SUCCESS -> {
                TarotUtils.dismissProgress()
                // The response is cast to Boolean, so a non-boolean payload throws here.
                ParentAdActivity.handleAcknowledgeResult(
                    activity,
                    value.response as Boolean
                )
            }
        }
    }
}
