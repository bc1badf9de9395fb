/*
 * Serializable response pairing a transaction with a wallet; only the wallet is publicly readable.
 */
package com.valmedor.model.response

import kotlinx.serialization.Serializable

@Suppress("unused")
@Serializable
data class BuyPlanTransactionViewModel(
    private val transaction: TransactionViewModel,
    val wallet: WalletViewModel,
)
