/*
 * Binds blog entries to cards that show a title, an author, a publish date and a rounded thumbnail
 * loaded with Glide. The list may hold null entries. These get their own view type and bind with
 * empty text and the placeholder image. A click on any row is passed to ClickActionHandler
 * together with that row's entry.
 */
package com.valmedor.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickActionHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.valmedor.activities.BlogListActivity
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.databinding.BlogListItemViewBinding
import com.valmedor.model.response.ResData
import com.valmedor.tarot.card.reading.numerology.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BlogListAdapter(val activity: BlogListActivity,
    val dataBlog:ArrayList<ResData?>):RecyclerView.Adapter<BlogListViewHolder>() {

    val trackingEvent = CleverTapTrackingEvent(activity)

    override fun getItemCount(): Int {
        return dataBlog.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogListViewHolder {
        val itemView : View =
            LayoutInflater.from(activity).inflate(R.layout.blog_list_item_view, parent, false)
        return BlogListViewHolder(BlogListItemViewBinding.bind(itemView))
    }

    /**
     * A null entry gives view type 1 and any other entry gives 0. onCreateViewHolder ignores
     * viewType, so both types inflate the same layout.
     */
    override fun getItemViewType(position: Int): Int =
        when (dataBlog[position] == null) {
            true -> 1
            else -> 0
        }

    override fun onBindViewHolder(holder: BlogListViewHolder, position: Int) {
        holder.apply {
            val data = dataBlog[position]
            blogName.text = data?.header
            bloggerName.text = data?.author


            // A null publishDate becomes the text "null", which fails to parse. The ParseException
            // is caught and the date label is set to an empty string.
            val strDate= "${data?.publishDate}"
            val 	inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            var output = ""
            try {
                // DateFormat.parse reads only the leading yyyy-MM-dd part and ignores anything
                // after it. Formatting with the same pattern therefore keeps just the date portion
                // of a longer timestamp.
                val date: Date = inputFormat.parse(strDate)!!
                val outputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                output = outputFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            publishDate.text=output
            try {
                val url: String? = data?.imagePath
                // Only URLs ending in .png, .jpg or .jpeg are loaded, and the check ignores case.
                // Each load rounds the corners by _10sdp, caches the transformed resource on disk,
                // bypasses the memory cache and shows the placeholder while loading or on error.
                if (url != null && (url.endsWith(".png", true) || url.endsWith(".jpg", true) || url.endsWith(".jpeg", true))) {
                    Glide.with(activity.applicationContext)
                        .load(data?.imagePath)
                        .apply(RequestOptions().transform(RoundedCorners(activity.resources.getDimensionPixelSize(R.dimen._10sdp))))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(true)
                        .placeholder(R.mipmap.image_placeholder)
                        .error(R.mipmap.image_placeholder)
                        .into(blogImage)
                } else {
                    // Clearing cancels any pending Glide load into this recycled view, so an image
                    // requested for an earlier row cannot replace the placeholder later.
                    Glide.with(activity.applicationContext).clear(blogImage)
                    blogImage.setImageResource(R.mipmap.image_placeholder)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // The row's entry is handed to the handler as it is, and it may be null.
            itemView.setOnClickListener(ClickActionHandler(8,this@BlogListAdapter,data))
        }
    }

}
