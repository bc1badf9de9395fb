/*
 * Holds the values of a token request: grant type, client id, code and code verifier.
 */
package com.valmedor.model.request

/**
 * Every field defaults to an empty string rather than null.
 */
data class TrueCallerTokenRequestModel(
    var grant_type: String = "",
    var client_id: String = "",
    var code: String = "",
    var code_verifier: String = ""

)
