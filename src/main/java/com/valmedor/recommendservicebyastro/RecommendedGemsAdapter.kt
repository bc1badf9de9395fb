/*
 * Binds paged gem recommendations into a RecyclerView list: PagingDataAdapter receives the pages,
 * diffCallback decides which rows changed, onCreateViewHolder inflates a recommend_list_item row
 * and onBindViewHolder fills it with image, names, date, price and status. Both price strings
 * share one lazily built currency label. buildStatusText produces the coloured "Status: ..." line,
 * and tapping a row hands the item to ClickActionHandler.
 */
package com.valmedor.recommendservicebyastro

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.functions.DispatchingFunction0
import app.listeners.ClickActionHandler
import com.bumptech.glide.Glide
import com.valmedor.databinding.RecommendListItemBinding
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.model.response.RecommendGemsItems
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils

class RecommendedGemsAdapter(val context: Context) :
    PagingDataAdapter<RecommendGemsItems, RecommendedGemsAdapter.VH>(diffCallback) {

    /**
     * Built once per adapter on first bind and reused for every row; the trailing space separates
     * the label from the formatted amount.
     */
    private val currencyLabel by lazy {
        "${DispatchingFunction0(this, 10).invoke()} "
    }

    class VH(val binding: RecommendListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Returns "Status: " followed by status, with only the status word coloured: green for
     * Recommended, red for Expired and black otherwise, so "Purchased" is black.
     */
    fun buildStatusText(
        status: String,
    ): SpannableString {
        val prefix = "Status: "
        val full = prefix + status

        /**
         * The span starts where status first appears in full; for "Recommended" that is index 8,
         * right after the 8-character prefix, so the span covers 8 to 19.
         */
        val start = full.indexOf(status)
        val end = start + status.length

        val spannable = SpannableString(full)
        val color = when (status) {
            "Recommended" -> ContextCompat.getColor(context, R.color.green)
            "Expired" -> ContextCompat.getColor(context, R.color.red)
            else -> ContextCompat.getColor(context, R.color.black)
        }

        spannable.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }


    override fun onBindViewHolder(holder: VH, position: Int) {
        // Reads the row by the holder's absolute position; getItem returns null for a placeholder
        // whose page is not loaded yet, and the bind is then skipped.
        val item = getItem(holder.absoluteAdapterPosition) ?: return

        // The item's image path is appended to Utils.IMAGE_BASE_URL; Glide shows puja_loading
        // while fetching and puja_banner if the load fails.
        val imgUrl: String = "${Utils.IMAGE_BASE_URL}${item.gemImgUrl}"
        Glide.with(context)
            .load(imgUrl)
            .placeholder(R.drawable.puja_loading)
            .error(R.drawable.puja_banner)
            .into(holder.binding.ivItem)

        holder.binding.tvName.text = item.gemsName
        holder.binding.astrologerName.text =
            "Astrologer: ${item.expertName}"

        val date = Utils.formatDateWithPattern(item.dateRecomended, DateFormatterEnum.DATE.value)
        holder.binding.date.text = date

        val basePrice = item.basePrice
        val displayPrice = item.gemsPrice

        val originalPriceText = currencyLabel + StringUtils.formatPrice(context, basePrice)
        val priceText: String = currencyLabel + StringUtils.formatPrice(context, displayPrice)

        // Show the original price struck through in front of the offer price when they differ
        val spannable = if (originalPriceText != priceText && basePrice != 0.0) {
            // Both conditions must hold: equal formatted texts leave no discount to show, and a
            // base price of 0.0 is never struck out. Example: if originalPriceText is 6
            // characters, indices 0 to 5 are struck and coloured black, index 6 is the space and
            // the offer price starts at index 7.
            val full = "$originalPriceText $priceText"
            SpannableString(full).apply {
                setSpan(
                    StrikethroughSpan(),
                    0,
                    originalPriceText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)),
                    0,
                    originalPriceText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            SpannableString(priceText)
        }

        holder.binding.tvPrice.text = spannable
        holder.binding.tvPrice.movementMethod = LinkMovementMethod.getInstance()
        // Gem rows show Purchased only when orderStatus equals
        // PujaOrderStatusEnum.Purchased.status, and Recommended for every other value.
        val status =
            if (item.orderStatus == PujaOrderStatusEnum.Purchased.status) {
                buildStatusText("Purchased")
            } else {
                buildStatusText("Recommended")
            }

        holder.binding.status.text = status

        holder.itemView.setOnClickListener {
            // Opens the gem product page (ClickActionHandler kind 17).
            ClickActionHandler(17, this, item).onClick(it)
        }
    }

    /**
     * The parent is passed so the row's layout parameters resolve, but attachToRoot is false
     * because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(
            RecommendListItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.recommend_list_item, parent, false)
            )
        )

    /**
     * Rows are matched by recordId, so an edited record is rebound in place; areContentsTheSame
     * compares whole items to decide whether that rebind is needed.
     */
    companion object diffCallback : DiffUtil.ItemCallback<RecommendGemsItems>() {
        override fun areItemsTheSame(oldItem: RecommendGemsItems, newItem: RecommendGemsItems) =
            oldItem.recordId == newItem.recordId
        override fun areContentsTheSame(oldItem: RecommendGemsItems, newItem: RecommendGemsItems) = oldItem == newItem
    }

}
