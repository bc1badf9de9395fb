/*
 * Lists dashboard header tiles, each showing a HeaderModel name over a background image picked
 * from mipmap resources by name. Null entries are tolerated: they report view type 1 yet use the
 * same layout and bind an empty name. Row taps go to AdapterClickListener with code 8 and this
 * adapter.
 */
package com.valmedor.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.AdapterClickListener
import app.support.CommonHelpers
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.fragments.Dashboard
import com.valmedor.model.response.HeaderModel
import com.valmedor.tarot.card.reading.numerology.R

class DashboardHeaderAdapter(
    val context: Context,
    val items: ArrayList<*>,
    val dashboard: Dashboard
) : RecyclerView.Adapter<DashboardHeaderViewHolder>() {
    val trackingEvent = CleverTapTrackingEvent(context)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return if (items[position] == null) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: DashboardHeaderViewHolder, position: Int) {
        val item = items[position] as HeaderModel?
        holder.nameText.text = item?.name
        val firebaseImage = (items[position] as HeaderModel?)?.backgroundImage
        // The drawable is resolved by name at run time, with a null backgroundImage passed as an
        // empty string; getIdentifier returns 0 when no mipmap matches.
        holder.bgImage.setImageResource(
            context.resources.getIdentifier(
                CommonHelpers.concat("@mipmap/", firebaseImage ?: ""),
                "mipmap",
                context.packageName
            )
        )
        holder.itemView.setOnClickListener(AdapterClickListener(position, 8, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardHeaderViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.dashboard_header_list_item, parent, false)
        return DashboardHeaderViewHolder(view)
    }
}
