/*
 * Lists Gowri Panchangam periods in a RecyclerView, reusing the Choghadiya row layout. Each row
 * shows the time range and period name, coloured by the period's IsGood value. The
 * Choghadiya-specific section is hidden, and text colours and alignment are set on every bind, so
 * recycled rows look the same.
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
import com.valmedor.subhmuhurat.model.GowriPanchangamModel
import com.valmedor.tarot.card.reading.numerology.R

class GowriPanchangamAdapter(
    private val items: ArrayList<GowriPanchangamModel>,
    private val context: Context
) : RecyclerView.Adapter<GowriPanchangamAdapter.VH>() {

    override fun getItemCount(): Int {
        return items.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ChoghadiyaDayItemBinding.bind(SharedSteps.inflateRow(parent, "parent", R.layout.choghadiya_day_item, parent, false))
        return VH(binding)
    }
    override fun onBindViewHolder(holder: VH, position: Int) {
        val vh: VH = holder
        val bgTimeText :Int
        val timeText: String = items[position].StartTime + " - " + items[position].EndTime
        vh.binding.choghadiyaDayItem.background =
            ContextCompat.getDrawable(context, R.color.white)
        // llChoghadiya belongs to the shared layout and is hidden here on every bind.
        vh.binding.llChoghadiya.visibility=View.GONE
        // Same mapping as the Choghadiya list: 1 good, 2 most auspicious, anything else
        // inauspicious. The chosen colour resource replaces the white background set above.
        bgTimeText=when (items[position].IsGood) {
            1 -> {
               R.color.good_color
            }
            2 -> {
                R.color.most_auspicious_color
            }
            else -> {
                R.color.inauspicious_time_color
            }
        }
        vh.binding.choghadiyaDayItem.background =
            ContextCompat.getDrawable(context, bgTimeText)

        vh.binding.tvMuhuratDayOne.setTextColor(ContextCompat.getColor(context, R.color.splash_text_color))
        vh.binding.tvMuhuratDayOne.text = timeText
        vh.binding.tvMuhuratDayOne.text = timeText

        // The period name goes into the message view, right-aligned with Gravity.END and tinted
        // pink.
        vh.binding.tvMuhuratCOneMsg.text = items[position].GowriPanchangam
        vh.binding.tvMuhuratCOneMsg.setTextColor(ContextCompat.getColor(context, R.color.colorPink))
        vh.binding.tvMuhuratCOneMsg.gravity = Gravity.END


    }

    class VH(val binding: ChoghadiyaDayItemBinding) : RecyclerView.ViewHolder(binding.root)

}
