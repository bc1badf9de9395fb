/*
 * Bundles the details of an ending chat into one read-only value: its reason code, message
 * timestamps, paused seconds and delivery times.
 */
package com.valmedor.model.request

/**
 * MarkExpertOffline defaults to true and the nullable trailing fields to null, so callers may omit
 * them.
 */
class ChatEndReason(
    val reason: Int,
    val FirstMessageTimeStamp: String,
    val lastMessageTimeStamp: String,
    val chatEndedFrom: Int,
    val PausedSeconds: Long,
    val LastMomentExtended: Int,
    val MarkExpertOffline: Boolean = true,
    val expertLastMessageTimeStamp: String,
    val InChatPausedSeconds : Long? = null,
    val ExpertDeliveryTime : String? = null,
    val CustomerDeliveryTime : String? = null,
    val DefaultExpertDeliveryTime : String? = null,
    val DefaultCustomerDeliveryTime : String? = null,
    val ApiRequestTime : String? = null,
    val ExpertOptedManualEnd : Boolean? = null
)
