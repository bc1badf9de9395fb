/*
 * Shows one Choghadiya time slot per RecyclerView row in the choghadiya_day_item layout. Each row
 * binds a Model's name, time range, quality colour, optional Vela label, Rahu Kaal flag and a
 * description. Rows are inflated through SharedSteps.inflateRow and wrapped in a view-binding
 * holder. All data is read by position from the list passed in, so the owner must call a notify
 * method after changing it for rows to update.
 */
package com.valmedor.subhmuhurat.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.util.SharedSteps
import com.valmedor.databinding.ChoghadiyaDayItemBinding
import com.valmedor.subhmuhurat.model.Model
import com.valmedor.tarot.card.reading.numerology.R

/**
 * items is a public ArrayList read by position on every bind; context resolves the colours and
 * strings used below.
 */
class ChoghadiyaAdapter(val items: ArrayList<Model>, private val context: Context) :
    RecyclerView.Adapter<ChoghadiyaAdapter.VH>() {

    override fun getItemCount(): Int {
        return items.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Inflated without attaching to the parent, as RecyclerView requires, then bound so the
        // holder keeps typed view references.
        val binding = ChoghadiyaDayItemBinding.bind(SharedSteps.inflateRow(parent, "parent", R.layout.choghadiya_day_item, parent, false))
        return VH(binding)
    }
    override fun onBindViewHolder(holder: VH, position: Int) {
        val vh: VH = holder
        vh.binding.tvDayCMuhuratOneNew.text = items[position].Choghadiya
        // For example, StartTime "06:00" and EndTime "07:30" display as "06:00 - 07:30".
        val timeText: String =
            items[position].StartTime + " - " + items[position].EndTime
        vh.binding.tvMuhuratDayOne.text = timeText

        // isGood 1 gives the good colour and 2 the most-auspicious colour; any other value,
        // including 0 or a negative, gives the inauspicious colour.
        when (items[position].isGood) {
            1 -> {
                vh.binding.choghadiyaDayItem.background =
                    ContextCompat.getDrawable(context, R.color.good_color)
            }
            2 -> {
                vh.binding.choghadiyaDayItem.background =
                    ContextCompat.getDrawable(context, R.color.most_auspicious_color)
            }
            else -> {
                vh.binding.choghadiyaDayItem.background =
                    ContextCompat.getDrawable(context, R.color.inauspicious_time_color)
            }
        }

        // Visibility is set in both branches because holders are recycled; without the GONE branch
        // a row could keep a Vela label from an earlier item.
        if (items[position].Vela.isNotEmpty()) {
            vh.binding.tvDayOneNew.visibility = View.VISIBLE
            vh.binding.tvDayOneNew.text = items[position].Vela
        } else {
            vh.binding.tvDayOneNew.visibility = View.GONE
        }
        // The Rahu Kaal icon is shown or hidden on every bind for the same recycling reason.
        if (items[position].IsRahuKaal) {
            vh.binding.ivRahuKaal.setVisibility(View.VISIBLE)
        } else {
            vh.binding.ivRahuKaal.setVisibility(View.GONE)
        }

        // Matches the slot name against localized string resources, so the data must use the same
        // text as the current locale. For example, a name equal to str_rog gets
        // str_rog_discription, and an unmatched name gives an empty description.
        val resultDiscription = when (items[position].Choghadiya) {
            context.getString(R.string.str_shubh) -> {
                context.getString(R.string.str_shubh_discription)
            }
            context.getString(R.string.str_amrit) -> {
                context.getString(R.string.str_amrit_discription)
            }
            context.getString(R.string.str_char) -> {
                context.getString(R.string.str_char_discription)
            }
            context.getString(R.string.str_rog) -> {
                context.getString(R.string.str_rog_discription)
            }
            context.getString(R.string.str_kaal) -> {
                context.getString(R.string.str_kaal_discription)
            }
            context.getString(R.string.str_labh) -> {
                context.getString(R.string.str_labh_discription)
            }
            context.getString(R.string.str_udveg) -> {
                context.getString(R.string.str_udveg_discription)
            }
            else -> {
                ""
            }
        }
        vh.binding.tvMuhuratCOneMsg.text = resultDiscription

    }

    /**
     * Holds the binding so onBindViewHolder reaches views without lookups.
     */
    class VH(val binding: ChoghadiyaDayItemBinding) : RecyclerView.ViewHolder(binding.root)

}
