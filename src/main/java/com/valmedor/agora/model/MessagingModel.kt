/*
 * Holds one chat entry, with typ defaulting to ChatMsgItemType.Regular's code and gid to the
 * string "0".
 */
package com.valmedor.agora.model

import com.valmedor.agora.enums.ChatMsgItemType

data class MessagingModel(
	var nm: String? = null,
	var msg: String? = null,
	var img: Any? = null,
	var typ: Int = ChatMsgItemType.Regular.type,
	var giftIconUrl: String = "",
	var gid: String = "0"
)
