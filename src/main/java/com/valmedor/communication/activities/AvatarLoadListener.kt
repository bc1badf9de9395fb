/*
 * On async completion, joins the stored CDN prefix, the result's string form and the summary's
 * image path into the activity's imageUrl, then loads it into the chat header image with Glide.
 */
package com.valmedor.communication.activities

import com.bumptech.glide.Glide
import com.valmedor.interfaces.AsyncCompleteListener
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil

class AvatarLoadListener internal constructor(private val chatActivity: ChatActivity) :
    AsyncCompleteListener {
    override fun onAsyncComplete(o: Any?) {
        val b = this.chatActivity
        val prefixUrl =
            SharedPrefUtil(b.applicationContext).getGenericString("CDN_PREFIX")
        // A null result leaves imageUrl and the image view as they were.
        if (o != null) {
            b.imageUrl = StringBuilder().append(prefixUrl).append(
                o.toString()
            ).append(b.psychicSummary.imagePath).toString()
            Glide.with(b.applicationContext).load(b.imageUrl).placeholder(R.drawable.photo_placeholder_new).error(R.drawable.photo_placeholder_new).into(
                b.chatScreen.psyImage
            )
        }
    }
}
