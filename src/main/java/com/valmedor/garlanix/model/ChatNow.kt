/*
 * Display and enable flags paired with a time string, all mutable.
 */
package com.valmedor.garlanix.model

data class ChatNow(
    var isShow: Boolean,
    var isEnable: Boolean,
    var time: String,
)
