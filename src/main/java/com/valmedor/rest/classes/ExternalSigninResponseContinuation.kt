/*
 * Invoking this calls calls.externalSigninResponse with no arguments and returns its result.
 */
package com.valmedor.rest.classes

internal class ExternalSigninResponseContinuation(private val calls: ApiCalls) {
    suspend operator fun invoke() = calls.externalSigninResponse()
}
