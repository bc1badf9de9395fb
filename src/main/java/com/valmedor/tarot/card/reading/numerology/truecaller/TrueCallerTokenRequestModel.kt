/*
 * Carries the token request fields, each a mutable String that defaults to empty.
 */
package com.valmedor.tarot.card.reading.numerology.truecaller

data class TrueCallerTokenRequestModel(
    var grant_type : String = "",
    var client_id : String = "",
    var code : String = "",
    var code_verifier : String = ""
)
