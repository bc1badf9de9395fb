/*
 * Lists Hora periods in a RecyclerView using the Choghadiya row layout, showing each period's time
 * range and Hora name. Unlike the Choghadiya and Gowri Panchangam lists, rows carry no quality
 * colour: every row gets a white background.
 */
package com.valmedor.subhmuhurat.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.util.SharedSteps
import com.valmedor.databinding.ChoghadiyaDayItemBinding
import com.valmedor.subhmuhurat.model.HoraModel
import com.valmedor.tarot.card.reading.numerology.R

class HoraAdapter(val items: ArrayList<HoraModel>, private val context: Context) :
    RecyclerView.Adapter<HoraAdapter.VH>() {

    override fun getItemCount(): Int {
        return items.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ChoghadiyaDayItemBinding.bind(SharedSteps.inflateRow(parent, "parent", R.layout.choghadiya_day_item, parent, false))
        return VH(binding)
    }
    override fun onBindViewHolder(holder: VH, position: Int) {
        val vh: VH = holder

        val timeText: String = items[position].StartTime + " - " + items[position].EndTime
        vh.binding.choghadiyaDayItem.background =
            ContextCompat.getDrawable(context, R.color.white)
        // Hiding the Choghadiya section leaves only the time and name views of the shared layout
        // visible.
        vh.binding.llChoghadiya.visibility=View.GONE
        vh.binding.tvMuhuratDayOne.setTextColor(ContextCompat.getColor(context, R.color.splash_text_color))
        vh.binding.tvMuhuratDayOne.text = timeText
        vh.binding.tvMuhuratDayOne.text = timeText

        // The Hora name sits in the message view, right-aligned and pink, matching the Gowri
        // Panchangam rows.
        vh.binding.tvMuhuratCOneMsg.text = items[position].Hora
        vh.binding.tvMuhuratCOneMsg.setTextColor(ContextCompat.getColor(context, R.color.colorPink))
        vh.binding.tvMuhuratCOneMsg.gravity = Gravity.END


    }

    class VH(val binding: ChoghadiyaDayItemBinding) : RecyclerView.ViewHolder(binding.root)

}
