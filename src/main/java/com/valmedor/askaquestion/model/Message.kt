/*
 * Holds a message text and a shown flag that defaults to true, with hand-written equality, hashing
 * and text form over both.
 */
package com.valmedor.askaquestion.model

class Message(computerMsg: String) {
    lateinit var computerMsg: String
    var isShow = true
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Message) return false
        val message = o
        val `this$computerMsg`: Any? = computerMsg
        val `other$computerMsg`: Any? = message.computerMsg
        if (if (`this$computerMsg` == null) `other$computerMsg` != null else `this$computerMsg` != `other$computerMsg`) return false
        return isShow == message.isShow
    }

    /**
     * Equal messages hash alike; a shown message gives its text's hash times 961, plus 1231.
     */
    override fun hashCode(): Int {
        // 961 = 31 * 31: the empty remoteMsg part in between hashes to 0
        return computerMsg.hashCode() * 961 + if (isShow) 1231 else 1237
    }

    override fun toString(): String {
        return "Message(computerMsg=" + computerMsg + ", remoteMsg=" + ", isShow=" + isShow + ")"
    }

    init {
        this.computerMsg = computerMsg
    }
}
