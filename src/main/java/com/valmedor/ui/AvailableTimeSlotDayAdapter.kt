/*
 * Shows one day's time slots as text rows, each a from–to range formatted by
 * Utils.formatDateLocal. When there are no slots, it shows a single styled row saying nothing is
 * scheduled.
 */
package com.valmedor.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.model.ScheduleModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Utils

class AvailableTimeSlotDayAdapter(
    val context: Context,
    val timeSlots: ArrayList<ScheduleModel>
) :
    RecyclerView.Adapter<AvailableTimeSlotDayAdapter.VH>() {

    /**
     * An empty list still yields one row so the placeholder has a view to bind. Position is then
     * 0, and the empty branch never indexes timeSlots.
     */
    override fun getItemCount(): Int {
        return if (timeSlots.isNullOrEmpty()) 1 else timeSlots.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) = with(holder) {
        // For an empty list, the row gets the available_time_bg background, white text and the
        // str_not_schedule string. Otherwise the slot's from and to values are each formatted with
        // the pattern hh:mm a and joined with " - ".
        val timeText = if (timeSlots.isNullOrEmpty()) {
            tvAvailableTime.setBackgroundResource(R.drawable.available_time_bg)
            tvAvailableTime.setTextColor(ContextCompat.getColor(context, R.color.white))
            context.getString(R.string.str_not_schedule)
        } else {
            "${
                Utils.formatDateLocal(
                    timeSlots[position].from,
                    "hh:mm a"
                )
            } - ${
                Utils.formatDateLocal(
                    timeSlots[position].to,
                    "hh:mm a"
                )
            }"
        }
        tvAvailableTime.text = timeText

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AvailableTimeSlotDayAdapter.VH {
        return VH(LayoutInflater.from(parent.context).inflate(R.layout.astro_available_time_item, parent, false))
    }

    class VH(viewItem: View) : RecyclerView.ViewHolder(viewItem) {
        val tvAvailableTime: TextView = viewItem.findViewById(R.id.tv_available_time)

    }

}
