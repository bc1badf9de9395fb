/*
 * Shows a RecyclerView table of Rahu Kaal data, one row per RahuKaalModel, using the
 * custom_row_rahu_kaal layout. Each row holds the day and its Rahu Kaal, Yamagandam and Gulika
 * times. No Context is needed because binding sets only text and looks up no colours or strings.
 */
package com.valmedor.subhmuhurat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.util.SharedSteps
import com.valmedor.databinding.CustomRowRahuKaalBinding
import com.valmedor.subhmuhurat.model.RahuKaalModel
import com.valmedor.tarot.card.reading.numerology.R

class RahuKaalAdapter(val items: ArrayList<RahuKaalModel>) :
    RecyclerView.Adapter<RahuKaalAdapter.VH>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {

        val binding = CustomRowRahuKaalBinding.bind(SharedSteps.inflateRow(parent, "parent", R.layout.custom_row_rahu_kaal, parent, false))
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val vh: VH = holder
        // Each field is copied as stored, with no formatting; an empty string leaves its view
        // blank.
        vh.binding.tvDay.text = items[position].day
        vh.binding.tvRahuTime.text = items[position].rahuKaalTime
        vh.binding.tvYamagandamTime.text = items[position].yamagandamTime
        vh.binding.tvGulikaTime.text = items[position].gulikaTime

    }

    class VH(val binding: CustomRowRahuKaalBinding) : RecyclerView.ViewHolder(binding.root)

}
