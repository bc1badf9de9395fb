/*
 * Lists TopCalrolixModel entries in a RecyclerView, one row per entry with an image and two text
 * fields. onCreateViewHolder builds each row from custom_top_calrolix_list, and the ViewHolder
 * finds its three views once. onBindViewHolder then fills those views from data[position].
 */
package com.valmedor.calrolix.kundliadapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmedor.util.SharedSteps
import com.valmedor.calrolix.model.TopCalrolixModel
import com.valmedor.tarot.card.reading.numerology.R

class CalrolixAdapter( val data: ArrayList<TopCalrolixModel>) : RecyclerView.Adapter<CalrolixAdapter.ViewHolder>(){
    override fun getItemCount(): Int {

        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Glide is tied to the row view, so the request follows that view's lifecycle, and a
        // recycled row gets the new image in place of the old one.
        Glide.with(holder.itemView).load(data[position].img).into(holder. calrolixImageView)
        holder.calrolixNameView.text = data[position].calrolixName
        holder.nameView.text = data[position].name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val v = SharedSteps.inflateRow(
            parent, "parent", R.layout.custom_top_calrolix_list, parent, false
        )
        return ViewHolder(v)

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val calrolixImageView = itemView.findViewById<ImageView>(R.id.iv_calrolix_img)
        val calrolixNameView = itemView.findViewById<TextView>(R.id.tv_calrolix_name)
        val nameView = itemView.findViewById<TextView>(R.id.tv_name)
    }

}
