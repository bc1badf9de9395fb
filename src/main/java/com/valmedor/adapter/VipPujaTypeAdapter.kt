/*
 * Lists puja variants as selectable RecyclerView rows. Each bind copies the variant's isSelected
 * flag into the container's selected state and picks the name entry whose langId equals
 * languageId. It loads the image from imageBaseUrl joined with the trimmed imgUrl. Row clicks go
 * through a ClickHandler built from the variant and its position.
 */
package com.valmedor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.click2.ClickHandler
import app.support.CommonHelpers
import com.valmedor.databinding.ItemVipPujaBinding
import com.valmedor.model.response.PujaVariantModel
import com.valmedor.tarot.card.reading.numerology.R

class VipPujaTypeAdapter(
    private val context: Context,
    val list: ArrayList<PujaVariantModel.Variant>,
    val onVipPujaTypeClickListener: OnVipPujaTypeClickListener,
    var imageBaseUrl: String,
    private val languageId: Int
) :
    RecyclerView.Adapter<VipPujaTypeAdapter.ViewHolder>() {

    interface OnVipPujaTypeClickListener {
        fun onVariantClicked(variant: PujaVariantModel.Variant, position: Int)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // Selection is stored on each variant, so a change to isSelected shows only after that row
        // is rebound.
        holder.binding.llContainer.isSelected = item.isSelected
        // Name shown for languageId; with no matching entry the label text is cleared.
        val nameObj = item.languages.firstOrNull { it.langId == languageId }
        if (nameObj != null) {
            holder.binding.tvLaghu.text = nameObj.text
        } else {
            holder.binding.tvLaghu.text = ""
        }
        // The handler receives the variant object and the position from bind time.
        holder.itemView.setOnClickListener(ClickHandler(item, position, 18, this))
        // A null imgUrl skips loading and shows the no-image drawable in ivPuja.
        item.imgUrl?.let {
            // Only imgUrl is trimmed, and the base is passed as is: an imgUrl of " a.png " is
            // joined to imageBaseUrl as "a.png".
            val imageUrls =
                CommonHelpers.concat(imageBaseUrl, it.trim())
            Glide.with(context).load(imageUrls)
                .placeholder(R.drawable.noimagefound)
                .error(R.drawable.noimagefound)
                .into(holder.binding.ivPuja)
        } ?: run {
            // Clearing cancels any Glide load still pending from this recycled holder, which could
            // otherwise replace the no-image drawable when it finishes.
            Glide.with(context).clear(holder.binding.ivPuja)
            holder.binding.ivPuja.setImageResource(R.drawable.noimagefound)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_vip_puja, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemVipPujaBinding.bind(itemView)
    }
}
