/*
 * Chat-now row state that is hidden, disabled and has empty time text unless given otherwise.
 */
package com.valmedor.askaquestion.model

data class ChatNow constructor(
    val isShow: Boolean = false,
    var isEnable: Boolean = false,
    val time: String = ""
)
