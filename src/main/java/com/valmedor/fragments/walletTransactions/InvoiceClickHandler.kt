/*
 * Routes an invoice tap: a non-blank invoice URL opens through WalletTransactions, and otherwise
 * the whole model goes to onInvoiceClick.
 */
package com.valmedor.fragments.walletTransactions

import com.valmedor.model.response.TransactionViewModel

class InvoiceClickHandler(
    private val walletTransactions: WalletTransactions
) {
    fun openInvoice(model: TransactionViewModel) {
        val url = model.invoiceUrl

        if (!url.isNullOrBlank()) {
            walletTransactions.openInvoiceUrl(url)

        } else {
            walletTransactions.onInvoiceClick(model)
        }
    }
}
