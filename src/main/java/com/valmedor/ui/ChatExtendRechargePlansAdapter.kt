/*
 * Lists recharge plans in a RecyclerView, one row per PlanViewModel in amounts, showing a minutes
 * label, a price, a discount or cashback offer and a struck-through old price. Currency 1, read
 * once from CURRENCY_ID, uses the inr_currency_symbol string, and any other currency uses
 * usd_currency_symbol. Binding sets a base price first, and then the discount block and the
 * cashback block may overwrite the price and offer text, in that order.
 */
package com.valmedor.ui

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.model.response.PlanViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.StringUtils
import app.click.AdapterClickListener

class ChatExtendRechargePlansAdapter(
    private val context: Context,
    private val amounts: ArrayList<*>,
    private val currSymbol: String,
    val listener: ClickOnPlanItem,
) : RecyclerView.Adapter<ChatExtendRechargePlansAdapter.VH>() {

    val currencyId: Int = AppPref.getIntPref(context, "CURRENCY_ID")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = LayoutInflater.from(parent.context)
            .inflate(R.layout.low_balance_offer_item, parent, false)
        return VH(binding)
    }

    override fun getItemCount(): Int {
        return amounts.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val planModel = amounts[position] as PlanViewModel
        // Missing plan fields fall back to 0 or false, and discount, discounted amount and
        // cashback are truncated to Int.
        val offerPrice = planModel.amount ?: 0.0
        val oldOfferPrice: Int = planModel.discount?.toInt() ?: 0
        val newOfferPrice: Int = planModel.discountedAmount?.toInt() ?: 0
        val cashback: Int = planModel.cashback?.toInt() ?: 0
        val inCashbackOffer: Boolean = planModel.showOfferAmount ?: false

        // Only the first three positions get a minutes label, so later rows keep whatever the
        // layout or a recycled view holds.
        when (position) {
            0 -> holder.minutesView.text =
                "5 ${context.resources.getString(R.string.min)}"
            1 -> holder.minutesView.text =
                "10 ${context.resources.getString(R.string.min)}"
            2 -> holder.minutesView.text =
                "15 ${context.resources.getString(R.string.min)}"
        }

        val currencyId = currencyId

        // For currency 1, a replaced plan shows tax + amount truncated, e.g. 99.0 + 17.82 = 116.
        // Otherwise the amount is truncated. Other currencies print it with StringUtils.formatDecimal.
        if (currencyId == 1) {
            if (planModel.isReplaced) {
                holder.newPriceView.text =
                    formatPrice((planModel.tax + offerPrice).toInt().toString())
            } else {
                holder.newPriceView.text =
                    formatPrice((planModel.amount ?: 0).toInt().toString())
            }
        } else {
            holder.newPriceView.text = formatPrice(StringUtils.formatDecimal(offerPrice))
        }

        // Both views are hidden before the checks below so that a recycled row does not keep a
        // previous plan's offer.
        holder.offerView.visibility = View.GONE

        holder.oldPriceView.visibility = View.GONE
        // With a discount, for example amount 100.0, discount 20 and discountedAmount 20, the row
        // shows "20% Off" and the old price 100 struck through with currSymbol. The new price
        // becomes formatAmount(80.0), without the symbol that formatPrice adds.
        if (oldOfferPrice > 0) {
            holder.offerView.apply {
                visibility = View.VISIBLE
                text = "${oldOfferPrice}% Off"
            }
            holder.oldPriceView.apply {
                visibility = View.VISIBLE
                val oldAmount = planModel.amount ?: 0.0
                val actualAmount = StringUtils.formatAmount(context, oldAmount)
                text = "$currSymbol$actualAmount"
                // Assigning the flag replaces any other paint flags on this view.
                paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            }
            holder.newPriceView.text =
                StringUtils.formatAmount(context, offerPrice - newOfferPrice)
        }
        // Cashback text overwrites a discount label set above. With the offer flag, cashback 10
        // and price 200.0 give 10 * 200.0 / 100 + 200.0 = 220.0, shown as 220 for currency 1 and
        // through formatDecimal otherwise.
        if (cashback > 0) {
            holder.offerView.apply {
                visibility = View.VISIBLE
                if (inCashbackOffer) {
                    if (currencyId == 1) {
                        val amontValue = (cashback * offerPrice)/100 + offerPrice
                        text =
                        context.resources.getString(R.string._get) + " " + context.getString(
                                R.string.inr_currency_symbol
                            ) + amontValue.toInt()
                    } else {
                        val amontValue = (cashback * offerPrice)/100 + offerPrice
                        text =
                        context.resources.getString(R.string._get) + " " + context.getString(
                                R.string.usd_currency_symbol
                            ) + StringUtils.formatDecimal(amontValue)
                    }
                } else {
                    // Without the offer flag the label is the cashback number followed by the
                    // extra string.
                    text = "$cashback${context.resources.getString(R.string.extra)}"
                }
            }
        }

        // Clicks go to AdapterClickListener with the position, code 5 and this adapter.
        holder.itemView.setOnClickListener(AdapterClickListener(position, 5, this))
    }

    /**
     * Prefixes the price with the currency symbol for currencyId and a space.
     */
    private fun formatPrice(priceString: String): String {
        var string: String? = null
        if (currencyId == 1) {
            val text =
                context.resources.getString(R.string.inr_currency_symbol)
            string = "$text $priceString"
        } else {
            val text =
                context.resources.getString(R.string.usd_currency_symbol)
            string = "$text $priceString"
        }
        return string
    }

    class VH(item: View) : RecyclerView.ViewHolder(item) {
        val minutesView: TextView = item.findViewById(R.id.tv_min)
        val oldPriceView: TextView = item.findViewById(R.id.tv_old_offer_price)
        val newPriceView: TextView = item.findViewById(R.id.tv_new_offer_price)
        val offerView: TextView = item.findViewById(R.id.tv_offer)
    }
}
