/*
 * Binds a list of chat messages to rows of the messaging_item layout, showing a sender name, an
 * avatar and the message text for each position. onBindViewHolder reads the model at the position
 * on every bind. It picks how to show the avatar from the runtime type of img, and it styles the
 * row as a gift or a plain message from typ. Because view holders are reused, the plain branch
 * restores the colour, background, icon visibility and margins that the gift branch changes.
 */
package com.valmedor.agora.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.anytimeastro.livesessions.databinding.MessagingItemBinding
import com.bumptech.glide.Glide
import com.valmedor.agora.enums.ChatMsgItemType
import com.valmedor.agora.model.MessagingModel
import com.valmedor.tarot.card.reading.numerology.R

class MessagingRecyclerviewAdapter(
    private var messagingList: ArrayList<MessagingModel>,
    var context: Context
) :
    RecyclerView.Adapter<MessagingRecyclerviewAdapter.ViewHolder>() {


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = MessagingItemBinding.bind(itemView)
    }

    /**
     * Loads a gift icon with a circle crop, showing the same gift drawable while loading and when
     * the load fails; it is used only for the gift icon of gift rows.
     */
    private fun loadImageFromGlide(url: String?, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .circleCrop()
            .placeholder(R.drawable.ic_baseline_card_giftcard_24)
            .error(R.drawable.ic_baseline_card_giftcard_24)
            .into(imageView)
    }

    override fun getItemCount(): Int {
        return messagingList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.messaging_item, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvName.text=messagingList[position].nm.toString()
        // The image is chosen by runtime type: a String is loaded as a URL, a Drawable is set
        // directly, and any other value, null included, clears ivUser.
        if (messagingList[position].img is String) {
            Glide.with(context)
                .load(messagingList[position].img.toString())
                .circleCrop()
                .placeholder(R.drawable.photo_placeholder_new)
                .error(R.drawable.photo_placeholder_new)
                .into(holder.binding.ivUser)
        }else if (messagingList[position].img is Drawable) {
            // Clearing first cancels any Glide load still pending for this recycled ImageView,
            // which could otherwise finish later and replace the drawable set here.
            Glide.with(context).clear(holder.binding.ivUser)
            holder.binding.ivUser.setImageDrawable(messagingList[position].img as Drawable)
            holder.binding.ivUser.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            Glide.with(context).clear(holder.binding.ivUser)
            holder.binding.ivUser.setImageDrawable(null)
        }

        // Fresh layout params are built on every bind, so margins from a gift row never carry over
        // to a plain row that reuses the holder.
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )


        // Gift rows get yellow text, the trans_black_rect_bg background, a visible icon loaded
        // from giftIconUrl, and a 5sdp bottom margin on top of the 5sdp right margin every row
        // has.
        if (messagingList[position].typ == ChatMsgItemType.Gift.type) {
            holder.binding.tvMessage.setTextColor(context.resources.getColor(R.color.yellow))
            holder.binding.layoutMessage.background = ContextCompat.getDrawable(context, R.drawable.trans_black_rect_bg)
            holder.binding.ivGift.visibility=View.VISIBLE
            params.setMargins(0, 0, context.resources.getDimension(R.dimen._5sdp).toInt(),
                context.resources.getDimension(R.dimen._5sdp).toInt())
            loadImageFromGlide(messagingList[position].giftIconUrl, holder.binding.ivGift)
        } else {
            holder.binding.tvMessage.setTextColor(context.resources.getColor(R.color.white))
            holder.binding.layoutMessage.background =null
            holder.binding.ivGift.visibility=View.GONE
            params.setMargins(0, 0, context.resources.getDimension(R.dimen._5sdp).toInt(), 0)
        }

        holder.itemView.layoutParams = params
        holder.binding.tvMessage.text=messagingList[position].msg.toString()
    }

}
