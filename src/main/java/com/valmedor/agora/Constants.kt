/*
 * Holds the shared timeout values and the AES key and IV that Utils reads.
 */
package com.valmedor.agora

object Constants {

    const val CONNECTION_TIMEOUT = 50L
    const val READ_TIMEOUT = 50L
    const val WRITE_TIMEOUT = 50L

    const val aes_key = "YOUR_AES_KEY_16B"
    const val aes_iv = "YOUR_AES_IV_16BY"
}
