/*
 * Shows scheduled pujas as cards in a RecyclerView, with shimmer placeholders while the backing
 * list is empty. Each bind fills one card from a GetScheduledPujaListItems: two Glide images, the
 * name, the HTML short description and an optional badge. It also sets a schedule time that is
 * relative for today, a join, booked or book label and a price block. Tapping a card opens
 * PujaDetailActivity with the item and master ids. The list is read in place, so callers must
 * notify the adapter after changing it.
 */
package com.valmedor.puja.adapters

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmedor.AppController
import com.valmedor.databinding.AstroRemedyItemBinding
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.model.response.GetScheduledPujaListItems
import com.valmedor.puja.AstroRemedyFrag
import com.valmedor.activities.PujaDetailActivity
import com.valmedor.puja.ScheduleStatus
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils

class RemedyAdapter(val list: ArrayList<GetScheduledPujaListItems>, val context: AstroRemedyFrag) :
    RecyclerView.Adapter<RemedyAdapter.VH>() {


    class VH(val binding: AstroRemedyItemBinding) : RecyclerView.ViewHolder(binding.root)

    // Currency id 1 is INR, anything else USD.
    private val currencySymbol by lazy { if (AppPref.getIntPref(context, "CURRENCY_ID") == 1) "₹" else "$" }

    // While the list is empty, ten shimmer placeholders are shown
    override fun getItemCount(): Int {
        return if (list.isNotEmpty()) list.size else 10
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val viewHolder = holder
        if (list.isNotEmpty()) {
            // Holders are recycled between placeholder and real rows, so every visibility is set
            // again on each bind.
            viewHolder.binding.shimmerEffect.visibility = View.GONE
            viewHolder.binding.rlContainer.visibility = View.VISIBLE
            viewHolder.binding.rlDateContainer.visibility = View.VISIBLE
            // absoluteAdapterPosition is used here and in the click handler. The handler reads it
            // at tap time, so it reflects the row's position when tapped rather than when bound.
            val item = list[viewHolder.absoluteAdapterPosition]

            // Each image URL joins a Constants prefix to the item's path and is trimmed before
            // loading; it is also logged, tagged with the position.
            val url = "${Constants.currentSankalpId}${item.mobImg}"
            AppController.getInstance().logger.writeLog(
                "url===" + viewHolder.absoluteAdapterPosition,
                url
            )
            Glide.with(context).load(url.trim())
                .placeholder(R.drawable.ic_placeholder_new)
                .into(viewHolder.binding.ivPuja)

            val psyUrl = "${Constants.currentPujaName}${item.agentImg}"
            AppController.getInstance().logger.writeLog(
                "psyUrl===" + viewHolder.absoluteAdapterPosition,
                psyUrl
            )
            // Unlike the puja image, the agent image also falls back to puja_banner when loading
            // fails, not only while loading.
            Glide.with(context).load(psyUrl.trim())
                .placeholder(R.drawable.puja_banner)
                .error(R.drawable.puja_banner)
                .into(viewHolder.binding.agentImg)

            viewHolder.binding.pujaName.text = item.itemName
            val toShowShortDescription = StringUtils.fromHtml(item.shortDescription)
            viewHolder.binding.pujaType.text = toShowShortDescription


            val pujaRecommendedText =item.badgeDescription


            viewHolder.binding.pujaRecommeded.apply {
                // A null or empty badge text hides the badge, and setting GONE here also clears a
                // badge left over in a recycled row.
                if (pujaRecommendedText.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    text = pujaRecommendedText
                    visibility = View.VISIBLE
                }
            }

            val timeStamp = (item.scheduleDateTimestamp)

            // scheduleDateTimestamp is treated as epoch milliseconds. A time today uses a relative
            // string with day resolution, and any other day uses PUJA_DATE_FORMAT.
            if (DateUtils.isToday(timeStamp)) {
                viewHolder.binding.sheduleTime.text = DateUtils.getRelativeDateTimeString(
                    context,
                    timeStamp,
                    DateUtils.DAY_IN_MILLIS, DateUtils.DAY_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_RELATIVE
                )
            } else {
                viewHolder.binding.sheduleTime.text = Utils.formatDateWithPattern(
                    timeStamp,
                    DateFormatterEnum.PUJA_DATE_FORMAT.value
                )
            }

            // This pattern puts the day of the month above the abbreviated stand-alone month name
            // on the date badge.
            viewHolder.binding.tvDate.text =Utils.formatDateWithPattern(
                timeStamp,
                "dd\nLLL")

            // A live puja shows the join label whatever isPurchased holds; otherwise the label
            // depends only on isPurchased.
            if(item.scheduleStatus==ScheduleStatus.Live.value){
                viewHolder.binding.joinNow.text = context.getString(R.string.join_now)
                viewHolder.binding.llLive.visibility = View.VISIBLE
            }else{
                viewHolder.binding.llLive.visibility = View.GONE
                if (item.isPurchased) {
                    viewHolder.binding.joinNow.text = context.getString(R.string.str_booked)
                } else {
                    viewHolder.binding.joinNow.text = context.getString(R.string.str_book_now)
                }
            }


            // There are three price layouts. A free item shows its struck-through base price
            // beside the free_caps text. When base and net are equal, only the net price shows.
            // Otherwise, say with base 500 and net 300, the struck-through 500 sits beside 300,
            // both prefixed with the currency symbol.
            if (item.isFree) {
                viewHolder.binding.tvPrice.visibility = View.VISIBLE
                viewHolder.binding.tvPrice.text = formatStrikethroughPrice(item.baseAmt)
                viewHolder.binding.rvFree.visibility = View.VISIBLE
                viewHolder.binding.rvFree.text = context.getString(R.string.free_caps)
            } else {
                if (item.baseAmt == item.netAmt) {
                    viewHolder.binding.tvPrice.visibility = View.GONE
                    viewHolder.binding.rvFree.visibility = View.VISIBLE
                    val price = StringUtils.formatAmount(context, item.netAmt)
                    viewHolder.binding.rvFree.text="$currencySymbol$price"
                } else {
                    viewHolder.binding.tvPrice.visibility = View.VISIBLE
                    viewHolder.binding.tvPrice.text = formatStrikethroughPrice(item.baseAmt)
                    viewHolder.binding.rvFree.visibility = View.VISIBLE
                    val price = StringUtils.formatAmount(context, item.netAmt)
                    viewHolder.binding.rvFree.text="$currencySymbol$price"
                }
            }

            viewHolder.binding.rlContainer.setOnClickListener {
                val clickedItem = list[viewHolder.absoluteAdapterPosition]
                val intent = Intent(context, PujaDetailActivity::class.java)
                intent.putExtra("pujaItemId", clickedItem.itemId)
                intent.putExtra("pujaMasterId", clickedItem.id)
                // REORDER_TO_FRONT brings an existing PujaDetailActivity in the task forward
                // instead of stacking another one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                context.startActivity(intent)
            }

        } else {
            viewHolder.binding.shimmerEffect.visibility = View.VISIBLE
            viewHolder.binding.rlContainer.visibility = View.GONE
            viewHolder.binding.rvFree.visibility = View.GONE
            viewHolder.binding.rlDateContainer.visibility = View.GONE
        }
    }

    /**
     * Joins the currency symbol to the formatted amount and strikes through the whole text, from 0
     * to its length.
     */
    fun formatStrikethroughPrice(price: Double): SpannableStringBuilder {
        val text =
            "${currencySymbol}${StringUtils.formatAmount(context, price)}"
        return SpannableStringBuilder().apply {
            append(text)
            setSpan(StrikethroughSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding =
            AstroRemedyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }
}
