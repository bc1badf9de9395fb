/*
 * Declares two no-argument callbacks, one to confirm and one to cancel.
 */
package com.valmedor.interfaces

interface LowPriceOfferChatStartDialogListener {
    fun onConfirm()
    fun onCancel()
}
