/*
 * Shows each remedy as a card with a name, description and image, and routes taps by remedy type.
 * Group puja and VIP puja open their screens through the fragment's MainActivity with an empty
 * argument, while gemstone goes through the click dispatcher.
 */
package com.valmedor.remedies.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.RemediesItemBinding
import com.valmedor.model.RemedyModel
import com.valmedor.remedies.RemediesEnum
import com.valmedor.remedies.RemediesFrag

class RemediesAdapter(
    context: Context, val list: ArrayList<RemedyModel>,
    val remediesListener: RemediesFrag
) : RecyclerView.Adapter<RemediesAdapter.VH>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: VH, position: Int) {

        val vh = holder
        holder.binding.remedyName.text = list[vh.absoluteAdapterPosition].remedyName
        holder.binding.remedyDescription.text = list[vh.absoluteAdapterPosition].remedyDescription
        holder.binding.image.setImageResource(list[vh.absoluteAdapterPosition].image)


        vh.itemView.setOnClickListener(View.OnClickListener {

            // The item is looked up when the tap happens, not when the card is bound, so the
            // lookup follows the holder's current position.
            when (list[vh.absoluteAdapterPosition].remedyType) {

                // A type code outside the three enum values matches no branch, so tapping that
                // card does nothing.
                RemediesEnum.GroupPuja.value -> remediesListener.mainActivity.gotoGroupPujaActivity("")
                RemediesEnum.VipPuja.value -> remediesListener.mainActivity.gotoVIPPujaActivity("")
                // Gemstone opens the gem shop through the app's click dispatcher (kind 20).
                RemediesEnum.GemsStone.value -> app.listeners.ClickActionHandler(20, this, vh).onClick(vh.itemView)
            }
        })

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {

        return VH(RemediesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class VH(val binding: RemediesItemBinding) : RecyclerView.ViewHolder(binding.root)
    
}
