/*
 * Fills each row of a live-session list with the expert's name, description, thumbnail, status
 * panel and click handler. For live rows that have a preview, binding posts a delayed
 * DispatchRunnable that swaps the static picture for an animated one. ThumbnailRequestListener
 * then limits the animation to one loop, and ThumbnailAnimationCallback shows the static picture
 * again when it ends. Each holder's pendingGif keeps the posted runnable so that a later bind of
 * the same recycled holder can cancel it.
 */
package com.valmedor.agora.adapter

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.anytimeastro.livesessions.databinding.ItemLiveAstroLayoutBinding
import com.bumptech.glide.Glide
import com.valmedor.agora.enums.AstroStatus
import com.valmedor.agora.helper.LiveSessionConstants
import com.valmedor.agora.model.LiveAstroScheduledItems
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants

/**
 * channelList is read by position in both getItemCount and onBindViewHolder, so row indexes always
 * refer to this list.
 */
class ChannelListAdapter(
    private var channelList: ArrayList<LiveAstroScheduledItems>,
    val context: Context,
    var clickListener: OnItemClickListener
) :
    RecyclerView.Adapter<ChannelListAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return channelList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_live_astro_layout, parent, false)
        return ViewHolder(view)
    }

    /**
     * pendingGif is the one delayed swap posted for this holder, or null when none is waiting.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemLiveAstroLayoutBinding =
            ItemLiveAstroLayoutBinding.bind(view)
        var pendingGif: Runnable? = null
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val items = channelList[position]

        holder.binding.tvExpertName.text = items.expnme
        holder.binding.tvCategory.text = items.desc

        //load thumbnail
        var thumbnailUrl = ""
        // Puja sessions use lsthumb as a full URL. Other sessions build prefix + expid + "/" +
        // lsthumb, so expid "42" with lsthumb "a.jpg" gives prefix + "42/a.jpg".
        if (!TextUtils.isEmpty(items.lsthumb)) {
            thumbnailUrl = if (items.isPujaSession) {
                items.lsthumb ?: ""
            } else {
                LiveSessionConstants.getPsychicImagePrefixUrl(context) + items.expid + "/" + items.lsthumb
            }
        } else {
            // With no lsthumb, the expert image template has its @expert_id@ token replaced by
            // expid as a number, or by 0 when expid is null.
            val expertId = items.expid?.toInt() ?: 0
            thumbnailUrl =
                Constants.EXPERT_IMAGE_URL.replace("@expert_id@", expertId.toString())
        }


        // The same placeholder drawable shows while loading and when the load fails.
        Glide.with(context)
            .load(thumbnailUrl)
            .placeholder(R.mipmap.img_placeholder_expert)
            .error(R.mipmap.img_placeholder_expert)
            .into(holder.binding.ivPic)

        //load gif
        var gifUrl = ""
        // An animated preview is built only for rows whose status is Live and whose lspre is
        // non-empty. Otherwise gifUrl stays empty and no swap is scheduled.
        if (items.cstatus != null && items.cstatus == AstroStatus.Live.status && !TextUtils.isEmpty(
                items.lspre
            )
        ) {
            gifUrl = LiveSessionConstants.getPsychicImagePrefixUrl(context) + items.expid + "/" +
                    items.lspre
        }
        try {

            // A recycled holder may still have a swap queued from its previous row. Cancelling it
            // stops that row's animation from appearing in this row 1600 ms later.
            holder.pendingGif?.let { holder.itemView.removeCallbacks(it) }
            holder.pendingGif = null
            if (!TextUtils.isEmpty(gifUrl)) {
                // Both branches reset to the static picture because a recycled view may still be
                // showing the animation view.
                holder.binding.ivPic.visibility = View.VISIBLE
                holder.binding.ivGifPic.visibility = View.GONE
                // The static thumbnail shows for 1600 ms before the runnable swaps in the
                // animation. The row's view runs it on the UI thread.
                val runnable = DispatchRunnable(holder, this, gifUrl)
                holder.pendingGif = runnable
                holder.itemView.postDelayed(runnable, 1600)
            } else {
                holder.binding.ivPic.visibility = View.VISIBLE
                holder.binding.ivGifPic.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // A null or unrecognised status shows the scheduled panel, the same as Schedule.
        when (items.cstatus) {
            AstroStatus.Live.status -> {
                holder.binding.llLive.visibility = View.VISIBLE
                holder.binding.llScheduled.visibility = View.GONE
                holder.binding.llCompleted.visibility = View.GONE

            }
            AstroStatus.Completed.status -> {
                holder.binding.llLive.visibility = View.GONE
                holder.binding.llScheduled.visibility = View.GONE
                holder.binding.llCompleted.visibility = View.VISIBLE

            }
            AstroStatus.Schedule.status -> {
                holder.binding.llLive.visibility = View.GONE
                holder.binding.llScheduled.visibility = View.VISIBLE
                holder.binding.llCompleted.visibility = View.GONE
            }
            else -> {
                holder.binding.llLive.visibility = View.GONE
                holder.binding.llScheduled.visibility = View.VISIBLE
                holder.binding.llCompleted.visibility = View.GONE
            }
        }

        holder.binding.root.setOnClickListener {
            // The listener receives the channel name and the position captured when this row was
            // bound.
            clickListener.onClick(items.cname, position)
        }
    }

    /**
     * Runs on the UI thread through postDelayed. It hides the static view, shows the animation
     * view and loads the preview as a GIF with ThumbnailRequestListener attached.
     */
    internal class DispatchRunnable(
        private val holder: ViewHolder,
        private val adapter: ChannelListAdapter,
        private val thumbnailUrl: String
    ) :
        Runnable {
        override fun run() {
            holder.binding.ivPic.visibility = View.GONE
            holder.binding.ivGifPic.visibility = View.VISIBLE
            Glide.with(adapter.context.applicationContext)
                .asGif()
                .load(thumbnailUrl)
                .listener(ThumbnailRequestListener(holder))
                .placeholder(R.mipmap.img_placeholder_expert)
                .error(R.mipmap.img_placeholder_expert)
                .into(holder.binding.ivGifPic)
        }
    }
    interface OnItemClickListener {
        fun onClick(channel_name: String?, position: Int?)
    }
}
