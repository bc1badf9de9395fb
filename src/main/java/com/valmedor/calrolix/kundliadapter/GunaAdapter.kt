/*
 * Lists the guna rows of a match result, each with an icon, a name, scored points, an area text
 * and an HTML description. onBindViewHolder does not read list[i] directly. It scans the whole
 * list for the entry whose Guna.Id equals the row number plus one, so entries may arrive in any
 * order. Each row's arrow reports clicks back to GunaDetail, which also receives the first row's
 * view as its rootView.
 */
package com.valmedor.calrolix.kundliadapter

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.util.SharedSteps
import com.valmedor.calrolix.kundlifragments.GunaDetail
import com.valmedor.calrolix.model.matchCalrolixResult.CalrolixMilanDetails
import com.valmedor.tarot.card.reading.numerology.R

/**
 * clickListener and context are both the hosting GunaDetail; context is written to when row 0 is
 * bound.
 */
class GunaAdapter(val clickListener: GunaDetail, context: GunaDetail, private val list: ArrayList<CalrolixMilanDetails>) : RecyclerView.Adapter<GunaAdapter.ViewHolder>() {
     val context : GunaDetail

    init {
        this.context = context
    }

    override fun getItemCount(): Int {
        return if (list.isEmpty()) {
            0
        } else list.size
    }
    // Icon drawable resources, one per guna row
    private val rashiList = arrayOf(R.drawable.ic_guna_varna, R.drawable.ic_guna_vashya, R.drawable.ic_guna_tara, R.drawable.ic_guna_yoni, R.drawable.ic_guna_graha_maitri, R.drawable.ic_guna_gana, R.drawable.ic_guna_bhakoot, R.drawable.ic_guna_nadi)

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        for (guna in list){
            val g = guna.Guna
            if (g != null ){

                // Entries with no Id can never match a row and are skipped.
                if (g.Id == null){
                    continue
                }
                if ((i+1) == g.Id){
                    val name: Spanned
                    // Below Android N the name is parsed without the underline tags, so it shows
                    // plain.
                    name = if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        Html.fromHtml(g.Name)
                    } else {
                        Html.fromHtml("<u>" + g.Name + "</u>", Html.FROM_HTML_MODE_LEGACY)
                    }
                    holder.rashiNameView.text = name
                    // Whole scores drop the decimal part. For example, 3.0 gives 30, and 30 % 10
                    // == 0, so it shows "3"; 1.5 gives 15, so it keeps "1.5".
                    val matchedPoints: String = if (guna.MatchedPoints != null && (guna.MatchedPoints?.times(10))!!.toInt() % 10 == 0) {
                        guna.MatchedPoints!!.toInt().toString()
                    } else {
                        guna.MatchedPoints.toString()
                    }
                    // Shown as matched over total, for example "1.5/3".
                    val points : String = "$matchedPoints/${g.TotalPoints}"
                    holder.pointsView.text = points
                    // The icon is chosen by row index from the eight entries of rashiList, so row
                    // 0 shows the varna icon and row 7 the nadi icon.
                    holder.lifeIconView.setImageResource(rashiList[i])
                    holder.areaView.text = g.Description
                    val des : Spanned
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        @Suppress("DEPRECATION")
                        des = Html.fromHtml(guna.Description)
                    } else {
                        des = Html.fromHtml(guna.Description, Html.FROM_HTML_MODE_LEGACY)
                    }
                    holder.descriptionView.text = des
                    // The first row starts expanded; these lookups return the same views the
                    // holder already holds.
                    if (i == 0){
                        val view = holder.itemView
                        val img = view.findViewById<ImageView>(R.id.img_arrow)
                        val des = view.findViewById<TextView>(R.id.tv_description)
                        des.visibility = View.VISIBLE
                        img.setImageResource(R.drawable.ic_icon_arrow_up)
                        context.rootView = view
                    }
                }

            }
        }

        // The listener captures i from this bind, so the index it reports is the position the row
        // had when it was last bound.
        holder.arrowView.setOnClickListener { clickListener.onItemClick(holder.itemView, i) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = SharedSteps.inflateRow(
            parent, "parent", R.layout.custom_guna_parent_row, parent, false
        )
        return ViewHolder(v)
    }

    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {

        val rashiNameView = itemView.findViewById<TextView>(R.id.tv_rashi_nameStart_child)
        val pointsView = itemView.findViewById<TextView>(R.id.tv_points_interval_start_child)
        val areaView = itemView.findViewById<TextView>(R.id.tv_area_interval_start_child)
        val arrowView = itemView.findViewById<ImageView>(R.id.img_arrow)
        val lifeIconView:ImageView = itemView.findViewById(R.id.img_life)
        val descriptionView :TextView = itemView.findViewById(R.id.tv_description)

    }
}
