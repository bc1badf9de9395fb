/*
 * Invoking this runs calls.forgotPass with a null argument and returns its result.
 */
package com.valmedor.rest.classes

internal class ForgotPassContinuation(private val calls: ApiCalls) {
    suspend operator fun invoke() = calls.forgotPass(null)
}
