/*
 * Carries one required, non-null platform number for a wallet refresh.
 */
package com.valmedor.model.request

data class WalletRefreshRequest(
    val platform: Int
)
