package com.valmedor.agora.enums

/**
 * Kind of a live session chat message (its typ field).
 */
enum class ChatMsgItemType(val type: Int) {
    Regular(1),
    Gift(2)
}
