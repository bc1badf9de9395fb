/*
 * Shows a planet-by-sign table in a RecyclerView. Each row pairs one planet name with twelve
 * integers, one per zodiac sign from Aries to Pisces. Row i takes its label from planets[i] and
 * its numbers from data[i], so the two lists are read in parallel by index. The ViewHolder finds
 * its thirteen TextViews once, when it is created, and onBindViewHolder only writes text into
 * them.
 */
package com.valmedor.calrolix.kundliadapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.util.SharedSteps
import com.valmedor.tarot.card.reading.numerology.R

/**
 * Callers must give planets at least as many entries as data, and each inner list at least twelve
 * values. The adapter holds the caller's lists as given, so later changes appear only after the
 * RecyclerView rebinds.
 */
class AshtakvaragaAdapter(private val data: ArrayList<ArrayList<Int>>, private val planets: ArrayList<String>) : RecyclerView.Adapter<AshtakvaragaAdapter.ViewHolder>() {

    override fun getItemCount(): Int {

        // An empty planets list hides every row, even when data has entries. Otherwise the row
        // count follows data alone, so 9 data rows and 9 planets give 9 rows.
        return if (data.isEmpty() || planets.isEmpty()) {
            0
        } else data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        holder. planetView.setText(planets[i]);
        // Columns run in zodiac order, so index 0 is Aries and index 11 is Pisces. Each value is
        // shown as plain decimal text, so 28 becomes "28".
        holder.ariesView.setText(data[i][0].toInt().toString());
        holder.taurusView.setText(data[i][1].toInt().toString());
        holder.geminiView.setText(data[i][2].toInt().toString());
        holder.cancerView.setText(data[i][3].toInt().toString());
        holder.leoView.setText(data[i][4].toInt().toString());
        holder.virgoView.setText(data[i][5].toInt().toString());
        holder.libraView.setText(data[i][6].toInt().toString());
        holder.scorpioView.setText(data[i][7].toInt().toString());
        holder.sagittariusView.setText(data[i][8].toInt().toString());
        holder.capricornView.setText(data[i][9].toInt().toString());
        holder.aquariusView.setText(data[i][10].toInt().toString());
        holder.piscesView.setText(data[i][11].toInt().toString());

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = SharedSteps.inflateRow(
                parent, "parent", R.layout.row_custom_ashtakvaraga, parent, false
        )
        return ViewHolder(v)
    }

    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {

        val planetView: TextView
        val ariesView: TextView
        val taurusView: TextView
        val geminiView: TextView
        val cancerView: TextView
        val leoView: TextView
        val virgoView: TextView
        val libraView: TextView
        val scorpioView: TextView
        val sagittariusView: TextView
        val capricornView: TextView
        val aquariusView: TextView
        val piscesView: TextView

        init {
            planetView = itemView.findViewById(R.id.tv_planet)
            ariesView = itemView.findViewById(R.id.tv_ar)
            taurusView = itemView.findViewById(R.id.tv_ta)
            geminiView = itemView.findViewById(R.id.tv_ge)
            cancerView = itemView.findViewById(R.id.tv_ca)
            leoView = itemView.findViewById(R.id.tv_le)
            virgoView = itemView.findViewById(R.id.tv_vi)
            libraView = itemView.findViewById(R.id.tv_li)
            scorpioView = itemView.findViewById(R.id.tv_sc)
            sagittariusView = itemView.findViewById(R.id.tv_sa)
            // Capricorn reads tv_ca1 because tv_ca already holds the Cancer column.
            capricornView = itemView.findViewById(R.id.tv_ca1)
            aquariusView = itemView.findViewById(R.id.tv_aq)
            piscesView = itemView.findViewById(R.id.tv_pi)
        }


    }
}
