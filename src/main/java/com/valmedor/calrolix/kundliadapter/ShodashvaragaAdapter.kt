package com.valmedor.calrolix.kundliadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.calrolix.CalrolixUtils
import com.valmedor.calrolix.kundlifragments.ShodashvaragaFrag
import com.valmedor.calrolix.model.FetchDataClass
import com.valmedor.calrolix.model.HouseModelClass
import com.valmedor.tarot.card.reading.numerology.R

/**
 * The sixteen divisional charts of ShodashvaragaFrag: row i shows the title cards[i] and the
 * twelve houses of chart string i of the loaded kundli (its sign and the planets in it), as
 * FetchDataClass.buildHouses lays them out. query narrows the rows to titles containing it.
 */
class ShodashvaragaAdapter : RecyclerView.Adapter<ShodashvaragaAdapter.ViewHolder>() {

    var fragment: ShodashvaragaFrag? = null
    var fetchData: FetchDataClass? = null
    var cards: ArrayList<*> = ArrayList<Any>()
    var query: String = ""

    private val rows: List<Int>
        get() = cards.indices.filter { query.isEmpty() || cards[it].toString().contains(query, true) }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_shodashvaraga, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val index = rows[position]
        holder.titleView.text = cards[index].toString()
        holder.housesView.removeAllViews()
        // A chart missing from the loaded kundli leaves the grid empty.
        val calrolix = try {
            fetchData?.getCalrolix(index)
        } catch (e: IndexOutOfBoundsException) {
            null
        }
        if (calrolix.isNullOrEmpty()) return
        val context = holder.itemView.context
        // The twelve sign names, Aries first; planet_no is the sign 1 to 12.
        val signNames = CalrolixUtils.getZodiacNames(context, "0123456789ab")
        for (house in fetchData!!.buildHouses(calrolix)) {
            house as HouseModelClass
            val cell = TextView(context)
            val sign = signNames.getOrNull(house.planet_no - 1)?.toString() ?: house.planet_no.toString()
            cell.text = "${house.position + 1}. $sign\n${house.planet_name}"
            cell.setPadding(8, 8, 8, 8)
            val params = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f)
            )
            params.width = 0
            holder.housesView.addView(cell, params)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_chart_title)
        val housesView: GridLayout = itemView.findViewById(R.id.gl_houses)
    }
}
