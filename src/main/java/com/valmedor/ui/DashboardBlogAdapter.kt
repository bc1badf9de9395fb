/*
 * Lists blog entries as cards showing header, short content and an image loaded with Glide.
 * onCreateViewHolder builds a DashboardBlogListItemBinding by hand and wraps it in
 * DashboardBlogViewHolder, which onBindViewHolder then fills from a ResData. Null list entries are
 * allowed: they bind empty texts and the placeholder image. The read-more area and the whole row
 * each get their own click handler.
 */
package com.valmedor.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks2.NavigationClickListener
import app.listeners.ClickActionHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.databinding.DashboardBlogListItemBinding
import com.valmedor.model.response.ResData
import com.valmedor.tarot.card.reading.numerology.R

class DashboardBlogAdapter(
    val context: Context,
    val blogs: ArrayList<*>
) : RecyclerView.Adapter<DashboardBlogViewHolder>() {
    val trackingEvent: CleverTapTrackingEvent = CleverTapTrackingEvent(context)

    override fun getItemCount() = blogs.size

    /**
     * Null entries report type 1 and others 0, but onCreateViewHolder ignores the type and
     * inflates the same layout for both.
     */
    override fun getItemViewType(position: Int): Int {
        return if (blogs[position] == null) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: DashboardBlogViewHolder, position: Int) {
        val item: ResData? = blogs[position] as ResData?
        holder.nameText.text = item?.header
        holder.descText.text = item?.shortContent
        // Action code 10 with this adapter and the bound item, which may be null.
        val clickEvent = ClickActionHandler(
            10,
            this,
            item
        )
        holder.readMoreLayout.setOnClickListener(clickEvent)
        val ivView: ImageView = holder.image
        try {
            val banner = item?.imagePath
            // Only paths ending in .png, .jpg or .jpeg, in any letter case, are loaded; a .webp or
            // null path shows the placeholder directly.
            if (banner != null && (banner.endsWith(".png", true) ||
                        banner.endsWith(".jpg", true) ||
                        banner.endsWith(".jpeg", true))
            ) {
                // Corner radius is the _10sdp dimension in pixels. The memory cache is skipped
                // while transformed results are kept on disk, and the placeholder covers both
                // loading and failure.
                Glide.with(context.applicationContext)
                    .load(banner)
                    .apply(RequestOptions().transform(RoundedCorners(context.resources.getDimensionPixelSize(R.dimen._10sdp))))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.image_placeholder)
                    .error(R.mipmap.image_placeholder)
                    .into(ivView)
            } else {
                ivView.setImageResource(R.mipmap.image_placeholder)
            }
        } catch (e: Exception) {
            // A failure while starting the load is only logged; the row still gets its click
            // listener below.
            e.printStackTrace()
        }
        // Set after the read-more listener, so taps outside the read-more area go to
        // NavigationClickListener with 0.
        holder.itemView.setOnClickListener(NavigationClickListener(0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardBlogViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view: View = layoutInflater.inflate(R.layout.dashboard_blog_list_item, parent, false)
        // id of the child looked up last, reported if it is missing
        var missingId = R.id.iv_blog_img
        // Children are checked in a fixed order and missingId is advanced before each lookup, so
        // the exception names the first one absent.
        val blogImage = ViewBindings.findChildViewById<View>(view, R.id.iv_blog_img) as ImageView?
        if (blogImage != null) {
            missingId = R.id.ll_read_more
            val readMore = ViewBindings.findChildViewById<View>(view, R.id.ll_read_more) as LinearLayout?
            if (readMore != null) {
                missingId = R.id.tv_blog_desc
                val blogDesc = ViewBindings.findChildViewById<View>(view, R.id.tv_blog_desc) as TextView?
                if (blogDesc != null) {
                    missingId = R.id.tv_blog_name
                    val blogName = ViewBindings.findChildViewById<View>(view, R.id.tv_blog_name) as TextView?
                    if (blogName != null) {
                        // The inflated root must be a RelativeLayout or this cast throws
                        // ClassCastException.
                        val binding = DashboardBlogListItemBinding(
                            view as RelativeLayout,
                            blogImage,
                            readMore,
                            blogDesc,
                            blogName
                        )
                        val holder =
                            DashboardBlogViewHolder(binding)
                        return holder
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
