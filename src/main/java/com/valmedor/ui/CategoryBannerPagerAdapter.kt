/*
 * Builds the pages of a ViewPager, one per question in dataList, each showing the question text
 * over the category banner image. Every page is inflated fresh in instantiateItem, added to the
 * container and returned as its own key, then removed again in destroyItem. The banner is loaded
 * with Glide from the CDN prefix stored in shared preferences, except for two category types that
 * use bundled drawables.
 */
package com.valmedor.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.valmedor.model.response.CdnCategoryBannerModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Constants

class CategoryBannerPagerAdapter(
    private val context: FragmentActivity,
    private val categoryType: Int,
    private val dataList: ArrayList<CdnCategoryBannerModel.Category.Question>,
    private var categoryBannerImage: String) : PagerAdapter() {

    /** The banner image of the category, shown behind the questions. */
    var bannerImage: String
        get() = categoryBannerImage
        set(value) {
            categoryBannerImage = value
        }

    override fun getCount(): Int {
        return dataList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page view itself is the key returned by instantiateItem, so an identity comparison
        // is enough.
        return view === `object`
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, so a new bannerImage or a
        // changed question list shows up on pages already created.
        return POSITION_NONE
    }

    @SuppressLint("ResourceType")
    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView: View = inflater.inflate(R.layout.category_banners_slider_item, null)

        val categoryBannerImageLayout = itemView.findViewById<RelativeLayout>(R.id.rl_category_banner)
        val offerBannerImageLayout = itemView.findViewById<RelativeLayout>(R.id.rl_offer_banner)
        val bannerImageView = itemView.findViewById<ImageView>(R.id.iv_banner)
        val bannerText = itemView.findViewById<TextView>(R.id.text_content)

        // Every page shows the category layout and hides the offer layout.
        categoryBannerImageLayout.visibility = VISIBLE
        offerBannerImageLayout.visibility = GONE

        bannerText.text = dataList[position].q

        val cdnPrefix: String =
            SharedPrefUtil(context).getGenericString("CDN_PREFIX")
        // For example, prefix P and image b.png give P/categories/categories_banner/b.png.
        val image = cdnPrefix + "/categories/categories_banner/" + categoryBannerImage

        var drawableGlide = image as Any
        val glObj = Glide.with(context)
         // Type 0 and Constants.noExpertId load bundled icons, and any other type loads the remote
         // URL built above.
         if(categoryType == 0) {
             drawableGlide = R.drawable.all_tab_icon
         } else if (categoryType == Constants.noExpertId) {
             drawableGlide = R.drawable.premium_tab_icon
         }
        val glide =
            glObj.`as`(Drawable::class.java).load(drawableGlide).centerCrop().diskCacheStrategy(
                DiskCacheStrategy.ALL
            ).placeholder(R.drawable.ic_baseline_image_24)
        // Corners are rounded by the _10sdp dimension in pixels, applied to the request built
        // above.
        val corners = RoundedCorners(context.resources.getDimensionPixelSize(R.dimen._10sdp))
        val reqOptionss = RequestOptions().transform(corners)
        glide.apply(reqOptionss).into(bannerImageView)

        // Index 0 inserts the page first among the container's children.
        container.addView(itemView, 0)

        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
