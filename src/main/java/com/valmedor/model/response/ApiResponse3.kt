/*
 * Holds a response envelope: status code, success flag, untyped errors, and a ResultX payload.
 */
package com.valmedor.model.response

data class Sdc(
    val currentTime: Int,
    val errorMessage: Any,
    val errors: Any,
    val result: ResultX,
    val statusCode: Int,
    val success: Boolean
)
