/*
 * Shows free-service categories as rows with an icon and a title taken from a list of
 * FreeServiceCategoriesModel. Rows are inflated from new_category_item. Each bind attaches an
 * AdapterClickListener that carries the row position, the code 23 and this adapter.
 */
package com.valmedor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.AdapterClickListener
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.tarot.card.reading.numerology.R
import java.util.ArrayList

class FreeServiceCategoryAdapter(
    val context: Context,
    private val list: ArrayList<FreeServiceCategoriesModel>

) : RecyclerView.Adapter<FreeServiceCategoryAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder; if either id is absent from the layout, holder
         * creation fails on the non-null assignment.
         */
        val titleView: TextView = view.findViewById(R.id.tv_category)
        val iconView: ImageView = view.findViewById(R.id.iv_img)

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binderNew: View =
                LayoutInflater.from(parent.context).inflate(R.layout.new_category_item, parent, false)
            return ViewHolder(binderNew)


    }

    // on below line we are binding our values.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            holder.titleView.text = list[position].category
            // img must be a valid drawable resource id, because setImageResource takes it
            // directly.
            holder.iconView.setImageResource(list[position].img)
            // The position is captured at bind time, so it goes stale if items move without a
            // rebind.
            holder.itemView.setOnClickListener(AdapterClickListener(position, 23, this))


    }

    /**
     * Built once per adapter from the constructor's context.
     */
    val trackingEvent = CleverTapTrackingEvent(context)

    override fun getItemCount(): Int {
        return list.size
    }
}
