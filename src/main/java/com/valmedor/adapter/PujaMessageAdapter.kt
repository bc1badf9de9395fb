/*
 * Shows a list of messages in rows, with each row holding a sender name, an avatar and the message
 * text. Gift messages get their own styling. The owner must assign messages and activity before
 * the RecyclerView asks for a count or binds a row. Every bind rewrites image, colour, background,
 * gift icon and margins so that a recycled row never keeps another message's styling.
 * onCreateViewHolder supplies the rows that onBindViewHolder then fills in.
 */
package com.valmedor.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.anytimeastro.livesessions.databinding.MessagingItemBinding
import com.bumptech.glide.Glide
import com.valmedor.util.SharedSteps
import com.valmedor.activities.JoinGroupPujaActivity
import com.valmedor.agora.enums.ChatMsgItemType
import com.valmedor.agora.model.MessagingModel
import com.valmedor.tarot.card.reading.numerology.R

class PujaMessageAdapter : RecyclerView.Adapter<PujaMessageAdapter.ViewHolder>() {
    /**
     * Must be set before the adapter is attached. Reading it earlier throws
     * UninitializedPropertyAccessException from getItemCount or onBindViewHolder.
     */
    lateinit var messages:ArrayList<MessagingModel>
    /**
     * Serves as the Glide context and the source of resources for colours, dimensions and
     * drawables.
     */
    lateinit var activity:JoinGroupPujaActivity


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: MessagingItemBinding

        init {
            // Binds the generated view accessors once per row, so later binds can reuse them
            // without new view lookups.
            binding = MessagingItemBinding.bind(itemView)
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvName.setText(messages[position].nm.toString())
        // img is checked as a String or a Drawable. Any other value, including null, shows
        // the placeholder image.
        if(messages[position].img is String) {
            Glide.with(activity).load(
                messages[position].img.toString()
            ).dontAnimate().placeholder(R.drawable.photo_placeholder_new)
                .error(R.drawable.photo_placeholder_new).into(holder.binding.ivProfile)
        }else if(messages[position].img is Drawable){
            // Clearing first cancels any Glide load still pending for this recycled ImageView,
            // which could otherwise replace the drawable set below.
            Glide.with(activity).clear(holder.binding.ivProfile)
            holder.binding.ivProfile.scaleType = ImageView.ScaleType.CENTER_CROP
            val img = messages[position].img as Drawable
            holder.binding.ivProfile.setImageDrawable(img)
        }else{
            Glide.with(activity).clear(holder.binding.ivProfile)
            holder.binding.ivProfile.setImageResource(R.drawable.photo_placeholder_new)
        }
        // A fresh params object is built on every bind and replaces the row's own layout params.
        // Only the end and bottom margins are set.
        val params: ViewGroup.MarginLayoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
        // Both branches set the same four properties (text colour, background, gift icon
        // visibility, margins), so a reused row takes the look of its current message.
        if(messages[position].typ == ChatMsgItemType.Gift.type){
            holder.binding.tvMessage.setTextColor(activity.resources.getColor(R.color.yellow))
            val drawable = ContextCompat.getDrawable(activity, R.drawable.trans_black_rect_bg)
            holder.binding.msgLayout.setBackground(drawable)
            holder.binding.ivGift.visibility = View.VISIBLE
            // Gift rows get the _5sdp dimension as both end and bottom margin. Other rows get only
            // the end margin.
            params.setMargins(0,0, activity.resources.getDimension(R.dimen._5sdp).toInt(),activity.resources.getDimension(R.dimen._5sdp).toInt())
            val img = messages[position].giftIconUrl
            // The gift icon is loaded from giftIconUrl. The gift drawable stands in while loading
            // and on error.
            Glide.with(activity).load(img).dontAnimate().placeholder(R.drawable.ic_baseline_card_giftcard_24).error(R.drawable.ic_baseline_card_giftcard_24).into(holder.binding.ivGift)
        }else{
            holder.binding.tvMessage.setTextColor(activity.resources.getColor(R.color.white))
            holder.binding.msgLayout.setBackground(null)
            holder.binding.ivGift.visibility = View.GONE
            params.setMargins(0,0, activity.resources.getDimension(R.dimen._5sdp).toInt(),0)
        }
        holder.itemView.layoutParams = params
        holder.binding.tvMessage.setText(messages[position].msg.toString())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rowView =
            checkNotNull(SharedSteps.inflateRow(parent, "parent", R.layout.messaging_item, parent, false))
        return ViewHolder(rowView)
    }
}
