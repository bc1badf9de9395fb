/*
 * Stateless helpers: AES/CBC text encryption and decryption with the key and IV from Constants,
 * ordering of live and scheduled items, and thin Activity and Toast wrappers. decrypt undoes
 * encrypt's steps in reverse: Base64-decode, then decipher. Both catch every exception, print it
 * and return null.
 */
package com.valmedor.agora

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Base64
import android.widget.Toast

import com.valmedor.agora.enums.AstroStatus
import com.valmedor.agora.model.ChannelItemData
import com.valmedor.agora.model.LiveAstroScheduledItems

import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object Utils {
    /**
     * Base64-decodes the input, deciphers it with the Constants key and IV, and builds a String
     * from the plaintext bytes. Bad Base64, a wrong key or broken padding all end in null.
     */
    fun decrypt(passwordEnc: String): String? {
        var decrypted: ByteArray? = null
        try {
            val cp: ByteArray = passwordEnc.toByteArray()
            // A new Cipher is created on each call, so no cipher state carries over between calls.
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            val sk: SecretKeySpec = SecretKeySpec(Constants.aes_key.toByteArray(), "AES/CBC/PKCS7Padding")
            val iv: IvParameterSpec = IvParameterSpec(Constants.aes_iv.toByteArray())
            cipher.init(Cipher.DECRYPT_MODE, sk, iv)
            // A ciphertext whose length is not a multiple of 16 bytes makes doFinal throw.
            decrypted = cipher.doFinal(Base64.decode(cp, Base64.DEFAULT))

            return String(decrypted)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Turns UTF-8 text into Base64 ciphertext without line breaks, or returns null on any failure.
     */
    fun encrypt(strToEncrypt: String): String? {
        return try {
            val key: SecretKeySpec =
                SecretKeySpec(Constants.aes_key.toByteArray(Charset.forName("UTF8")), "AES")
            val data: ByteArray = strToEncrypt.toByteArray(Charset.forName("UTF8"))
            // Concurrent encrypt calls run one at a time because all of them lock this same class
            // object.
            synchronized(Cipher::class.java) {
                val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(Constants.aes_iv.toByteArray()))
                // With PKCS7 padding this size rounds up to whole 16-byte blocks: a 5-byte input
                // gives 16, and a 16-byte input gives 32 because a full padding block is added.
                val ciphertext =
                    cipher.getOutputSize(data.size)
                val ciphertext_bytes = ByteArray(ciphertext)
                // update writes the complete blocks. doFinal then appends the padded last block at
                // offset ctlen.
                var ctlen =
                    cipher.update(data, 0, data.size, ciphertext_bytes, 0)
                ctlen += cipher.doFinal(ciphertext_bytes, ctlen)
                // java.util.Base64 is only available from API 26
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    Base64.encodeToString(ciphertext_bytes, Base64.NO_WRAP)
                } else {
                    java.util.Base64.getEncoder().encodeToString(ciphertext_bytes)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Live items are kept only if their chnlid, as a string, matches some channelName. Every
     * scheduled item is kept, and items with any other status are dropped. For example, with live
     * chnlids 7 and 9 and only channel "9", the result is live 9 followed by the scheduled items.
     */
    fun filterAndSortAgoraAndScheduledList(itemsList: ArrayList<LiveAstroScheduledItems>, channelAgoraList: ArrayList<ChannelItemData>): ArrayList<LiveAstroScheduledItems> {
        val statusSortedList: ArrayList<LiveAstroScheduledItems> = arrayListOf()

        val itemsListFilter: List<LiveAstroScheduledItems> = itemsList.filter { it.cstatus == AstroStatus.Live.status }
        val itemScheduledListFilter: List<LiveAstroScheduledItems> = itemsList.filter { it.cstatus == AstroStatus.Schedule.status }

        val filterList: List<LiveAstroScheduledItems> = itemsListFilter.filter { viewData ->
            channelAgoraList.any { list ->
                list.channelName == viewData.chnlid.toString()
            }
        }

        if (filterList.isNotEmpty()) {
            // sortedBy is stable, so items with equal lschfrm keep their input order. Live items
            // always come before scheduled ones.
            statusSortedList.addAll(filterList.sortedBy { it.lschfrm })
        }

        if (itemScheduledListFilter.isNotEmpty()) {
            statusSortedList.addAll(itemScheduledListFilter.sortedBy { it.lschfrm })
        }

        return statusSortedList
    }

    fun recreateActivityCompat(activity: Activity) {
        activity.recreate()
    }

    /**
     * Orders items the same way as filterAndSortAgoraAndScheduledList but skips the channel match,
     * so every live item is kept.
     */
    fun secondTimeFilterList(itemsList: ArrayList<LiveAstroScheduledItems>): ArrayList<LiveAstroScheduledItems> {
        val statusSortedList: ArrayList<LiveAstroScheduledItems> = arrayListOf()

        val itemsListFilter: List<LiveAstroScheduledItems> = itemsList.filter { it.cstatus == AstroStatus.Live.status }
        val itemScheduledListFilter: List<LiveAstroScheduledItems> = itemsList.filter { it.cstatus == AstroStatus.Schedule.status }

        if (itemsListFilter.isNotEmpty()) {
            statusSortedList.addAll(itemsListFilter.sortedBy { it.lschfrm })
        }

        if (itemScheduledListFilter.isNotEmpty()) {
            statusSortedList.addAll(itemScheduledListFilter.sortedBy { it.lschfrm })
        }

        return statusSortedList
    }

    /**
     * Toast.show needs a thread with a Looper, normally the main thread.
     */
    fun showToast(msg: String, context: Context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

}
