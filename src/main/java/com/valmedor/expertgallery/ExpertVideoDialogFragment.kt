/*
 * Plays one video from a URL stored in the fragment arguments inside a dialog. onCreateView binds
 * the views, builds the player, attaches it to the PlayerView and dismisses the dialog when
 * playback ends or fails. Dismissing or cancelling releases the player and clears the field, while
 * pause and resume only toggle playWhenReady. Resume starts playback only while
 * Constants.isHoroscopeLoaded is false.
 */
package com.valmedor.expertgallery

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.callbacks.DispatchClickListener
import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.valmedor.databinding.ExpertVideoDialogLayoutBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import com.valmedor.util.UtilsKotlin

class ExpertVideoDialogFragment() : DialogFragment() {
    // The url is kept in the arguments, so the framework can make the dialog again after a rotation or a process restore.
    constructor(url: String) : this() { arguments = Bundle().apply { putString("url", url) } }
    /**
     * Read from the arguments on each access; it throws if no arguments were set or the "url" key
     * is absent.
     */
    val url: String get() = requireArguments().getString("url")!!
    private lateinit var binding : ExpertVideoDialogLayoutBinding
    /**
     * Null before the view is created and after the dialog is dismissed or cancelled.
     */
    var player: SimpleExoPlayer? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.expert_video_dialog_layout, null)
        // Binds the dialog views, reporting the first required view that is missing
        var missingId = R.id.iv_full_screen
        val ivFullScreen: AppCompatImageView? = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_full_screen)
        if (ivFullScreen != null) {
            missingId = R.id.pv_exp_status
            val pvExpStatus: PlayerView? = ViewBindings.findChildViewById<PlayerView>(view, R.id.pv_exp_status)
            if (pvExpStatus != null) {
                binding = ExpertVideoDialogLayoutBinding(view as ConstraintLayout, ivFullScreen, pvExpStatus)
                // A new player is built each time the view is created, from the url in the
                // arguments.
                this.player = UtilsKotlin.buildExoPlayer(requireContext(), url, 0)
                binding.pvExpStatus.apply {
                    // The qualifier is needed because inside apply a bare player would mean the
                    // PlayerView's own property.
                    player = this@ExpertVideoDialogFragment.player
                    setKeepScreenOn(true)
                    binding.pvExpStatus.hideController()
                }
                // Ending or failing dismisses the dialog, which leads to onDismiss releasing the
                // player.
                this.player?.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(state: Int) {
                        if (state == Player.STATE_ENDED)
                            dismiss()
                    }

                    override fun onPlayerError(error: PlaybackException) {

                        dismiss()

                    }
                })
                // The full-screen icon goes on playing in ExpertGalleryActivity.
                binding.ivFullScreen.setOnClickListener(DispatchClickListener(this, 6))
                return binding.root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The field is cleared after release so that a later onPause or onResume does not touch a
        // released player.
        UtilsKotlin.releasePlayer(player)
        player = null
        super.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        // A cancel by back press or outside touch also releases the player; this override does not
        // call super.
        UtilsKotlin.releasePlayer(player)
        player = null
    }

    override fun onResume() {
        super.onResume()
        if (!Constants.isHoroscopeLoaded)
            player?.playWhenReady = true
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops playback but keeps the player and its position for onResume.
        player?.playWhenReady = false
    }
}
