/*
 * Fills each planet row from three lists read at the same position: a name from planetsName, a
 * Planet from planets and a sign label from rashiList. The row count comes from planets, so
 * planetsName and rashiList must be at least that long. Every Planet entry must be non-null, since
 * onBindViewHolder dereferences it with !!. Each inflated row_custom_planets view gets a
 * ViewHolder that looks up its six TextViews once, and binding only writes text into them.
 */
package com.valmedor.calrolix.kundliadapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valmedor.calrolix.Constants
import com.valmedor.calrolix.model.calrolixResultBasicModel.Planet
import com.valmedor.tarot.card.reading.numerology.R

class PlanetsAdapter(
    private val context: Context,private val planetsName: ArrayList<String>,
    private val planets: ArrayList<Planet?>, rashiList:ArrayList<String>,
): RecyclerView.Adapter<PlanetsAdapter.ViewHolder>() {
    private val rashis = rashiList

    override fun getItemCount(): Int {
        // The count follows planets alone, and planetsName only zeroes it when empty; e.g. 9
        // planets and 9 names give 9 rows, while 9 planets and no names give 0.
        if (planets.isNotEmpty() && planetsName.isNotEmpty())
            return planets.size
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder = holder
        viewHolder.planetName.text = planetsName[position]
        // The two-flag case is tested first because either single test would also match it; e.g. a
        // combusted, retrograde planet gets c_r, not IDS_R. The final branch clears any label left
        // on a recycled row.
        if (planets[position]!!.isCombusted && planets[position]!!.isRetrograde)
            viewHolder.retroLabel.text = context.getString(R.string.c_r)
        else if (planets[position]!!.isRetrograde)
            viewHolder.retroLabel.text = context.getString(R.string.IDS_R)
        else if (planets[position]!!.isCombusted)
            viewHolder.retroLabel.text = context.getString(R.string.IDS_C)
        else
            viewHolder.retroLabel.text = ""
        viewHolder.rashi.text = rashis[position]
        viewHolder.longitude.text = Constants.formatDegrees(planets[position]!!.longitude)
        viewHolder.nakshatra.text = planets[position]!!.nakshtraName
        // A pada of 3 is shown as "(3)".
        viewHolder.pada.text = "(" + planets[position]!!.pada + ")"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.row_custom_planets, parent,
            false
        )
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val planetName: TextView = itemView.findViewById(R.id.tv_planet_name)
        val retroLabel: TextView = itemView.findViewById(R.id.tv_CR)
        val rashi: TextView = itemView.findViewById(R.id.tv_rashi)
        val longitude: TextView = itemView.findViewById(R.id.tv_long)
        val nakshatra: TextView = itemView.findViewById(R.id.tv_nakshatra)
        val pada: TextView = itemView.findViewById(R.id.tv_pada)
    }
}
