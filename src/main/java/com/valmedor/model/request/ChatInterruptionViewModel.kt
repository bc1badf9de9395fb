/*
 * Mutable span record whose begin and end timestamps may be null.
 */
package com.valmedor.model.request

data class ChatInterruptionViewModel(var beginTimestamp: Long?, var endTimestamp: Long?, var type: Int)
