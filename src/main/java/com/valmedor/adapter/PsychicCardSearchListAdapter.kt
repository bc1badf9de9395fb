/*
 * Shows recent psychic search results as rows with a name, a title and a profile image, and takes
 * each row's data from two parallel lists at the same adapter position. onCreateViewHolder
 * inflates one row layout for every position, and onBindViewHolder fills a row only when its entry
 * in items is non-null, reading the matching entry of arrAdapterValues. A tap hands both entries
 * for the tapped row to the activity's saveAndOpenProfile. Both lists must stay the same length
 * and in step, because a position taken from items is also used to index arrAdapterValues.
 */
package com.valmedor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valmedor.activities.RecentSearchActivity
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.databinding.ItemsRecentSearchBinding
import com.valmedor.model.PsychicAdapterValue
import com.valmedor.model.response.Items
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil

class PsychicCardSearchListAdapter(
    val items: ArrayList<Items?>,
    val arrAdapterValues: ArrayList<PsychicAdapterValue?>,
    val context: RecentSearchActivity,
    val onItemClick: RecentSearchActivity,
) :
    RecyclerView.Adapter<ViewHolderPsychicCardList>() {
    var sharedPrefUtil: SharedPrefUtil? = null
    var cleverTapTrackingEvent: CleverTapTrackingEvent? = null
    var otherCurrency: String = ""
    var indianCurrency: String = ""
    var currencySymbol: String = ""
    var indianRate: Float = 0f
    var callAvailabilityPriority: Int = 0
    private val TAG = PsychicCardSearchListAdapter::class.simpleName
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Uses the numeric eid as a stable id; any exception, including one from a null entry at this
     * position, falls back to the default id.
     */
    override fun getItemId(position: Int): Long {
        return try {
            items[position]!!.eid.toLong()
        } catch (e: Exception) {
            super.getItemId(position)
        }
    }

    /**
     * Null entries report type 1, but onCreateViewHolder never reads the type, so they get the
     * same row layout and onBindViewHolder leaves them unbound.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] == null) {
            1
        } else {
            0
        }
    }


    override fun onBindViewHolder(holder: ViewHolderPsychicCardList, position: Int) {
        if (items[holder.absoluteAdapterPosition] != null) {
            val binding = holder.binding
            binding.nameTv.text = items[holder.absoluteAdapterPosition]?.edn?.trim()
            holder.itemView.setOnClickListener {
                // Reads the position at tap time rather than bind time, so the click follows the
                // row if items shift after binding.
                val cardPosition = holder.absoluteAdapterPosition
                onItemClick.saveAndOpenProfile(items[cardPosition]!!, arrAdapterValues[cardPosition])
            }

            binding.descriptionTv.text = arrAdapterValues[holder.absoluteAdapterPosition]!!.title

            try {
                // Only the exact lowercase text "null" in detail selects the placeholder directly;
                // any other value goes to Glide, which shows the same placeholder while loading
                // and on error.
                val value =
                    arrAdapterValues[holder.absoluteAdapterPosition]!!.detail.equals("null", false)
                val imageView = binding.profileImage
                if (value) {
                    imageView.setImageResource(R.drawable.ic_placeholder_new)
                } else {
                    Glide.with(context.applicationContext)
                        .load(arrAdapterValues[holder.absoluteAdapterPosition]!!.detail)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_placeholder_new)
                        .error(R.drawable.ic_placeholder_new)
                        .dontAnimate()
                        .into(imageView) // Load the image into the ImageView
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderPsychicCardList {
        val view = LayoutInflater.from(context).inflate(R.layout.items_recent_search, parent, false)
        val binding = ItemsRecentSearchBinding.bind(view)
        return ViewHolderPsychicCardList(binding)
    }
}
