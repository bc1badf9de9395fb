/*
 * Supplies ViewPager pages, one per Images entry, and uses each inflated page view as its own key
 * object. Image entries load prefix plus mediaUrl through Glide, with placeholder and error
 * drawables. Video entries show a bundled thumbnail and a play icon instead. Tapping any page
 * hands its position, the prefix and the whole list to the VideoListener. Pages are attached in
 * instantiateItem and detached in destroyItem.
 */
package com.valmedor.gemsservice.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.valmedor.expertgallery.DefaultMediaType
import com.valmedor.model.response.Images
import com.valmedor.tarot.card.reading.numerology.R
import java.util.ArrayList

class ProductImagesAdapter(
    val prefix: String,
    val images: ArrayList<Images>,
    private val context: Context,
    val videoListener: VideoListener
) : PagerAdapter() {
    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // This works because instantiateItem returns the page view itself as the key.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, so the page is attached by hand with addView below.
        val itemView = layoutInflater.inflate(R.layout.gem_product_image_item, null)
        val ivImages = itemView.findViewById<ImageView>(R.id.image)
        val ivPlay = itemView.findViewById<ImageView>(R.id.ivPlay)
        // The URL is built for every entry but loaded only for non-video entries.
        val imageUrl = prefix + images[position].mediaUrl
        Glide.with(context)
            .`as`(Drawable::class.java)
            .load(if (images[position].mediaType == DefaultMediaType.Video.value) R.drawable.default_gem_video_thumbnail else imageUrl)
            .placeholder(R.drawable.puja_loading)
            .error(R.drawable.noimagefound)
            .centerCrop().into(ivImages)

        if (images[position].mediaType == DefaultMediaType.Video.value) {
            ivPlay.visibility = View.VISIBLE
        } else {
            ivPlay.visibility = View.GONE
        }
        itemView.setOnClickListener {
            // The position is captured when the page is created, and the full list is passed so
            // the listener can open media beyond this page.
            videoListener.onVideoSelected(position, prefix, images)
        }

        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key object is the page view, so it can be removed from the container directly.
        container.removeView(`object` as View)
    }
}
