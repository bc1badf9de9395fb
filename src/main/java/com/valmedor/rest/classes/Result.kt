/*
 * Tags an outcome as Success with data, Error with an exception, or NetworkError.
 */
package com.valmedor.rest.classes

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    object NetworkError : Result<Nothing>()
}
