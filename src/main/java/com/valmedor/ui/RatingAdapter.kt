/*
 * Shows rating choices as boxes, each bound to an InternalRatingModel whose questionValue is
 * displayed and whose isChecked flag picks the selected look. Rows fall into three style bands by
 * position: 0–4 use box_bg, 5–7 use box_bg_2, and 8 onward use box_bg_3. Within a band, a checked
 * row gets the _sel background with white text, and an unchecked row gets the band's text colour.
 * Taps on a row go to AdapterClickListener with code 15, the position and this adapter.
 */
package com.valmedor.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.click.AdapterClickListener
import com.valmedor.activities.newdesign.ReviewPreviewActivity
import com.valmedor.model.InternalRatingModel
import com.valmedor.tarot.card.reading.numerology.R

/**
 * Elements are untyped here and are cast to InternalRatingModel when bound.
 */
class RatingAdapter(
    val list: ArrayList<*>,
    val context: ReviewPreviewActivity,
    val itemClickListener: RatingClickHandler
) : RecyclerView.Adapter<RatingAdapter.ViewHolder>() {

    /**
     * A val set to true in init, so it is true for every instance.
     */
    val selectable: Boolean

    init {
        selectable = true
    }


    // Callback slot for the rows' owner; the selection itself is handled in AdapterClickListener.
    interface RatingClickHandler

    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val ratingText: TextView

        init {
            this.ratingText = item.findViewById(R.id.text)
        }
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Throws ClassCastException if an element is not an InternalRatingModel.
        val model: InternalRatingModel =list.get(position)as InternalRatingModel

        holder.ratingText.text=model.questionValue.toString()

        val ctx = context
        val plantItem = holder.ratingText

        // Example: position 6 fails < 5 and passes < 8, so it uses box_bg_2. It turns box_bg_2_sel
        // with white text if checked, or keeps box_stroke_color text if not.
        if (position < 5) {


            var direction =  ContextCompat.getDrawable(ctx, R.drawable.box_bg)
            // The plain background is set first and replaced only when checked, and the text
            // colour is set in both branches, so a recycled box never keeps another row's selected
            // look.
            plantItem.background = direction
            if(model.isChecked){
                plantItem.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                var direction =  ContextCompat.getDrawable(ctx, R.drawable.box_bg_sel)
                plantItem.background = direction
            }else{
                plantItem.setTextColor(ContextCompat.getColor(ctx, R.color.colorPink))
            }


        } else if (position < 8) {
            var direction =  ContextCompat.getDrawable(ctx, R.drawable.box_bg_2)
            plantItem.background = direction
            if(model.isChecked){
                var direction =  ContextCompat.getDrawable(ctx, R.drawable.box_bg_2_sel)
                plantItem.background = direction
                plantItem.setTextColor(ContextCompat.getColor(ctx, R.color.white))
            }else{
                plantItem.setTextColor(ContextCompat.getColor(ctx, R.color.box_stroke_color))
            }

        } else {
            var direction =  ContextCompat.getDrawable(ctx, R.drawable.box_bg_3)
            plantItem.background = direction
            if(model.isChecked){
                plantItem.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                var direction =  ContextCompat.getDrawable(ctx, R.drawable.box_bg_3_sel)
                plantItem.background = direction
            } else{
                plantItem.setTextColor(ContextCompat.getColor(ctx, R.color.box_stroke_color_green))
            }
        }

        //click item
        holder.itemView.setOnClickListener(AdapterClickListener(position,15,this))
    }

    /**
     * Inflated with the parent's context and not attached, since RecyclerView adds the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.custom_box, parent, false)
        )
    }
}
