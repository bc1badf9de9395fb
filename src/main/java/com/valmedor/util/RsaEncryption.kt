/*
 * Hybrid-encrypts a string: a fresh AES-256 key encrypts the data in GCM mode, RSA-OAEP with
 * SHA-256 wraps that key with the lazily loaded publicKey, and the IV, wrapped key and ciphertext
 * are returned Base64-encoded in one JSON object.
 */
package com.valmedor.util

import android.util.Base64
import com.valmedor.communication.activities.SwitchedSupplier
import java.security.PublicKey
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object RsaEncryption {

    fun encryptData(data: String): String {
        return try {
            // Generate AES key at runtime
            val aesKeyGen = KeyGenerator.getInstance("AES").apply { init(256) }
            val aesKey = aesKeyGen.generateKey()

            // Generate a random 12-byte IV
            val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
            // The 128 is the authentication tag length in bits, which GCM appends to the
            // ciphertext that doFinal returns.
            val gcmParameterSpec = GCMParameterSpec(128, iv)

            // Encrypt data using AES
            val aesCipher = Cipher.getInstance("AES/GCM/NoPadding").apply {
                init(Cipher.ENCRYPT_MODE, aesKey, gcmParameterSpec)
            }
            // toByteArray encodes the string as UTF-8.
            val encryptedData = aesCipher.doFinal(data.toByteArray())

            // Encrypt AES key using the RSA public key
            val rsaCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding").apply {
                init(Cipher.ENCRYPT_MODE, publicKey as PublicKey)
            }
            val encryptedKey = rsaCipher.doFinal(aesKey.encoded)

            // Final JSON result
            val finalJson = buildJsonObject {
                put(
                    "vi",
                    Base64.encodeToString(
                        iv,
                        Base64.NO_WRAP
                    )
                ) // Store IV in JSON
                put("aesKey", Base64.encodeToString(encryptedKey, Base64.NO_WRAP))
                put("data", Base64.encodeToString(encryptedData, Base64.NO_WRAP))
            }

            // Any exception, including a failure while loading publicKey, makes the method return
            // a plain text message instead of JSON.
            Json.encodeToString(JsonObject.serializer(), finalJson)
        } catch (e: Exception) {
            "Log creation error $e"
        }
    }

    /**
     * Built once, on the first encryptData call, and cast to PublicKey where it is used.
     */
    private val publicKey by lazy(SwitchedSupplier(1))
}
