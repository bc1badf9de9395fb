/*
 * Binds one zodiac item to each row of a RecyclerView. The row's image comes from listOfHoroscope,
 * and its date and name text come from lookups in the app-wide MyApplication maps, keyed by the
 * model's dt and name. A tap on a row goes back to the activity's onItemClick with that row's
 * position.
 */
package com.valmedor.horoscope.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valmedor.databinding.ItemHoroscopeBinding
import com.valmedor.horoscope.activity.HoroscopeLayoutActivity
import com.valmedor.horoscope.model.HoroScopeDataModel
import com.valmedor.horoscope.myapplication.MyApplication
import com.valmedor.tarot.card.reading.numerology.R

class HoroScopeAdapter(
    val zodiacDetailList: ArrayList<HoroScopeDataModel>,
    val context: HoroscopeLayoutActivity,
    val clickListener: HoroscopeLayoutActivity,
    val listOfHoroscope: Array<Int>
) : RecyclerView.Adapter<HoroScopeAdapter.CourseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HoroScopeAdapter.CourseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_horoscope, parent, false)
        return CourseViewHolder(view)
    }

    /**
     * The position indexes both listOfHoroscope and zodiacDetailList, so zodiacDetailList needs at
     * least as many entries as getItemCount reports. A key missing from either map leaves that
     * text empty.
     */
    override fun onBindViewHolder(holder: HoroScopeAdapter.CourseViewHolder, position: Int) {
        holder.binding.ivHoroscope.apply {
            Glide.with(this@HoroScopeAdapter.context).load(listOfHoroscope[position])
                .placeholder(R.drawable.noimagefound)
                .into(this)
        }

        holder.binding.tvHoroscopeDate.setText(
            MyApplication.getInstance().rashiDetailKeys[zodiacDetailList[position].dt] ?: ""
        )

        holder.binding.tvHoroscopeName.setText(
            MyApplication.getInstance().rashiNameKeys[zodiacDetailList[position].name] ?: ""
        )

        // The listener keeps the position that was bound here, for example 3 for the fourth row.
        holder.itemView.setOnClickListener { clickListener.onItemClick(position) }
    }

    override fun getItemCount(): Int {
        return listOfHoroscope.size
    }

    class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemHoroscopeBinding.bind(itemView)
    }

}
