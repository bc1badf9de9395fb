/*
 * Shows testimonials as cards: onCreateViewHolder inflates spot_card_dialog, ViewHolder looks up
 * its views once, and onBindViewHolder fills them from spots at the given position. Binding also
 * draws a letter avatar and makes the whole card open the item's reviewLink through a browser
 * chooser. The item count is spots.size.
 */
package com.valmedor.tarot.card.reading.numerology.testimonials

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.tarot.card.reading.numerology.R
import palette.Palette
import razorSecret.AvatarGenerator

class CardStackAdapter(var spots: List<Testimonials> = emptyList()) :
    RecyclerView.Adapter<CardStackAdapter.ViewHolder>() {


    override fun getItemCount(): Int {
        return spots.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val userName = spots[position].username
        val date = spots[position].reviewDate
        val ratingCount = spots[position].rating
        val review = spots[position].review
        val reviewLink = spots[position].reviewLink

        holder.name.text = userName
        // rating is a String, so a value that is not a number makes toFloat() throw while binding.
        holder.adStars.rating = ratingCount.toFloat()
        holder.reviewDateTxt.text = date
        holder.reviewTxt.text = review

        // Avatar colour is picked from the palette by the hash of the first letter of the name
        val colors = Palette.DEFAULT.colors
        // The index is the absolute char code modulo the palette size, taken before uppercasing,
        // so 'a' (97) and 'A' (65) can land on different colours: with 6 colours they give 1 and
        // 5. An empty username has no first character and throws here.
        val avatar = AvatarGenerator.builder().build(

            colors[Math.abs(holder.name.text[0].hashCode()) % colors.size],
            holder.name.text[0].uppercaseChar().toString()

        )

        holder.ivUserImg.setImageDrawable(avatar)


        // The listener is replaced on every bind, so a recycled card opens the link of the item it
        // now shows.
        holder.itemView.setOnClickListener { v ->
            Log.e(
                "CardStackAdapter",
                " Click Link:  " + reviewLink
            )
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(reviewLink))
            v.context.startActivity(Intent.createChooser(intent, "Choose browser"))
        }

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.txtUserName)

        val ivUserImg: ImageView = view.findViewById(R.id.ivUserImg)

        val adStars: RatingBar =
            view.findViewById(R.id.adStars)
        val reviewDateTxt: TextView =
            view.findViewById(R.id.txtReviewDate)
        val reviewTxt: TextView =
            view.findViewById(R.id.txtReview)
        val txtOpenLink: TextView =
            view.findViewById(R.id.txtOpenLink)

    }

    /**
     * attachToRoot is false because RecyclerView attaches the card itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.spot_card_dialog, parent, false)
        )
    }

}
