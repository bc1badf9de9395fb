package com.valmedor.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.ItemDealsLayoutBinding

/**
 * Pulls every view out of the deals binding once, with container as the row's root view.
 */
public class ViewHolder(view: ItemDealsLayoutBinding) : RecyclerView.ViewHolder(view.container) {
    val nameView= view.name
    val dealTypeView=view.dealType
    val dateTimeView= view.tvDateTime
    val priceView= view.tvPrice
    val durationView=view.tvDuration
    val refIdView=view.refId
    val profileImageView=view.profileImg
    val visitView=view.tvVisit
    val connectViaView=view.tvConnectVia
}
