/*
 * Carries the token data for a channel and uid: a token field plus the rtMtokenOriginal,
 * rtCtokenOriginal, tokenRTM and tokenRTC strings, all nullable and mapped by Gson keys. The
 * overrides compare, hash and print all seven fields in declaration order, so two instances are
 * equal only when every string matches.
 */
package com.valmedor.agora.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a var, so changing one after the object is used as a key in a hash-based map or
 * set changes its hash.
 */
data class BothAccessTokenModel(
    @SerializedName("channel")
    var channel: String? = null,
    @SerializedName("uid")
    var uid: String? = null,
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("rtMtoken_original")
    var rtMtokenOriginal: String? = null,
    @SerializedName("rtCtoken_original")
    var rtCtokenOriginal: String? = null,
    @SerializedName("tokenRTM")
    var tokenRTM: String? = null,
    @SerializedName("tokenRTC")
    var tokenRTC: String? = null
) {
    /**
     * Fields are joined by string concatenation, so a null field appears as the text null.
     */
    override fun toString() =
        "BothAccessTokenModel" +
                "(channel=" + channel +
                ", uid=" + uid +
                ", token=" + token +
                ", rtMtokenOriginal=" + rtMtokenOriginal +
                ", rtCtokenOriginal=" + rtCtokenOriginal +
                ", tokenRTM=" + tokenRTM +
                ", tokenRTC=" + tokenRTC +
                ")"

    /**
     * The checks stop at the first field that differs; data classes are final, so the is-check
     * accepts only this exact type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other is BothAccessTokenModel) {
            if (channel != other.channel)
                return false
            if (uid != other.uid)
                return false
            if (token != other.token)
                return false
            if (rtMtokenOriginal != other.rtMtokenOriginal)
                return false
            if (rtCtokenOriginal != other.rtCtokenOriginal)
                return false
            if (tokenRTM != other.tokenRTM)
                return false
            if (tokenRTC != other.tokenRTC)
                return false
            return true
        }
        return false
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, or 0 for null,
     * and an instance whose fields are all null hashes to 0.
     */
    override fun hashCode(): Int {
        var hash = if (channel == null) 0 else channel.hashCode()
        hash = hash.times(31)
            .plus(if (uid == null) 0 else uid.hashCode())
        hash = hash.times(31)
            .plus(if (token == null) 0 else token.hashCode())
        hash = hash.times(31)
            .plus(if (rtMtokenOriginal == null) 0 else rtMtokenOriginal.hashCode())
        hash = hash.times(31)
            .plus(if (rtCtokenOriginal == null) 0 else rtCtokenOriginal.hashCode())
        hash = hash.times(31)
            .plus(if (tokenRTM == null) 0 else tokenRTM.hashCode())
        hash = hash.times(31)
            .plus(if (tokenRTC == null) 0 else tokenRTC.hashCode())
        return hash
    }
}
