/*
 * Pairs a question with its offers; reading either before assignment throws.
 */
package com.valmedor.model.response

class QuestionDetailViewModel {
    lateinit var question: QuestionViewModel

    lateinit var offers: List<PsychicOfferViewModel>
}
