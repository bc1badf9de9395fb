/*
 * Shows gallery entries as full-size pages, one per item in galleryItems, each cast to PsyGlry and
 * bound by its mdt value as an image, a video or a YouTube link. Images get zoom; videos and links
 * get a play button whose click either opens the link in another app or builds an ExoPlayer and
 * attaches it to that page's PlayerView. The adapter keeps one player field for all pages: a new
 * tap releases the previous player, and a recycled page releases it only if that page's PlayerView
 * holds it. Thumbnails are loaded into the image view with Glide on every bind.
 */
package com.valmedor.expertgallery

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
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
import com.valmedor.databinding.ExpertImageViewPagerItemBinding
import com.valmedor.model.response.PsyGlry
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.UtilsKotlin
import com.valmedor.zoomage.ZoomageView
import java.util.ArrayList

/**
 * galleryItems is typed Any, but every element must be a PsyGlry or binding throws
 * ClassCastException; imageUrl and videoUrl are prefixes joined with the item's eid and path.
 */
class ExpertImageViewPagerAdapter(private val galleryItems: ArrayList<Any>, private val context: Context, private val imageUrl: String, private val videoUrl: String) : RecyclerView.Adapter<ExpertImageViewPagerAdapter.VH>(){

    override fun getItemCount(): Int = galleryItems.size

    /**
     * At most one player is held here, so starting a video on one page stops any video playing on
     * another.
     */
    private var player: SimpleExoPlayer? = null

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = galleryItems[holder.absoluteAdapterPosition] as PsyGlry

        // Holders are reused, so visibility and zoom are reset before the branches below set them
        // for this item.
        holder.binding.ivPic.visibility = View.VISIBLE
        holder.binding.pvExpStatus.visibility = View.GONE

        holder.binding.play.visibility = View.GONE
        holder.binding.ivPic.reset()

        val mediaPath: String
        // mdt carries the media type. An image path is built under imageUrl. For example,
        // imageUrl "img/", eid 7 and mdp " a.jpg" give "img/7/a.jpg".
        if (item.mdt == DefaultMediaType.Image.value) {
            holder.binding.ivPic.setDoubleTapToZoom(true)
            holder.binding.ivPic.setZoomable(true)
            mediaPath = "$imageUrl${item.eid}/${item.mdp.trim()}"
        } else if (item.mdt == DefaultMediaType.Video.value) {
            holder.binding.play.apply {
                setImageResource(R.drawable.play_circle_outline)
                visibility = View.VISIBLE
            }
            holder.binding.ivPic.apply {
                setDoubleTapToZoom(false)
                setZoomable(false)
            }
            mediaPath = "$videoUrl${item.eid}/${item.mdp.trim()}"

        } else {
            holder.binding.play.apply {
                setImageResource(R.drawable.ic_youtube)
                visibility = View.VISIBLE
            }
            holder.binding.ivPic.apply {
                setDoubleTapToZoom(false)
                setZoomable(false)
            }
            mediaPath = item.mdp.trim()
        }

        holder.binding.play.setOnClickListener {
            when (item.mdt) {
                DefaultMediaType.YouTubeVideo.value -> {
                    // FLAG_ACTIVITY_NEW_TASK is needed because the adapter's context need not be
                    // an Activity.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mediaPath)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                DefaultMediaType.Image.value -> holder.binding.ivPic.visibility = View.VISIBLE
                else -> {
                    // Any mdt that is neither YouTube nor Image plays in place, with the thumbnail
                    // hidden behind the player.
                    holder.binding.ivPic.visibility = View.GONE
                    val mediaItem = MediaItem.fromUri(Uri.parse(mediaPath))
                    // The earlier player is released first, so only one exists at a time.
                    UtilsKotlin.releasePlayer(player)
                    // The player starts by itself once prepared, at normal speed, without repeat;
                    // false keeps setMediaItem from resetting the start position.
                    player = SimpleExoPlayer.Builder(context).build().apply {
                        playWhenReady = true
                        playbackParameters = PlaybackParameters(1f)
                        setMediaItem(mediaItem, false)
                        repeatMode = Player.REPEAT_MODE_OFF
                        prepare()
                        addListener(object : Player.Listener {
                            override fun onPlaybackStateChanged(state: Int) {
                                if (state == Player.STATE_ENDED) {
                                    UtilsKotlin.releasePlayer(this@apply)
                                    // The field is cleared only if it still points at this player,
                                    // because a later tap may already have replaced it.
                                    if (this@ExpertImageViewPagerAdapter.player === this@apply) this@ExpertImageViewPagerAdapter.player = null
                                    holder.binding.play.visibility = View.VISIBLE
                                    holder.binding.ivPic.visibility = View.VISIBLE
                                    holder.binding.pvExpStatus.visibility = View.INVISIBLE
                                }
                                // On idle or error the player is released and cleared the same
                                // way, but the views stay as they are.
                                if (state == Player.STATE_IDLE) {
                                    UtilsKotlin.releasePlayer(this@apply)
                                    if (this@ExpertImageViewPagerAdapter.player === this@apply) this@ExpertImageViewPagerAdapter.player = null
                                }
                            }

                            override fun onPlayerError(error: PlaybackException) {
                                UtilsKotlin.releasePlayer(this@apply)
                                if (this@ExpertImageViewPagerAdapter.player === this@apply) this@ExpertImageViewPagerAdapter.player = null
                            }
                        })
                    }
                    // Attaching the player to this holder's view is what onViewRecycled checks to
                    // decide ownership.
                    holder.binding.pvExpStatus.player = player
                    holder.binding.pvExpStatus.visibility = View.VISIBLE
                }
            }
        }
        // For example, medtmb "Gem" picks a bundled drawable, medtmb "t.jpg" with eid 7 gives
        // imageUrl + "7/t.jpg", and an empty medtmb falls back to a YouTube thumbnail URL or to
        // the media path itself.
        val thumbnailUrl = if (item.medtmb.isNotEmpty()) {
            if (item.medtmb == "Gem") R.drawable.default_gem_video_thumbnail
            else "$imageUrl${item.eid}/${item.medtmb.trim()}"
        } else
            if (item.mdt == DefaultMediaType.YouTubeVideo.value) UtilsKotlin.youtubeThumbnailUrl(mediaPath.trim())
            else mediaPath.trim()
        // Loading as Drawable lets the same call take either a resource id or a URL string.
        Glide.with(context).`as`(Drawable::class.java).load(thumbnailUrl).placeholder(R.drawable.photo_placeholder_new).into(holder.binding.ivPic)
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        // The shared player is released only when this recycled page owns it; the view is detached
        // in every case.
        if (player != null && holder.binding.pvExpStatus.player === player) {
            UtilsKotlin.releasePlayer(player)
            player = null
        }
        holder.binding.pvExpStatus.player = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Inflating without a parent drops the root's layout params, so MATCH_PARENT is set by
        // hand to make each page fill the pager.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.expert_image_view_pager_item, null)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Binds the item views, reporting the first required view that is missing
        var missingId = R.id.iv_pic
        val ivPic: ZoomageView? = ViewBindings.findChildViewById<ZoomageView>(view, R.id.iv_pic)
        if (ivPic != null) {
            missingId = R.id.play
            val play: AppCompatImageView? = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.play)
            if (play != null) {
                missingId = R.id.pv_exp_status
                val pvExpStatus: PlayerView? = ViewBindings.findChildViewById<PlayerView>(view, R.id.pv_exp_status)
                if (pvExpStatus != null) {
                    return VH(ExpertImageViewPagerItemBinding(view as RelativeLayout, ivPic, play, pvExpStatus))
                }
            }
        }
        // Reports the resource name of the first view that was not found, using the id saved in
        // missingId.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class VH(val binding: ExpertImageViewPagerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
