/*
 * Bundles a string delrsn and an integer pltpe into one immutable value.
 */
package com.valmedor.model.request

data class DeleteUserAccountRequest(
    val delrsn: String,
    val pltpe: Int
)
