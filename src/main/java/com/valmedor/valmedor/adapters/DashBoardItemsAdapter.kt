/*
 * Binds dashboard banner rows. From each model, bannerId picks a local drawable by name, the
 * optional offer text is shown formatted through TarotUtils, and the banner title is shown as
 * well. onCreateViewHolder inflates the row binding and attaches it to the holder.
 * onBindViewHolder fills that binding for the model at the holder's absolute position and sets an
 * ActionClickListener on the container. A null items list is replaced by an empty one the first
 * time the count is asked for.
 */
package com.valmedor.valmedor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.puja.history.ActionClickListener

import com.valmedor.databinding.LayoutDashboardListItemBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.models.DashBoardItemModel
import com.valmedor.valmedor.tarotutil.TarotUtils

import java.util.ArrayList

class DashBoardItemsAdapter(val activity: FragmentActivity,var items:ArrayList<DashBoardItemModel>?) : RecyclerView.Adapter<DashBoardItemsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: LayoutDashboardListItemBinding
    }

    override fun getItemCount(): Int {
        if(items==null)
            items=ArrayList()
        // The null check above makes items non-null here, so the !! cannot fail.
        return  items!!.size
    }


    override fun onBindViewHolder(holder: ViewHolder, i: Int) {

        var viewHolder = holder
        val bannerDatum = items?.get(viewHolder.absoluteAdapterPosition)

            // A null entry skips binding entirely, so the row keeps its previous content and
            // listener.
            if (bannerDatum != null) {

                viewHolder.binding.apply {

                    // Resolve local image
                    val resId = activity.resources.getIdentifier(
                        "dashboard_${bannerDatum.bannerId}",
                        "drawable",
                        "com.valmedor.tarot.card.reading.numerology"
                    )

                    bannerImage.setImageDrawable(ContextCompat.getDrawable(activity, resId))

                    // Offer text
                    if (!bannerDatum.offerText.isNullOrBlank()) {
                        titleText.visibility = View.VISIBLE
                        titleText.text = TarotUtils.formatText(bannerDatum.offerText ?: "")
                    } else {
                        titleText.visibility = View.GONE
                    }

                    // The fields swap roles: titleText shows the offer, and offerText shows the
                    // banner title.
                    offerText.text = bannerDatum.bannerTitle

                    // The listener receives the code 2, this adapter and the bound model.
                    container.setOnClickListener(
                        ActionClickListener(
                            2,
                            this@DashBoardItemsAdapter,
                            bannerDatum
                        )
                    )
                }
            }
        }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {

        val binding = LayoutDashboardListItemBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )

        val viewHolder = ViewHolder(binding.getRoot())

        viewHolder.binding = binding

        return viewHolder
    }



    /**
     * Row ids equal positions, so row 0 gets id 0.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

}
