/*
 * Shows a list of pujas in a RecyclerView, with shimmer placeholder rows until data is present.
 * Each row loads an image with Glide, shows the name and a price prefixed by the currency symbol,
 * and passes clicks to a shared handler that gets this adapter and the holder. The adapter reads
 * the passed list directly, so callers must notify it after they change the list.
 */
package com.valmedor.puja

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmedor.activities.BaseActivity
import com.valmedor.databinding.IndividualPujaItemBinding
import com.valmedor.model.response.GetPujaList
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import app.listeners.ClickActionHandler
import java.util.ArrayList

class IndividualPujaAdapter(
    val context: BaseActivity, val list:ArrayList<GetPujaList>
) : RecyclerView.Adapter<IndividualPujaAdapter.VH>() {

    /**
     * The currency symbol is fetched once, on first bind, and reused for every row.
     */
    private val priceFormat by lazy { Utils.getCurrencySymbol() }

    override fun getItemCount(): Int {
        // Shows placeholder rows while the list is still empty.
        return if (list.isNotEmpty()) list.size else 10
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
            // An empty list means placeholder rows, so the content is hidden and the shimmer is
            // shown.
            if (list.isEmpty()){
                holder.binding.shimmerEffect.visibility =View.VISIBLE
                holder.binding.rlContainer.visibility =View.GONE
            }
            else {
                holder.binding.shimmerEffect.visibility =View.GONE
                holder.binding.rlContainer.visibility =View.VISIBLE
                // The image URL is the current puja id constant followed by the item's imgUrl,
                // with no separator added.
                Glide.with(context).load("${Constants.currentPujaId}${list[holder.absoluteAdapterPosition].imgUrl}")
                    .placeholder(R.drawable.ic_placeholder_new)
                    .into(holder.binding.ivPuja)
                holder.binding.pujaName.text = list[holder.absoluteAdapterPosition].pujaName

                val formattedPrice = StringUtils.formatPrice(context, list[holder.absoluteAdapterPosition].netAmt)
                // For example, if the symbol is "$" and formatPrice gives "250", the label reads
                // "$250".
                holder.binding.tvPrice.text ="$priceFormat$formattedPrice"

                holder.binding.rlContainer.setOnClickListener(ClickActionHandler(14, this, holder))

            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding =
            IndividualPujaItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return VH(binding)
    }

    class VH(val binding: IndividualPujaItemBinding) : RecyclerView.ViewHolder(binding.root)
}
