/*
 * Shows gifts in a RecyclerView that appears endless: the item count is Integer.MAX_VALUE and each
 * bind maps its position into the list by modulo, so the gifts repeat in order. Binding matches
 * the plain gift adapter: name, price in the stored currency format, an icon from iconUrl or a
 * tinted default, and a click listener. Both the click listener and the selection highlight use
 * the list index rather than the adapter position, so repeated copies of a gift behave
 * identically.
 */
package com.valmedor.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmedor.util.SharedSteps
import com.valmedor.AppController
import app.click.AdapterClickListener
import com.valmedor.databinding.ItemGiftPujaBinding
import com.valmedor.model.response.GiftItems
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.StringUtils

class SendGiftPujaAdapter(
    val mContext: FragmentActivity,
    val mList: ArrayList<GiftItems>,
    private val iconUrl: String,
    animationUrl: String,
    val listener: SendGiftAdapter.SendGiftListener
) : RecyclerView.Adapter<SendGiftPujaAdapter.ViewHolder>() {
    var selectedPosition = -1
    private val _currency_id = AppPref.getIntPref(mContext, "CURRENCY_ID")
    /**
     * Currency id 1 gives "%.0f" and any other id gives "%.2f", so 3.75 shows as "4" or "3.75",
     * and a null price shows as "0" or "0.00".
     */
    private val currencyFormat = if (_currency_id == 1) {
        "%.0f"
    } else {
        "%.2f"
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list repeats endlessly, so map the position back into the list
        val index = position % mList.size
        // With 5 gifts, position 12 maps to index 2, and position 5 wraps back to index 0.
        holder.binding.tvGiftName.text = mList[index].name
        holder.binding.tvGiftPrice.text = StringUtils.formatCurrency(
            mContext, _currency_id,
            String.format(
                currencyFormat,
                (mList[index].price?:0.0)
            )
        )
        var url = mList[index].giftIcon
        // Logs the base address and the raw icon name on every bind, including when the icon name
        // is null or blank.
        AppController.getInstance().logger.writeLog("giftAdapter", "$iconUrl::$url")


        // Loads the remote icon only when both the icon name and iconUrl are non-blank; the
        // untrimmed name is appended directly to iconUrl.
        if(url!=null && url.trim().isNotEmpty() && SharedSteps.trimmedLength(iconUrl) > 0){
            val image_url="$iconUrl${mList[index].giftIcon}"
            Glide.with(mContext)
                .load(image_url).placeholder(R.drawable.ic_baseline_card_giftcard_24).error(R.drawable.ic_baseline_card_giftcard_24).into(holder.binding.ivGift)
        }
        else {
            // No icon available: show the default gift icon tinted black
            val drawable: Drawable = mContext.resources.getDrawable(R.drawable.ic_baseline_card_giftcard_24)
            drawable.setTint(mContext.resources.getColor(R.color.black))
            holder.binding.ivGift.setImageDrawable(drawable)
        }
        // Clicks report the list index, so every repeated copy of a gift reports the same item.
        holder.itemView.setOnClickListener(
            AdapterClickListener(
                index,
                27, this
            )
        )

        // Comparing against index highlights every visible copy of the selected gift; other rows
        // have their background removed instead of getting a frame.
        if (selectedPosition == index) {
            holder.itemView.background = mContext.resources.getDrawable(R.drawable.transparent_pink_border)
        } else {
            holder.itemView.background = null
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = SharedSteps.inflateRow(
            parent,
            "parent",
            R.layout.item_gift_puja,
            parent,
            false
        )
        return ViewHolder(inflater)
    }

    override fun getItemCount(): Int {
        // Scrolling is effectively unbounded. mList must hold at least one gift, because
        // onBindViewHolder takes the position modulo its size.
        return Integer.MAX_VALUE
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemGiftPujaBinding.bind(itemView)
    }

}
