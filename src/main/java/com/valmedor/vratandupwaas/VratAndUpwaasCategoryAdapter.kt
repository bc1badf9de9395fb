/*
 * Renders category chips from a list of VratUpwaasCategoryModel, styled by each entry's selected
 * flag, and reports taps to the activity with the entry's endpoint. The adapter never changes the
 * flags itself, so the click handler must update them and notify the adapter for the highlight to
 * move.
 */
package com.valmedor.vratandupwaas

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.VratAndUpwaasCategoryItemBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.vratandupwaas.activity.VratAndUpwaasActivity
import com.valmedor.vratandupwaas.model.VratUpwaasCategoryModel

class VratAndUpwaasCategoryAdapter(val context: VratAndUpwaasActivity, private val list: ArrayList<VratUpwaasCategoryModel>, val listener: VratAndUpwaasActivity) :
    RecyclerView.Adapter<VratAndUpwaasCategoryAdapter.VH>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val binding = holder.binding!!
        binding.title.text = list[position].category

        // Both branches set background and text color because a recycled view keeps the styling of
        // the row it last showed.
        if (list[position].selected) {
            binding.title.background = ContextCompat.getDrawable(context, R.drawable.tab_indicator_k_1)
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.tab_text_color))
        } else {

            binding.title.background = null
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.selected_text_color))
        }
        binding.title.setOnClickListener {
                // The listener gets a new model with selected forced to true rather than the list
                // entry, and position is the value captured at bind.
                listener.onCategoryClick(VratUpwaasCategoryModel(category = list[position].category, selected = true), list[position].endpoint)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = VratAndUpwaasCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    class VH(val binding: VratAndUpwaasCategoryItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )
}
