/*
 * Holds the header tile's name text and background image, looked up once by id when the holder is
 * created.
 */
package com.valmedor.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.tarot.card.reading.numerology.R

open class DashboardHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nameText: TextView = itemView.findViewById(R.id.header_name)
    val bgImage: ImageView = itemView.findViewById(R.id.bg_img)

}
