/*
 * Starts playing a video review as soon as the YouTube player reports it is ready.
 */
package com.valmedor.fragments

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class VideoReviewPlayerListener(
    private val videoIds: Array<String>
) : AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        // Loads the second id from the start, so videoIds must hold at least two entries.
        youTubePlayer.loadVideo(videoIds[1], 0f)
    }
}
