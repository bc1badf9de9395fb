/*
 * Binds recent searches from two parallel lists: items supplies the name (edn), and
 * arrAdapterValues at the same position supplies the description title and the image location in
 * detail. Glide loads the image into the row, or the row shows a placeholder when there is no
 * image or when setting up the load throws. Tapping a row passes both entries to
 * saveAndOpenProfile on the RecentSearchActivity, which also serves as the Glide context.
 */
package com.valmedor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valmedor.activities.RecentSearchActivity
import com.valmedor.databinding.ItemsRecentSearchBinding
import com.valmedor.model.PsychicAdapterValue
import com.valmedor.model.response.Items
import com.valmedor.tarot.card.reading.numerology.R

class RecentSearchesAdapter(val items: ArrayList<Items?>,
                            val arrAdapterValues: ArrayList<PsychicAdapterValue?>,private val context: RecentSearchActivity,
                            val onItemClick: RecentSearchActivity
) :RecyclerView.Adapter<RecentSearchesAdapter.ViewHolder>() {

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val binding: ItemsRecentSearchBinding = ItemsRecentSearchBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.items_recent_search,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows are bound only when both lists have entries, while the row count comes from items
        // alone.
        if (items.isNotEmpty() && arrAdapterValues.isNotEmpty()){
            holder.binding.descriptionTv.text = arrAdapterValues[holder.absoluteAdapterPosition]?.title ?: ""
            holder.binding.nameTv.text = items[position]?.edn ?: ""

            try {
                // A detail string containing "null" counts as having no image. Clearing Glide
                // first cancels any load still aimed at this recycled ImageView, so that load
                // cannot overwrite the placeholder.
                if (arrAdapterValues[holder.absoluteAdapterPosition]!!.detail.contains("null")){
                    Glide.with(context.applicationContext).clear(holder.binding.profileImage)
                    holder.binding.profileImage.setImageResource(R.drawable.ic_placeholder_new)
                } else {
                    // DiskCacheStrategy.ALL caches both the downloaded data and the resized
                    // result. The same placeholder shows while loading and on error.
                    Glide.with(context.applicationContext).load(arrAdapterValues[holder.absoluteAdapterPosition]!!.detail)
                        .diskCacheStrategy(
                            DiskCacheStrategy.ALL
                        )
                        .placeholder(R.drawable.ic_placeholder_new)
                        .error(R.drawable.ic_placeholder_new)
                        .into(holder.binding.profileImage)
                }
            } catch (e: Exception){
                // Any exception here is only logged, including the one from !! on a null entry.
                // The row then shows the placeholder.
                e.printStackTrace()
                Glide.with(context.applicationContext).clear(holder.binding.profileImage)
                holder.binding.profileImage.setImageResource(R.drawable.ic_placeholder_new)
            }

            holder.itemView.setOnClickListener {
                // The position is read at tap time, so the row's current place in the list selects
                // the entries.
                val pos = holder.absoluteAdapterPosition
                // A null entry opens nothing.
                items[pos]?.let { onItemClick.saveAndOpenProfile(it, arrAdapterValues[pos]) }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
