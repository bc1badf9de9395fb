/*
 * Fills a list of personalized prediction rows. onCreateViewHolder inflates the row binding and
 * stores it on the holder, and onBindViewHolder reads the model at the holder's position to set
 * the title, icon and score. Position 6 is drawn differently, with a fixed local icon and a
 * description string in place of the score block. Images load through Glide, tied to the owning
 * activity, and every row gets a click listener built from its bind position and this adapter.
 */
package com.valmedor.valmedor.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.click.AdapterClickListener

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valmedor.databinding.ItemDailyPredectionBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.astrology.astrotalk.activity.PersonalizedPredActivity
import com.valmedor.valmedor.pojo.PersonalizeModel

import java.util.ArrayList

class DailyPredictionAdapter (val activity: PersonalizedPredActivity,val predictions: ArrayList<PersonalizeModel>) : RecyclerView.Adapter<DailyPredictionAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Set once in onCreateViewHolder right after the holder is built, so onBindViewHolder can
         * rely on it being initialized.
         */
        lateinit var binding: ItemDailyPredectionBinding
    }

    override fun getItemCount(): Int {
        return  predictions.size
    }


    override fun onBindViewHolder(holder: ViewHolder, i: Int) {

        var viewHolder = holder
        // The model is looked up by the holder's absolute position, while the branch and the click
        // listener below use the i parameter.
        val pred = predictions[viewHolder.absoluteAdapterPosition]

        pred?.let {
            viewHolder.binding.txtFName.text = it.title

            // The auspicious timings row shows a description instead of a score
            if (i == 6) {
                val requestManager = Glide.with(activity)
                // The auspicious icon serves as both placeholder and error image, so the row shows
                // it even if loading fails.
                requestManager.setDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(R.drawable.ic_auspicious_timings)
                        .centerCrop()
                        .error(R.drawable.ic_auspicious_timings)
                )
                requestManager
                    .load(R.drawable.ic_auspicious_timings)
                    .into(viewHolder.binding.ivDpIcon)

                viewHolder.binding.llScoreView.visibility = View.GONE
                viewHolder.binding.tvAuspiciousDes.visibility = View.VISIBLE
                viewHolder.binding.tvAuspiciousDes.text =
                    activity.getString(R.string.auspicious_timing_des)
            } else {
                // Both visibilities are set in each branch because holders are recycled: a holder
                // that last showed position 6 must get its score view back and lose the
                // description.
                viewHolder.binding.llScoreView.visibility = View.VISIBLE
                viewHolder.binding.tvAuspiciousDes.visibility = View.GONE

                val requestManager = Glide.with(activity)
                // default_image stands in while imageUrl loads and replaces it if loading fails.
                requestManager.applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(R.drawable.default_image)
                        .centerCrop()
                        .error(R.drawable.default_image)
                )
                requestManager
                    .load(pred.imageUrl)
                    .into(viewHolder.binding.ivDpIcon)

                // The score shown is the model's timestamp field, turned into text by the string
                // template.
                val tarotCardPoint = "${it.timestamp}"

                viewHolder.binding.txtPoint.text = tarotCardPoint
                // content is read as a hex colour without the leading #, so FF8800 becomes
                // #FF8800. parseColor throws IllegalArgumentException on text it cannot parse. A
                // null content leaves whatever colour the view already had.
                it.content?.let {
                    viewHolder.binding.txtPoint.setTextColor(Color.parseColor("#$it"))
                }
            }
        }

    predictions.size
    // The listener receives the bind position i and this adapter.
    viewHolder.binding.llMainView.setOnClickListener(AdapterClickListener(i,this))
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {

        val binding = ItemDailyPredectionBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )

        val viewHolder = ViewHolder(binding.getRoot())

        viewHolder.binding = binding

        return viewHolder
    }



    override fun getItemId(i: Int): Long {
        // Each row's id is its position, so row 3 gets id 3.
        return i.toLong()
    }
}
