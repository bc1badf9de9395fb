/*
 * Loads the chat summary's profile image once an async task supplies an image key. The URL joins
 * the stored CDN_PREFIX value, the result's string form and the suffix given at construction, with
 * no separator. A null result leaves the image and cachedText untouched.
 */
package com.valmedor.activities

import com.bumptech.glide.Glide
import com.valmedor.interfaces.AsyncCompleteListener
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil

// ── ChatImageListener ────────────────────────────────────────────────────────

class ChatImageListener(
    private val activity: ChatSummaryActivity,
    private val imageSuffix: String
) : AsyncCompleteListener {

    override fun onAsyncComplete(taskResult: Any?) {
        val cdnPrefix = SharedPrefUtil(activity).getGenericString("CDN_PREFIX")

        if (taskResult != null) {
            val imgPath = StringBuilder()
                .append(cdnPrefix)
                .append(taskResult.toString())
                .append(imageSuffix)
                .toString()
            activity.cachedText = imgPath
            // The same placeholder drawable shows while loading and on failure.
            Glide.with(activity)
                .load(imgPath)
                .placeholder(R.drawable.photo_placeholder_new)
                .error(R.drawable.photo_placeholder_new)
                .into(activity.binding.psyImg)
        }
    }
}
