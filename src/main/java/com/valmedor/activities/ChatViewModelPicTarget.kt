/*
 * Loads the user's picture from the chat view model into the summary screen's ivUserPic view with
 * Glide. A value is read from the config table on the IO dispatcher and stored in the caller's
 * shared Ref before the image URL is built, so the caller can read it afterwards.
 */
package com.valmedor.activities

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.tarot.card.reading.numerology.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

    suspend fun ChatSummaryActivity.setupViewsByChatViewModelTarget(
        convPrefix: Ref.ObjectRef<Any?>,
        ipCdnPrefix: String
    ): ViewTarget<ImageView, Drawable> {
        val picUrl = CoroutineScope(Dispatchers.IO).async {
            DatabaseClient.getInstance(
                applicationContext
            ).database.configDao().getEipx()
        }
        // If the read fails, only the stack trace is printed, convPrefix keeps its earlier
        // element, and the picture load still goes ahead.
        try {
            convPrefix.element = picUrl.await()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With the prefix enabled the picture path is joined to the configured prefix parts
        return Glide.with(applicationContext).load(
            (if (useCdnPrefix) {
                "${ipCdnPrefix}${convPrefix.element}${chatViewModel?.userPicture}"
            } else {
                chatViewModel?.userPicture
            }).apply {
                // The chosen string is also saved to cachedText; ipCdnPrefix "a/", element "b/"
                // and picture "c.png" give "a/b/c.png".
                cachedText = this
            }).placeholder(R.drawable.ic_placeholder_new).into(binding.ivUserPic)
    }
