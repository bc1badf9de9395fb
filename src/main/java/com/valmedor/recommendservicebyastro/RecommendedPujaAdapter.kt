/*
 * Binds paged puja recommendations into a RecyclerView list using the same row layout as the gem
 * list: onCreateViewHolder inflates the row, onBindViewHolder fills image, names, date, price and
 * status, and diffCallback matches rows by recordId. The status depends on the puja type and the
 * order status. For group pujas it also depends on the clock at bind time, so Expired appears only
 * when a row is bound after its start time.
 */
package com.valmedor.recommendservicebyastro

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickHandler
import app.functions.DispatchingFunction0
import com.bumptech.glide.Glide
import com.valmedor.AppController
import com.valmedor.databinding.RecommendListItemBinding
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.model.enums.PujaTypeEnum
import com.valmedor.model.response.RecommendPujaItems
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils

class RecommendedPujaAdapter(val context: Context) :
    PagingDataAdapter<RecommendPujaItems, RecommendedPujaAdapter.VH>(diffCallback) {

    /**
     * Computed once per adapter and shared by both price strings of every row.
     */
    private val currencyLabel by lazy {
        "${DispatchingFunction0(this, 11).invoke()} "
    }

    class VH(val binding: RecommendListItemBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Colours the status word like the gem adapter's version and also makes the same range bold;
     * Purchased falls to black.
     */
    fun buildStatusText(
        status: String,
    ): SpannableString {
        val prefix = "Status: "
        val full = prefix + status
        /**
         * For every status used here the span runs from index 8, after "Status: ", to 8 plus the
         * status length; for example, "Expired" covers 8 to 15.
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
        /**
         * A second span over the same range is allowed, so the colour and the bold style apply
         * together.
         */
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }


    override fun onBindViewHolder(holder: VH, position: Int) {
        // Null means a placeholder that is not loaded yet, and the bind is skipped.
        val item = getItem(holder.absoluteAdapterPosition) ?: return
        val imgUrl = "${Utils.IMAGE_BASE_URL}${item.pujaImgUrl}"

        Glide.with(context)
            .load(imgUrl)
            .placeholder(R.drawable.puja_loading)
            .error(R.drawable.puja_banner)
            .into(holder.binding.ivItem)

        holder.binding.tvName.text = item.pujaName
        holder.binding.astrologerName.text =
            "Astrologer: ${item.expertName}"

        val date = Utils.formatDateWithPattern(item.dateRecomended, DateFormatterEnum.DATE.value)
        holder.binding.date.text = date

        val basePrice = item.basePrice
        val displayPrice = item.pujaPrice

        val originalPriceText = currencyLabel + StringUtils.formatPrice(context, basePrice)
        val priceText = currencyLabel + StringUtils.formatPrice(context, displayPrice)

        // Show the original price struck through in front of the offer price when they differ
        val spannable = if (originalPriceText != priceText && basePrice != 0.0) {
            // Shown as "old new" only when the formatted texts differ and basePrice is not 0.0;
            // the strike and the black colour cover just the first originalPriceText.length
            // characters.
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

        val pujaType = item.pujaType
        val startTime = item.grpPujaStartDate
        val status = item.orderStatus

        val pendingPujas = AppController.pendingCount
        // grpPujaStartDate is subtracted from currentTimeMillis, so both are treated as
        // milliseconds; a start 60,000 ms ago gives -60000, and an unpurchased group row shows
        // Expired.
        val timeLeft = startTime - System.currentTimeMillis()

        // A group puja that has already started and was not purchased counts as expired
        val statusSpannable = if (pujaType == PujaTypeEnum.VIP.value){
            // VIP pujas show Purchased or Recommended whatever the time, and types that are
            // neither VIP nor Group always show Recommended.
            if (status == PujaOrderStatusEnum.Purchased.status) buildStatusText("Purchased")
             else buildStatusText("Recommended")
        } else if(pujaType == PujaTypeEnum.Group.value){
            // Purchased is checked before the time, so a bought group puja is not marked Expired
            // after it starts.
            if (status == PujaOrderStatusEnum.Purchased.status)
                buildStatusText("Purchased")
            else if (timeLeft < 0)
                buildStatusText("Expired")
            else buildStatusText("Recommended")
        }else buildStatusText("Recommended")


        // The time check runs only during a bind, so a row already on screen keeps Recommended
        // until it is rebound after the start passes.
        holder.binding.status.text = statusSpannable
        holder.binding.status.movementMethod = LinkMovementMethod.getInstance()

        holder.itemView.setOnClickListener {
            // Opens the puja page unless the row shows Expired (ClickHandler kind 9).
            ClickHandler(holder, this, item, 9).onClick(it)
        }
    }


    /**
     * attachToRoot is false because RecyclerView adds the row itself; the parent is still passed
     * so the layout's parameters resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(
            RecommendListItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.recommend_list_item, parent, false)
            )
        )

    /**
     * The same recordId means the same row; comparing the whole items decides whether it must be
     * redrawn, for example when orderStatus changes.
     */
    companion object diffCallback : DiffUtil.ItemCallback<RecommendPujaItems>() {
        override fun areItemsTheSame(oldItem: RecommendPujaItems, newItem: RecommendPujaItems) =
            oldItem.recordId == newItem.recordId
        override fun areContentsTheSame(oldItem: RecommendPujaItems, newItem: RecommendPujaItems) = oldItem == newItem
    }

}
