package com.valmedor.rest

/**
 * Result posted by the view model calls that tell success from failure.
 */
sealed class ResultModel<out T> {
    data class Success<out T>(val data: T) : ResultModel<T>()

    data class Error(val exception: Exception?) : ResultModel<Nothing>()
}
