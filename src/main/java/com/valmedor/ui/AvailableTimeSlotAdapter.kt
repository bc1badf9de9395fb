/*
 * Binds a list of dated schedules to rows, and each row shows a day, a date, a timeline dot, a
 * connector line and a nested list of that day's time slots. Every bind builds a new
 * AvailableTimeSlotDayAdapter from the row's schedule entries. The first row is styled apart from
 * the others. Both branches set the font, padding and dot, so a recycled row does not keep another
 * row's look.
 */
package com.valmedor.ui

import com.valmedor.model.ScheduleModel
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.model.DateScheduleModel
import com.valmedor.tarot.card.reading.numerology.R

class AvailableTimeSlotAdapter(val context: Context, val dateSchedules: ArrayList<DateScheduleModel>) :
    RecyclerView.Adapter<AvailableTimeSlotAdapter.VH>() {

    override fun getItemCount() = dateSchedules.size

    override fun onBindViewHolder(holder: VH, position: Int) = with(holder) {

        tvDay.text = dateSchedules[position].day
        tvDate.text = dateSchedules[position].date


        // The first row gets a bold day label, top padding and the highlighted dot.
        // Resources.getFont(int) needs API 26, so on older devices the typeface is left unchanged.
        if (position == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tvDay.typeface = context.resources.getFont(R.font.roboto_bold)
            }
            llContainer.setPaddingRelative(
                0,
                context.resources.getDimensionPixelSize(R.dimen._22sdp),
                0,
                0
            )

            ivDot.setImageResource(R.drawable.astro_availability_dot_bg)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tvDay.typeface = context.resources.getFont(R.font.roboto_regular)
            }
            llContainer.setPaddingRelative(
                0,0, 0, 0
            )

            ivDot.setImageResource(R.drawable.astro_availability_dot_bg_1)
        }

        // The connector line is hidden only on the last row, and only when there is more than one
        // row. With 3 rows, position 2 hides it. With 1 row, position 0 keeps it visible.
        if (dateSchedules.size > 1 && position == dateSchedules.size - 1) {
            line.visibility = View.GONE
        } else {
            line.visibility = View.VISIBLE
        }

        // filterIsInstance keeps only ScheduleModel entries, so nulls and other types in the
        // schedule are dropped before the nested list is built.
        val adapter = AvailableTimeSlotDayAdapter(context, ArrayList(dateSchedules[position].schedule.filterIsInstance<ScheduleModel>()))
        rvAvailableTime.adapter = adapter

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvailableTimeSlotAdapter.VH {
        return VH(LayoutInflater.from(parent.context).inflate(R.layout.check_availability_day_item, parent, false))
    }

    class VH(viewItem: View) : RecyclerView.ViewHolder(viewItem) {
        val tvDay: TextView = viewItem.findViewById(R.id.tv_day)
        val tvDate: TextView = viewItem.findViewById(R.id.tv_date)

        val ivDot: ImageView = viewItem.findViewById(R.id.iv_dot)
        val line: View = viewItem.findViewById(R.id.line)
        val rvAvailableTime: RecyclerView = viewItem.findViewById(R.id.rv_available_time)
        val llContainer: LinearLayout = viewItem.findViewById(R.id.ll_container)
    }

}
