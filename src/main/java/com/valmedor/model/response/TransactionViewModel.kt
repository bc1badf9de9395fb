package com.valmedor.model.response

import kotlinx.serialization.Serializable

/**
 * One wallet transaction (wallet/transactions): amounts, balance after it, cashback, bonus and
 * deal details; isExpanded is the list row's own state.
 */
@Serializable
class TransactionViewModel {
    var id: Int = 0
    var type: Int = 0
    var planId: Int = 0
    var psyId: Int = 0
    var amount: Double = 0.0
    var balance: Double = 0.0
    var walletDeductionAmount: Double = 0.0
    var cashBacktDeductionAmount: Double = 0.0
    var cashbackAmt: Float? = null
    var timestamp: Long? = null
    var dealConsumeCount: Int = 0
    var bonusType: Int = 0
    var bonusName: String? = null
    var refNumber: String? = null
    var invoiceUrl: String? = null
    var isExpanded: Boolean = false
}
