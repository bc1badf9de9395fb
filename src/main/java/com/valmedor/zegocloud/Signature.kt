/*
 * Both methods share one hex encoder. The signature is the MD5 of appId, nonce, secret and the
 * decimal timestamp joined in that order. A nonce is 8 random bytes, which encode to 16 lowercase
 * hex characters.
 */
package com.valmedor.zegocloud

import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * Signature helpers: MD5 hex over appId, nonce, server secret and timestamp,
 * and random hex nonces.
 */
class Signature {

    private fun bytesToHex(bytes: ByteArray): String {
        val buf = StringBuffer()
        for (b in bytes) {
            var n = b.toInt()
            // Signed bytes -128..-1 map to 128..255; for example, -1 becomes 255 and prints as ff.
            if (n < 0) n += 256
            // One-digit values are padded so each byte takes exactly two characters; for example,
            // 10 gives 0a.
            if (n < 0x10) buf.append("0")
            buf.append(Integer.toHexString(n))
        }
        return buf.toString()
    }

    fun generateSignature(appId: String, serverSecret: String, signatureNounce: String, timestamp: Long): String {
        val s = appId + signatureNounce + serverSecret + timestamp
        return try {
            val md: MessageDigest = MessageDigest.getInstance("MD5")
            bytesToHex(md.digest(s.toByteArray(Charset.forName("utf-8"))))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    val signatureNounce: String
        get() {
            val uuidBytes = ByteArray(8)
            var srand: SecureRandom? = null
            try {
                srand = SecureRandom()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            srand?.nextBytes(uuidBytes)
            return bytesToHex(uuidBytes)
        }
}
