/*
 * Shows testimonial entries in a RecyclerView, one custom_stories_item row per entry. Each bind
 * fills the row's thumbnail, text fields and star rating from the entry. It also attaches fresh
 * click handlers for the popup image and the more button, built from the adapter and the entry,
 * plus the position and holder for the popup.
 */
package com.valmedor.activities.newdesign

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickHandler
import app.listeners.ClickActionHandler
import com.bumptech.glide.Glide
import com.valmedor.fragments.Dashboard
import com.valmedor.model.response.TestimonialsData
import com.valmedor.tarot.card.reading.numerology.R

class CustomStoriesAdapter(val mContext: FragmentActivity, val mList: ArrayList<TestimonialsData>, val imagePath: String, val imgPopUpClickListener: Dashboard)
    : RecyclerView.Adapter<CustomStoriesAdapter.ViewHolder>() {

    /**
     * Views are looked up once when the holder is created, so rebinding a recycled row only sets
     * values.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view){

        val thumbnail: ImageView = itemView.findViewById(R.id.iv_video_thumb)
        val testimony : TextView = itemView.findViewById(R.id.tv_testimony)
        val username  : TextView = itemView.findViewById(R.id.tv_username)
        val city      : TextView = itemView.findViewById(R.id.tv_city)
        val popupImage : AppCompatImageView = itemView.findViewById(R.id.img_popup)
        val ratingBar: RatingBar = itemView.findViewById(R.id.user_rating)
        val ratingCount : AppCompatTextView = itemView.findViewById(R.id.rating_count)
        val moreButton: TextView = itemView.findViewById(R.id.tv_more)
        
    }

    override fun getItemCount() = mList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val template = mList[position]
        val context: Context = mContext
        // The URL is imagePath followed directly by the entry's image path, with no separator
        // added.
        Glide.with(context).load(imagePath + template.imagePath).into(holder.thumbnail)
        holder.testimony.text = template.description
        holder.username.text = template.title
        holder.city.text = template.subTitle
        holder.ratingBar.rating = if(template.rating!=null) template.rating!!.toFloat() else 0F
        // A null rating shows as 0 stars. For example, a rating of 4 shows 4, a space, then the
        // star string.
        holder.ratingCount.text = (template.rating ?: 0).toString() + " " + context.resources.getString(R.string.star)

        // Listeners are replaced on every bind so a recycled row acts on its current position and
        // entry.
        holder.popupImage.setOnClickListener(ClickHandler(this, position, template, holder))
        holder.moreButton.setOnClickListener(ClickActionHandler(23, this, template))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with parent but attachToRoot false gives the row its layout params while
        // leaving attachment to RecyclerView.
        val layoutInflater = LayoutInflater.from(parent.context).inflate(R.layout.custom_stories_item, parent, false)
        return ViewHolder(layoutInflater)
    }
}
