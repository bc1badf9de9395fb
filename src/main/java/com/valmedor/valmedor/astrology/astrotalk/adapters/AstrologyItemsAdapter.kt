/*
 * Shows a mixed RecyclerView list of astrology entries and native ads. getItemViewType gives
 * NativeAd elements the ad type and everything else the content type, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills it. Content rows load an icon with Glide, show
 * text and a free ribbon, and pass clicks to the AstrologyFragment. Ad rows fill a native ad view
 * and send their close button to the fragment's bottom sheet.
 */
package com.valmedor.valmedor.astrology.astrotalk.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.valmedor.AppController
import com.valmedor.databinding.FreeReadingNativeAdBinding
import com.valmedor.databinding.ItemAstrologyBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.astrology.AstrologyFragment
import com.valmedor.valmedor.astrology.astrotalk.model.AstrologyItemModel

class AstrologyItemsAdapter(
    private val context: FragmentActivity,
    private val astrologyItemList: ArrayList<Any>,
    private val iAstrologyItemClicked: AstrologyFragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type returned for NativeAd elements and checked in onCreateViewHolder; it must differ
     * from ContentViewHolder.viewType (0) so the two layouts never swap.
     */
    private val adViewType = 1

    override fun getItemCount(): Int {
        return astrologyItemList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (astrologyItemList[position] is NativeAd) {
            adViewType
        } else {
            ContentViewHolder.viewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder) {
            // Every element that is not a NativeAd must be an AstrologyItemModel; any other type
            // makes this cast throw a ClassCastException.
            val astrologyItemModel = astrologyItemList[position] as AstrologyItemModel
            // Glide.with(context) ties the load to the activity's lifecycle, and the placeholder
            // shows until the icon has loaded.
            Glide.with(context).load(astrologyItemModel.astrologyImgIcon)
                .apply(RequestOptions.centerCropTransform()).placeholder(R.drawable.add_icon_new).into(holder.binding.imgIcon)
            holder.binding.tvTitle.text = astrologyItemModel.astrologyItemName
            holder.binding.tvDes.text = astrologyItemModel.astrologyItemDes
            // Comparing with true makes a null free value hide the ribbon just like false; both
            // branches set visibility because a recycled row keeps the previous row's state.
            if (astrologyItemModel.free == true) {
                holder.binding.ribbon.visibility = View.VISIBLE
            } else {
                holder.binding.ribbon.visibility = View.GONE
            }
            holder.binding.rlItem.setOnClickListener {
                iAstrologyItemClicked.onAstrologyItemClicked(context, astrologyItemModel)
            }
        } else if (holder is AdViewHolder) {
            // Binds the shared AppController.astrologyNativeAd, not the NativeAd held in the list
            // at this position.
            val nativeAd: NativeAd = AppController.astrologyNativeAd
            val nativeAdView = holder.binding.rootView
            // Each asset view is registered on the NativeAdView so the ad SDK can track it, and
            // setNativeAd is called last, after the headline and advertiser views are registered.
            nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
            (nativeAdView.headlineView as TextView).text = nativeAd.headline
            (nativeAdView.findViewById(R.id.ad_advertiser) as TextView).text =
                nativeAd.advertiser
            nativeAdView.advertiserView = nativeAdView.findViewById(R.id.ad_advertiser)
            // The close button does not remove the ad row here; it only asks the fragment to show
            // its bottom sheet.
            nativeAdView.findViewById<LinearLayout>(R.id.llClose).setOnClickListener {
                iAstrologyItemClicked.showBottomSheet()
            }
            nativeAdView.setNativeAd(nativeAd)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == adViewType) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.free_reading_native_ad, parent, false)
            return AdViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_astrology, parent, false)
            return ContentViewHolder(view)
        }
    }

    override fun getItemId(position: Int): Long {
        // The ID is the position, so an item's ID changes whenever entries are inserted or removed
        // before it.
        return position.toLong()
    }

    class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: ItemAstrologyBinding

        /**
         * Binds the item_astrology layout of this row.
         */
        init {
            binding = ItemAstrologyBinding.bind(view)
        }

        companion object {
            /**
             * View type of a row that shows an [AstrologyItemModel].
             */
            const val viewType = 0
        }
    }

    class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: FreeReadingNativeAdBinding

        /**
         * Binds the free_reading_native_ad layout of this row.
         */
        init {
            binding = FreeReadingNativeAdBinding.bind(view)
        }

        companion object {
            const val viewType = 0
        }
    }

}
