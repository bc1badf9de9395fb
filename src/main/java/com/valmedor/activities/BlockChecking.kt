package com.valmedor.activities

/**
 * Told by UserBlockChecking (through BlockCheckCallback) how the block and balance check before a
 * chat from the messages screen ended.
 */
interface BlockChecking {
    /** Not blocked and enough balance (or free minutes): the chat may start. */
    fun proceed()

    /** The check request failed. */
    fun onCheckFailed()

    /** Not enough balance; the wallet screen is opened as well. */
    fun onInsufficientBalance(description: String, title: String)
}
