/*
 * Every field has a default, so ChatNow() builds a hidden, disabled instance.
 */
package com.valmedor.evreNor.model

data class ChatNow (
    val isShow : Boolean = false,
    val isEnable : Boolean = false,
    val time : String = ""
)
