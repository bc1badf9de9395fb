/*
 * Holds the Code, Message and RequestId that Gson reads from a stop-recording reply, with only the
 * message readable from outside; the text form, equality and hashing all cover the same three
 * fields.
 */
package com.valmedor.model.recordaudio

import com.google.gson.annotations.SerializedName

class StopRecordAudioResponse(
    @SerializedName("Code")
    private var code: Int = 0,
    @SerializedName("Message")
    private var message: String = "",
    @SerializedName("RequestId")
    private var requestId: String = ""
) {
    fun getMessage(): String = message

    override fun toString(): String {
        return "StopRecordAudioResponse(code=$code, message=$message, requestId=$requestId)"
    }

    /**
     * Starts from code and folds in message, then requestId, each time multiplying by 31, so two
     * responses that are equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + message.hashCode()
        result = 31 * result + requestId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StopRecordAudioResponse) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (requestId != other.requestId) return false

        return true
    }
}
