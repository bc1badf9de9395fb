/*
 * Models a JSON response envelope that Gson maps through the SerializedName keys, holding a status
 * code, a message, a success flag and a nested AgoraChannelListResult. The hand-written overrides
 * give value semantics over all four fields, taken in declaration order.
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists; result starts as an empty
 * AgoraChannelListResult rather than null.
 */
data class AgoraChannelListResponseModel(
    @SerializedName("statusCode")
    var statusCode: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("result")
    var result: AgoraChannelListResult? = AgoraChannelListResult()
) {
    override fun toString() =
        "AgoraChannelListResponseModel" +
                "(statusCode=" + statusCode +
                ", message=" + message +
                ", success=" + success +
                ", result=" + result +
                ")"

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other is AgoraChannelListResponseModel) {
            if (statusCode != other.statusCode)
                return false
            if (message != other.message)
                return false
            if (success != other.success)
                return false
            if (result != other.result)
                return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // A null field adds 0, so hash = ((h(statusCode)*31 + h(message))*31 + h(success))*31 +
        // h(result), and Int overflow wraps silently.
        var hash = if (statusCode == null) 0 else statusCode.hashCode()
        hash = hash.times(31)
            .plus(if (message == null) 0 else message.hashCode())
        hash = hash.times(31)
            .plus(if (success == null) 0 else success.hashCode())
        hash = hash.times(31)
            .plus(if (result == null) 0 else result.hashCode())
        return hash
    }
}
