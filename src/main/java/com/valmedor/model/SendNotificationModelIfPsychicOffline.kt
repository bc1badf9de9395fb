/*
 * Immutable set of six values, namely client and psychic ids and names, a token and a messageType,
 * compared by content through hand-written equals and hashCode.
 */
package com.valmedor.model

class SendNotificationModelIfPsychicOffline(
    val clientId: Int,
    val psychicId: Int,
    val token: String,
    val clientName: String,
    val psychicName: String,
    val messageType: Int
) {

    /**
     * Folds the fields in the order token, clientId, clientName, psychicName, psychicId,
     * messageType. It then adds the hash of the constant true, which shifts every instance's hash
     * by the same amount and so never changes which instances collide.
     */
    override fun hashCode(): Int = 31 * (31 * (31 * (31 * (31 * (31 * token.hashCode() + clientId) + clientName.hashCode()) + psychicName.hashCode()) + psychicId) + messageType) + true.hashCode()

    /**
     * Labels use short names such as tkn, cname and ename rather than the property names, and the
     * output always ends with ismsg=true, a value the class does not hold.
     */
    override fun toString(): String = buildString {
        append("SendNotificationModelIfPsychicOffline(tkn=")
        append(token)
        append(", cid=")
        append(clientId)
        append(", cname=")
        append(clientName)
        append(", ename=")
        append(psychicName)
        append(", eid=")
        append(psychicId)
        append(", tpe=")
        append(messageType)
        append(", ismsg=")
        append(true)
        append(")")
    }

    /**
     * Compares the same six fields in hash order. The constant true is left out because it is
     * equal on both sides.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is SendNotificationModelIfPsychicOffline -> false
            token != other.token -> false
            clientId != other.clientId -> false
            clientName != other.clientName -> false
            psychicName != other.psychicName -> false
            psychicId != other.psychicId -> false
            else -> messageType == other.messageType
        }
    }
}
