/*
 * Lists PujaFormModel participants, showing each name, its first letter as an avatar, and a status
 * that reads completed in green or pending in red.
 */
package com.valmedor.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.ItemSankalpListBinding
import com.valmedor.model.response.PujaFormModel
import com.valmedor.tarot.card.reading.numerology.R

/**
 * context is used only to look up the status strings.
 */
class SankalpListAdapter(
    private val context: FragmentActivity,
    private val list: ArrayList<PujaFormModel>,
) : RecyclerView.Adapter<SankalpListAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemSankalpListBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SankalpListAdapter.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_sankalp_list, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.apply {

            // A null or empty name leaves the avatar blank.
            tvName.text = list[holder.absoluteAdapterPosition].participantName

            // Initial letter of the name
            tvProfileName.text = list[holder.absoluteAdapterPosition].participantName?.firstOrNull()?.toString() ?: ""

            // complete is nullable, and only true counts as completed; false or null shows
            // pending.
            if (list[holder.absoluteAdapterPosition].complete == true) {
                // Both branches set color and text, so a recycled row never keeps the other
                // status.
                tvStatus.setTextColor(Color.parseColor("#5BBE2A"))
                tvStatus.text = context.getString(R.string.str_completed)
            } else {
                tvStatus.setTextColor(Color.parseColor("#EE4E5E"))
                tvStatus.text = context.getString(R.string.pending)
            }

        }

    }
}
