/*
 * Shows recharge plans as amount chips, each with an optional ribbon badge for a discount or
 * cashback offer. Each row is bound from a PlanViewModel. The currency symbol comes from the
 * CURRENCY_ID preference. Taps are wired per row through AdapterClickListener with code 7 and this
 * adapter.
 */
package com.valmedor.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.AdapterClickListener
import com.valmedor.util.SharedSteps
import com.skydoves.androidribbon.RibbonView
import com.valmedor.activities.BaseActivity
import com.valmedor.model.response.PlanViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.StringUtils

/**
 * Every element of amounts must be a non-null PlanViewModel, or the cast in onBindViewHolder
 * throws. fixedSize forces each chip to 60sdp by 32sdp.
 */
class ChatRechargePlansAdapter(
    val context: Context,
    val amounts: ArrayList<*>,
    val listener: ClickOnPlanItem,
    val fixedSize: Boolean
): RecyclerView.Adapter<ChatRechargePlansAdapter.VH>() {

    /**
     * Built from an activity, this form never fixes the chip size.
     */
    constructor(
        context: BaseActivity,
        amounts: ArrayList<*>,
        listener: ClickOnPlanItem
    ) : this(context, amounts, listener, false)

    /**
     * Read once here, so a later currency change needs a new adapter; 1 selects INR and every
     * other value USD.
     */
    val currencyId: Int = AppPref.getIntPref(context, "CURRENCY_ID")

    fun formatAmount(amount: String): String {
        return if (currencyId == 1) {
            context.resources.getString(R.string.inr_currency_symbol) + " " + amount
        } else {
            context.resources.getString(R.string.usd_currency_symbol) + " " + amount
        }
    }

    override fun getItemCount() = amounts.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = amounts[position] as PlanViewModel
        val amount = item.amount ?: 0.0
        val discount = item.discount?.toInt() ?: 0
        val cashback = item.cashback?.toInt() ?: 0
        val cashbackValue = item.flatCashback.toInt()
        val showOfferAmount = item.showOfferAmount ?: false
        // Acts only when the inflated view already has layout params; assigning them back makes
        // the view re-measure at the new size.
        if (fixedSize) {
            holder.rootLayout.apply {
                layoutParams = layoutParams?.apply {
                    width = this@ChatRechargePlansAdapter.context.resources.getDimensionPixelSize(R.dimen._60sdp)
                    height = this@ChatRechargePlansAdapter.context.resources.getDimensionPixelSize(R.dimen._32sdp)
                }
            }
        }
        // INR shows whole numbers: with isReplaced, tax 18.0 and amount 100.0 give 118; otherwise
        // amount 99.9 is cut to 99. Other currencies print the Double as is, so 5.0 shows as 5.0.
        if (currencyId == 1) {
            holder.amountText.text = if ((amounts[position] as PlanViewModel).isReplaced) {
                val finalAmt1 = (item.tax + amount).toInt()
                formatAmount(finalAmt1.toString())
            } else {
                val finalAmt = ((amounts[position] as PlanViewModel).amount)?.toInt() ?: 0
                formatAmount(finalAmt.toString())
            }
        } else {
            holder.amountText.text = formatAmount(amount.toString())
        }
        // The discount text is set first; a cashback badge below replaces it on the same ribbon,
        // so cashback wins when both exist.
        if (discount > 0) {
            holder.offerBadge.visibility = View.VISIBLE
            holder.offerBadge.text = "$discount% Off"
        } else {
            holder.offerBadge.visibility = View.GONE
        }
        // With showOfferAmount the badge shows the amount after percent cashback, e.g. amount 100
        // and cashback 20 give 120. INR truncates that to an Int, while other currencies go
        // through StringUtils.formatPrice. Without showOfferAmount it shows the percent followed
        // by the extra string.
        if (cashback > 0) {
            holder.offerBadge.visibility = View.VISIBLE
            holder.offerBadge.text = if (showOfferAmount)
                if (currencyId == 1) {
                    context.resources.getString(R.string._get) + " " + context.getString(R.string.inr_currency_symbol) + ((amount * cashback / 100) + amount).toInt()
                } else {
                    context.resources.getString(R.string._get) + " " + context.getString(R.string.usd_currency_symbol) + StringUtils.formatPrice((amount * cashback / 100) + amount)
                }
            else
                "$cashback" + context.resources.getString(R.string.extra)
        } else if (cashbackValue > 0 && item.couponId == 0) {
            // Flat cashback is used only when there is no percent cashback and couponId is 0,
            // formatted through the currency's charge string with the flat value.
            holder.offerBadge.visibility = View.VISIBLE
            val spannable = SpannableStringBuilder()
            if (currencyId == 1) {
                spannable.append(context.getString(R.string.inr_charge_symbol, "$cashbackValue"))
            } else {
                spannable.append(context.getString(R.string.usd_charge_symbol, "$cashbackValue"))
            }
            spannable.append(" ")
            spannable.append(context.getString(R.string._extra))

            holder.offerBadge.text = spannable
        } else if (discount <= 0) {
            // Reached only when no cashback applies; with a positive discount the badge set above
            // stays visible.
            holder.offerBadge.visibility = View.GONE
        }
        holder.itemView.setOnClickListener(AdapterClickListener(position, 7, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val root = SharedSteps.inflateRow(parent, "parent", R.layout.item_quick_recharge_amount, parent, false)
        return VH(root)
    }

    class VH(item: View) : RecyclerView.ViewHolder(item) {
        val amountText: TextView = item.findViewById(R.id.tv_amount)
        val offerBadge: RibbonView = item.findViewById(R.id.tv_offer)
        val rootLayout: RelativeLayout = item.findViewById(R.id.rl_root)
    }

}
