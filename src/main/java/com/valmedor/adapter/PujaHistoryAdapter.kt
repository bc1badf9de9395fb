/*
 * Binds puja purchase history rows: an order reference, the title, a schedule or completion date,
 * the puja type, the purchase date, the price and an action link, each taken from one
 * PujaHistoryList entry. Missing fields fall back to a not-available string, dates that fall today
 * show as a relative string, and the currency sign comes from a stored preference. Taps go to the
 * fragment, which gets the current adapter position with the item captured at bind time, or the
 * item alone for a tap on the whole row.
 */
package com.valmedor.adapter

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.ItemPujaHistoryBinding
import com.valmedor.fragments.PujaHistoryFragment
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.model.enums.PujaTypeEnum
import com.valmedor.model.response.PujaHistoryList
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils

class PujaHistoryAdapter(
    private val context: Context,
    private val list: ArrayList<PujaHistoryList>,
    private val onPujaItemClick: PujaHistoryFragment,
) : RecyclerView.Adapter<PujaHistoryAdapter.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pageitemPosition=holder.absoluteAdapterPosition
        val item = list[pageitemPosition]
        holder.binding.apply {
                // Reset to visible on every bind, because a recycled holder may still be hidden
                // from an earlier entry that had no reference.
                tvTransactionId.visibility = View.VISIBLE
                lineSeprator.visibility = View.VISIBLE
            // Picks the first available reference: a non-empty purchaseOId, then a transactionId
            // above 0; when neither exists, the views are hidden and given the not-available text.
            var text = item.purchaseOId?.takeIf { it.length > 0 }
                ?.let { context.getString(R.string.purchase_id, it) }
            if (text==null)
               text = item.transactionId?.takeIf { it > 0 }
                    ?.let { context.getString(R.string.transaction_id, it.toString()) }
            if (text==null)
            {
                tvTransactionId.visibility = View.GONE
                lineSeprator.visibility = View.GONE
                text = context.getString(R.string.purchase_id, context.getString(R.string.not_available))
            }
             tvTransactionId.text =text
            tvTitle.text = item.title

            //puja schedule and completion date
            val pujaTime= if (item.isPujaSankalapCompleted == true){
                val pujaDate = item.completeDateTimestampTo?.takeIf { it != 0L }?.let {
                    if (DateUtils.isToday(it)) {
                        DateUtils.getRelativeDateTimeString(context,it,DateUtils.DAY_IN_MILLIS,DateUtils.DAY_IN_MILLIS,DateUtils.FORMAT_ABBREV_RELATIVE)
                    } else {
                        Utils.formatDate(it, DateFormatterEnum.PUJA_DATE_FORMAT.value)
                    }
                }
                (context.getString(
                    R.string.puja_completed,
                    pujaDate ?: context.getString(R.string.not_available)
                ))
            }else{
                val pujaDate = (item.scheduleDateTimestamp)?.takeIf { it != 0L }?.let {
                    if (DateUtils.isToday(it)) {
                        DateUtils.getRelativeDateTimeString(context,it,DateUtils.DAY_IN_MILLIS,DateUtils.DAY_IN_MILLIS,DateUtils.FORMAT_ABBREV_RELATIVE)
                    } else {
                        Utils.formatDate(it, DateFormatterEnum.PUJA_DATE_FORMAT.value)
                    }
                }
                (context.getString(
                    R.string.puja_schedule,
                    pujaDate ?: context.getString(R.string.not_available)
                ))
            }

           tvTime.text =pujaTime

             // Any pujaType other than the VIP value is labelled a group puja.
             if (item.pujaType==PujaTypeEnum.VIP.value){
                tvType.text = StringUtils.toSpanned(context.getString(R.string.type,context.getString(R.string.str_vip_e_puja)))
            }else{
                tvType.text = StringUtils.toSpanned(context.getString(R.string.type,context.getString(R.string.str_group_puja)))}


            val purchaseDate = item.orderDateTimestampTo?.takeIf { it != 0L }?.let {
                if (DateUtils.isToday(it)) {
                    DateUtils.getRelativeDateTimeString(context,it,DateUtils.DAY_IN_MILLIS,DateUtils.DAY_IN_MILLIS,DateUtils.FORMAT_ABBREV_RELATIVE)
                } else {
                    Utils.formatDate(it, DateFormatterEnum.PUJA_DATE_FORMAT.value)
                }
            }
            tvPurchasedDate.text =(context.getString(
                R.string.purchased_on,
                purchaseDate ?: context.getString(R.string.not_available)
            ))


            //puja price
            var currency: String
            run {
                // A CURRENCY_ID preference of 1 gives the rupee sign; any other value gives a
                // dollar sign.
                currency = if (AppPref.getIntPref(context, "CURRENCY_ID") == 1) {"\u20b9"
                } else {
                  "\$"
                }
            }
            // An orderAmount of 500, for example, shows the sign followed by the output of
            // StringUtils.formatPrice; a null, 0 or negative amount shows the free label.
            tvPrice.text =( context.getString(
                R.string.purchased, (item.orderAmount?.takeIf {it>0 }?.let { currency +
                    StringUtils.formatPrice(context, it) }?: context.getString(
                    R.string.free_))))
            //ask for puja details, otherwise offer help
            var needHelp = false
            // Asks for details only when pujaSankalapExists is exactly false and the amount is
            // above 0; a null flag or a free order, such as false with amount 0, shows the help
            // text and sends taps to onNeedHelpClick.
            val text2 = if (item.pujaSankalapExists == false && (item.orderAmount ?: 0.0) > 0.0)
                StringUtils.toSpanned(context.getString(R.string.add_puja_details))
            else {
                needHelp = true
                StringUtils.toSpanned(context.getString(R.string.need_help))
            }
            tvSeeDetails.text =(text2)

            tvSeeDetails.setOnClickListener {
                if (needHelp) onPujaItemClick.onNeedHelpClick(holder.absoluteAdapterPosition,item)
                else onPujaItemClick.onPujaDetailsClick(holder.absoluteAdapterPosition,item)
            }
            tvVisit.setOnClickListener {
                onPujaItemClick.onPujaVisitChatClick(holder.absoluteAdapterPosition,item)
            }
            // A tap elsewhere on the row passes only the item, without a position.
            holder.itemView.setOnClickListener {
                onPujaItemClick.onPujaItemClicked(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_puja_history, parent, false)!!
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemPujaHistoryBinding = ItemPujaHistoryBinding.bind(view)
    }
}
