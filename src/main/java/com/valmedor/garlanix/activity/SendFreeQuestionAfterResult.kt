package com.valmedor.garlanix.activity

/**
 * Delegates straight to sendFreeQuestionRequest with no extra checks or state.
 */
internal fun GarlaNixActivity.sendFreeQuestionAfterResult() {
    sendFreeQuestionRequest()
}
