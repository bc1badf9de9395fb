/*
 * Binds each session item in channelList to a card that shows the expert name, a trimmed
 * description, a start-time label, the expert picture, a banner and status-dependent groups and
 * buttons. onCreateViewHolder inflates the card and ViewHolder binds its views once, and
 * onBindViewHolder fills them from the item at the given position. For live items that carry a
 * preview, a one-shot gif replaces the static picture after a delay and hands the picture back
 * when it finishes. Taps on the card and on the notify button are passed to OnItemClickListener.
 */
package com.valmedor.agora.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.anytimeastro.livesessions.databinding.ItemViewAllLiveAstroLayoutBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valmedor.agora.enums.AstroStatus
import com.valmedor.agora.helper.LiveSessionConstants
import com.valmedor.agora.model.LiveAstroScheduledItems
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.Utils
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * channelList is read on every bind and again inside the delayed gif task, which compares the item
 * there against the one it was bound to.
 */
class LiveAstrologersListAdapter(
    private var channelList: ArrayList<LiveAstroScheduledItems>,
    val context: Context,
    var clickListener: OnItemClickListener
) : RecyclerView.Adapter<LiveAstrologersListAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return channelList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_view_all_live_astro_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val channelItems = channelList[position]

        //Expert Name
        holder.binding.tvExpertName.text = channelItems.expnme

        //short description
        holder.binding.tvCategory.text = channelItems.desc?.trim() ?: ""

        //Time Label
        holder.binding.tvStartTime.text = if (channelItems.isPujaSession) {
            // Puja items use lschfrm directly as milliseconds, while other items treat it as
            // seconds. A null lschfrm becomes 0, which is not today and so falls through to the
            // fixed date pattern.
            val startDate: Long = channelItems.lschfrm ?: 0L
            if (DateUtils.isToday(startDate)) {
                // The relative string is only used when the start falls on the current day; other
                // days get the fixed pattern.
                DateUtils.getRelativeDateTimeString(
                    context, channelItems.lschfrm ?: 0L, DateUtils.DAY_IN_MILLIS,
                    DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE
                )
            } else {
                Utils.formatDateWithPattern(
                    channelItems.lschfrm ?: 0L,
                    DateFormatterEnum.PUJA_DATE_FORMAT.value
                )
            }
        } else {
            val calendar = Calendar.getInstance(Locale.ENGLISH)
            // Converts seconds to milliseconds: for example 1700000000 becomes 1700000000000. A
            // null value skips the multiplication and gives 0.
            calendar.timeInMillis = channelItems.lschfrm?.times(1000) ?: 0L
            val timeInMillis = calendar.timeInMillis
            if (DateUtils.isToday(timeInMillis)) {
                DateUtils.getRelativeDateTimeString(
                    context, timeInMillis, DateUtils.DAY_IN_MILLIS,
                    DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE
                )
            } else {
                Utils.formatDateWithPattern(timeInMillis, DateFormatterEnum.PUJA_DATE_FORMAT.value)
            }
        }


        // A puja thumbnail is already a full URL. Other thumbnails are joined onto the psychic
        // image prefix as expid/lsthumb. With no thumbnail, the @expert_id@ token in the expert
        // image template is replaced, and a null expid gives "0".
        val postImageUrl: String

        var gifImageUrl = ""

        if (!TextUtils.isEmpty(channelItems.lsthumb)) {
            if (channelItems.isPujaSession) {
                postImageUrl = channelItems.lsthumb ?: ""
            } else {
                postImageUrl =
                    LiveSessionConstants.getPsychicImagePrefixUrl(context) + "${channelItems.expid}/${channelItems.lsthumb}"
            }
        } else {
            postImageUrl = Constants.EXPERT_IMAGE_URL
                .replace("@expert_id@", (channelItems.expid ?: 0).toString())

        }

        Glide.with(context).load(postImageUrl)
            .placeholder(R.mipmap.img_placeholder_expert)
            .error(R.mipmap.img_placeholder_expert)
            .into(holder.binding.ivPic)


        // The preview URL is only built when the status equals the Live status and lspre is
        // non-empty; otherwise it stays empty and no gif is scheduled.
        val status = channelItems.cstatus
        val loadingAnimationStatus = AstroStatus.Live.status

        if (status != null && status == loadingAnimationStatus) {
            if (!TextUtils.isEmpty(channelItems.lspre)) {
                gifImageUrl =
                    LiveSessionConstants.getPsychicImagePrefixUrl(context) + "${channelItems.expid}/${channelItems.lspre}"
            }
        }


        try {
            // Views are recycled, so the else branch resets both image views to the static-picture
            // state that an earlier live bind may have changed.
            if (gifImageUrl != "" && !TextUtils.isEmpty(gifImageUrl)) {

                // The static picture stays visible for 1600 ms before the gif swap. Handler() is
                // bound to the looper of the calling thread, which is the thread running
                // onBindViewHolder.
                Handler().postDelayed({
                    // If the holder was recycled for another item, or has no position (-1, so
                    // getOrNull returns null), the swap is skipped. The check compares references,
                    // so an equal but different object also skips.
                    if (channelList.getOrNull(holder.adapterPosition) !== channelItems) return@postDelayed
                    holder.binding.ivPic.visibility = View.GONE
                    holder.binding.ivGifPic.visibility = View.VISIBLE
                    // Loads through the application context rather than the adapter's context.
                    Glide.with(context.applicationContext)
                        .asGif()
                        .load(gifImageUrl)
                        .listener(object : RequestListener<GifDrawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<GifDrawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide show the error drawable in ivGifPic.
                                // The static picture stays hidden because no animation end
                                // follows.
                                return false
                            }

                            override fun onResourceReady(
                                resource: GifDrawable,
                                model: Any,
                                target: Target<GifDrawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Limiting the gif to one loop is what makes onAnimationEnd fire,
                                // so the card returns to its static picture.
                                resource.setLoopCount(1)
                                val animationCallback: Animatable2Compat.AnimationCallback =
                                    object : Animatable2Compat.AnimationCallback() {
                                        override fun onAnimationEnd(drawable: Drawable) {
                                            // Reverses the swap made in the delayed task, using
                                            // the holder captured at bind time.
                                            holder.binding.ivPic.visibility = View.VISIBLE
                                            holder.binding.ivGifPic.visibility = View.GONE

                                        }
                                    }

                                // show the static picture again once the single gif loop ends
                                resource.registerAnimationCallback(animationCallback)

                                // Returning false lets Glide put the drawable into ivGifPic and
                                // start it as usual.
                                return false
                            }

                        })
                        .placeholder(R.mipmap.img_placeholder_expert)
                        .error(R.mipmap.img_placeholder_expert)

                        .into(holder.binding.ivGifPic)
                }, 1600L)


            } else {
                holder.binding.ivPic.visibility = View.VISIBLE
                holder.binding.ivGifPic.visibility = View.GONE
            }

        } catch (e: Exception) {
            // Any exception thrown while scheduling the swap is only printed, and binding
            // continues with the banner and status views.
            e.printStackTrace()
        }

        //banner image
        Glide.with(context)
            .asDrawable()
            .load(if (channelItems.isPujaSession) R.drawable.live_puja_bg else AppPref.getCdnBaseUrl(context) + channelItems.cimg)
            .centerCrop()
            .placeholder(if (channelItems.isPujaSession) R.drawable.puja_banner else R.mipmap.img_placeholder_expert_bg)
            .error(if (channelItems.isPujaSession) R.drawable.puja_banner else R.mipmap.img_placeholder_expert_bg)
            .into(holder.binding.ivThumbnail)

        //status views visibility
        when (channelItems.cstatus) {
            // Only a Live item shows the join button; every other status shows the notify button
            // instead.
            AstroStatus.Live.status -> {
                holder.binding.llCompleted.visibility = View.GONE
                holder.binding.llLive.visibility = View.VISIBLE
                holder.binding.llScheduled.visibility = View.GONE

                holder.binding.tvJoin.visibility = View.VISIBLE
                holder.binding.tvNotify.visibility = View.GONE
            }

            AstroStatus.Completed.status -> {
                holder.binding.llCompleted.visibility = View.VISIBLE
                holder.binding.llLive.visibility = View.GONE
                holder.binding.llScheduled.visibility = View.GONE

                holder.binding.tvJoin.visibility = View.GONE
                holder.binding.tvNotify.visibility = View.VISIBLE
            }

            AstroStatus.Schedule.status -> {
                holder.binding.llCompleted.visibility = View.GONE
                holder.binding.llLive.visibility = View.GONE
                holder.binding.llScheduled.visibility = View.VISIBLE

                holder.binding.tvJoin.visibility = View.GONE
                holder.binding.tvNotify.visibility = View.VISIBLE
            }

            else -> {
                holder.binding.llCompleted.visibility = View.GONE
                holder.binding.llLive.visibility = View.GONE
                holder.binding.llScheduled.visibility = View.VISIBLE

                holder.binding.tvJoin.visibility = View.GONE
                holder.binding.tvNotify.visibility = View.VISIBLE
            }
        }

        //item click
        holder.binding.root.setOnClickListener {
            // Passes the position captured when this row was bound, not the holder's current
            // position.
            clickListener.onClick(
                position, channelItems.chnlid.toString(), channelItems.expid, channelItems.expnme, channelItems.schdt
            )
        }

        //notify click
        holder.binding.tvNotify.setOnClickListener {
            // Hands the whole bound item to the listener so it can act on the session shown.
            clickListener.onNotifyClick(position, channelItems)
        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds the views once per holder, so each rebind reuses the same binding.
         */
        val binding: ItemViewAllLiveAstroLayoutBinding = ItemViewAllLiveAstroLayoutBinding.bind(itemView)
    }


    /**
     * The card tap reports only the channel id, expert id, name and schdt; the notify tap reports
     * the whole item.
     */
    interface OnItemClickListener {
        fun onClick(position: Int?, channel_id: String?, eid: Int?, eName: String?, schdt: String?)

        fun onNotifyClick(position: Int?, item: LiveAstroScheduledItems)
    }
}
