/*
 * Shows a planet friendship grid. Each row names one planet from MyApplication.grahaNames and
 * fills up to nine cells, one per planet from Sun to Ketu. Each row's values come from mData,
 * looked up by the planet name at the same position. So the map's keys must match grahaNames
 * entries, and its values must be lists of strings.
 */
package com.valmedor.calrolix.kundliadapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.util.SharedSteps
import com.valmedor.calrolix.myapplication.MyApplication
import com.valmedor.tarot.card.reading.numerology.R

class FriendShipAdapter(private val mData: LinkedHashMap<Any, Any>) :
    RecyclerView.Adapter<FriendShipAdapter.ViewHolder>() {

    /**
     * Every bind overwrites this shared field, so it holds only the values of the most recently
     * bound row.
     */
    private var currentValues = ArrayList<String>() // Initialize with an empty list

    override fun getItemCount(): Int {

        return if (mData.isEmpty()) {
            0
        } else mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // grahaNames must have at least mData.size entries, since position indexes it directly.
        holder.planetNameView.text = MyApplication.grahaNames[position]

        // Get values for the current key
        currentValues = mData[MyApplication.grahaNames[position]] as ArrayList<String>

        // Directly access the pre-initialized views
        for (i in currentValues.indices) {
            // Value k goes to cell k in Sun-to-Ketu order, so each list holds at most nine
            // strings. For example, index 3 fills the Mercury cell.
            holder.cellViews[i].text = currentValues[i]
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = SharedSteps.inflateRow(
            parent, "parent", R.layout.custom_five_fold_friendship, parent, false
        )
        return ViewHolder(v)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val planetNameView = itemView.findViewById<TextView>(R.id.tv_planet_name)

        // Initialize the list of cell TextViews once
        val cellViews = arrayListOf(
            itemView.findViewById<TextView>(R.id.tv_sun),
            itemView.findViewById<TextView>(R.id.tv_moon),
            itemView.findViewById<TextView>(R.id.tv_mars),
            itemView.findViewById<TextView>(R.id.tv_mercury),
            itemView.findViewById<TextView>(R.id.tv_jupiter),
            itemView.findViewById<TextView>(R.id.tv_venus),
            itemView.findViewById<TextView>(R.id.tv_saturn),
            itemView.findViewById<TextView>(R.id.tv_rahu),
            itemView.findViewById<TextView>(R.id.tv_ketu)
        )
    }
}
