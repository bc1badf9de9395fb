package com.valmedor.expertgallery

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.DispatchClickListener
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.valmedor.databinding.ExpertVideoDialogLayoutBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.UtilsKotlin

/**
 * Full-screen player for a gallery video. ExpertVideoDialogFragment opens it with the extras
 * "videoUrl" and "duration" (the position in ms the dialog had reached), and playback goes on
 * from there. The icon above the player closes the screen; so does the end of the video.
 */
class ExpertGalleryActivity : AppCompatActivity() {
    private lateinit var binding: ExpertVideoDialogLayoutBinding
    private var player: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExpertVideoDialogLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val url = intent.getStringExtra("videoUrl").orEmpty()
        val position = intent.getLongExtra("duration", 0L)
        if (url.isEmpty()) {
            finish()
            return
        }
        player = UtilsKotlin.buildExoPlayer(this, url, position)
        binding.pvExpStatus.player = player
        binding.pvExpStatus.keepScreenOn = true
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) finish()
            }
        })
        // The icon leaves the full screen here.
        binding.ivFullScreen.setImageResource(R.drawable.exo_icon_fullscreen_exit)
        binding.ivFullScreen.setOnClickListener(DispatchClickListener(this, 5))
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    override fun onDestroy() {
        UtilsKotlin.releasePlayer(player)
        player = null
        super.onDestroy()
    }
}
