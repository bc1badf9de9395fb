/*
 * Shows each recent search as a text label and hands the tapped RecentSearchItem to a
 * DispatchLambda; rows map one-to-one to rsItems, which the adapter only reads.
 */
package com.valmedor.adapter

import app.lambdas.DispatchLambda
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.RecentSearchItemBinding
import com.valmedor.model.RecentSearchItem
import com.valmedor.tarot.card.reading.numerology.R

class RecentSearchAdapter(val rsItems: ArrayList<RecentSearchItem>, val onClick: DispatchLambda) :
    RecyclerView.Adapter<RecentSearchAdapter.RSViewHolder>() {


    class RSViewHolder(val binding: RecentSearchItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RSViewHolder {
        return RSViewHolder(
            RecentSearchItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RSViewHolder, position: Int) {
        // nameToDisplay is the only field shown. The listener is set again on each bind, so a
        // recycled label never keeps an earlier row's item.
        holder.binding.label.text = rsItems[position].nameToDisplay
        holder.binding.label.setOnClickListener {
            // Sends the item bound to this row.
            onClick.invoke(rsItems[position])
        }
    }

    override fun getItemCount() = rsItems.size

}
