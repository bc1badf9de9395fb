/*
 * Bundles a status code, success flag, time text and a Result value.
 */
package com.valmedor.model.response

data class UserPictureModel(
    val statusCode: Int, val success: Boolean, val currentTime: String, val result: Result) {
}
