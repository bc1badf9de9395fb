/*
 * Caches the views of one deal row from its view binding so an adapter can fill them without
 * repeated lookups; the deal type label is instead found by id and typed as AppCompatTextView.
 */
package com.valmedor.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.ItemDealsLayoutBinding
import com.valmedor.tarot.card.reading.numerology.R

public class ViewHolder(view: ItemDealsLayoutBinding) : RecyclerView.ViewHolder(view.root) {
    val nameView= view.name
    val dealTypeView: AppCompatTextView = view.root.findViewById(R.id.deal_type)
    val dateTimeView= view.tvDateTime
    val priceView= view.tvPrice
    val durationView=view.tvDuration
    val refIdView=view.refId
    val profileImageView=view.profileImg
    val visitView=view.tvVisit
    val connectViaView=view.tvConnectVia
}
