/*
 * Shows a list of gifts as RecyclerView rows, each with its name, a price in the user's stored
 * currency format, and an icon loaded by Glide or a tinted default. The currency id is read once
 * from AppPref when the adapter is built, and it fixes the number format for every row. Each row
 * gets a click listener built from its position. The row whose position equals selectedPosition
 * gets the pink border, and every other row gets the rounded frame.
 */
package com.valmedor.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmedor.util.SharedSteps
import app.click.AdapterClickListener
import com.valmedor.databinding.ItemGiftListBinding
import com.valmedor.model.response.GiftItems
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.StringUtils

class SendGiftAdapter(
    val mContext: Context,
    val mList: ArrayList<GiftItems>,
    private val iconUrl: String,
    animationUrl: String,
    val listener: SendGiftListener
) : RecyclerView.Adapter<SendGiftAdapter.ViewHolder>() {
    /**
     * -1 matches no row, so every row shows the rounded frame until a caller sets this and the
     * rows are rebound.
     */
    var selectedPosition = -1
    private val _currency_id = AppPref.getIntPref(mContext, "CURRENCY_ID")
    /**
     * Currency id 1 shows whole amounts and any other id shows two decimals: a price of 12.4
     * becomes "12" or "12.40".
     */
    private val currencyFormat = if (_currency_id == 1) {
        "%.0f"
    } else {
        "%.2f"
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvGiftName.text = mList[position].name
        // A null price is formatted as 0.0, so it shows as "0" or "0.00" before
        // StringUtils.formatCurrency applies the currency for _currency_id.
        holder.binding.tvGiftPrice.text = StringUtils.formatCurrency(
            mContext, _currency_id,
            String.format(
                currencyFormat,
                (mList[position].price?:0.0)
            )
        )
        val url=mList[position].giftIcon
        // The remote icon is used only when both the gift's icon name and iconUrl are non-blank.
        // The untrimmed giftIcon is appended to iconUrl by plain concatenation, so iconUrl must
        // already end with any separator the address needs.
        if(url!=null && url.trim().isNotEmpty() && SharedSteps.trimmedLength(iconUrl) > 0){
            val image_url="$iconUrl${mList[position].giftIcon}"
            Glide.with(mContext)
                .load(image_url).placeholder(R.drawable.ic_baseline_card_giftcard_24).error(R.drawable.ic_baseline_card_giftcard_24).into(holder.binding.ivGift)
        }
        else {
            // No icon available: show the default gift icon tinted black
            val drawable: Drawable = mContext.resources.getDrawable(R.drawable.ic_baseline_card_giftcard_24)
            drawable.setTint(mContext.resources.getColor(R.color.black))
            holder.binding.ivGift.setImageDrawable(drawable)
        }
        // The listener holds the position from bind time, so rows must be rebound after the list
        // changes for clicks to match the right gift.
        holder.itemView.setOnClickListener(
            AdapterClickListener(
                position,
                26, this
            )
        )

        if (selectedPosition == position) {
            holder.itemView.background = ContextCompat.getDrawable(mContext, R.drawable.pinkborder_bg)
        } else {
            holder.itemView.background = ContextCompat.getDrawable(mContext, R.drawable.rounded_frame)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = SharedSteps.inflateRow(
            parent,
            "parent",
            R.layout.item_gift_list,
            parent,
            false
        )
        return ViewHolder(inflater)
    }

    interface SendGiftListener {
        fun onGiftClicked(pos: Int, animation_url: Double, gift_id: Int, gift_name: String?)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemGiftListBinding.bind(itemView)

    }
}
