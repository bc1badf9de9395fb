/*
 * Holds a response envelope whose result is a ChannelDetailResult.
 */
package com.valmedor.model.response

data class Er(
    private var currentTime: Int,
    private var errorMessage: Any,
    private var errors: Any,
    private var result: ChannelDetailResult,
    private var statusCode: Int,
    private var success: Boolean,
)
