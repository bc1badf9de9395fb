/*
 * Groups mail view models with a summary assigned after construction.
 */
package com.valmedor.model.response

data class EmailDetailViewModel(
    var mails: List<EmailViewModel>
) {
    /**
     * Outside equals and copy; reading it before assignment throws.
     */
    lateinit var summary: EmailSummaryViewModel
}
