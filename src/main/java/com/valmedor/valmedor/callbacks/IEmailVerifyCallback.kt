/*
 * Reports to its implementer whether an email check came back verified.
 */
package com.valmedor.valmedor.callbacks

interface IEmailVerifyCallback {

    fun onEmailVerified(isVerified: Boolean)
}
