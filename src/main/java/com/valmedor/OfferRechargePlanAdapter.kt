/*
 * Binds recharge plan offers into cards that show the price paid and the total credited after
 * cashback, with a highlighted background for the most-popular badge. The currency id is read from
 * shared preferences once, when the adapter is built. It decides both the symbol and whether
 * amounts are cut to whole numbers. Tapping a card hands the plan and its computed cashback to the
 * wallet activity.
 */
package com.valmedor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.activities.WalletActivityNewUI
import com.valmedor.databinding.SpecialPlanOfferItemBinding
import com.valmedor.model.enums.PlanBadges
import com.valmedor.model.response.PlanViewModel
import com.valmedor.tarot.card.reading.numerology.R
import kotlin.jvm.internal.Ref

class OfferRechargePlanAdapter(
    val context: WalletActivityNewUI, val amounts: ArrayList<Any>, val listener: WalletActivityNewUI
) : RecyclerView.Adapter<OfferRechargePlanAdapter.VH>() {
    val currencyId = context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
        .getInt("CURRENCY_ID", 0)

    class VH(val binding: SpecialPlanOfferItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = amounts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(SpecialPlanOfferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    // currency id 1 is INR, anything else is shown in USD
    fun withCurrencySymbol(s: String) =
        if (currencyId == 1) context.resources.getString(R.string.inr_currency_symbol) + s else context.resources.getString(
            R.string.usd_currency_symbol
        ) + s

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Every element of amounts must be a PlanViewModel, or this cast throws.
        val item = amounts[position] as PlanViewModel
        val amount = item.amount ?: 0.0

        val percentage = item.cashback?.toInt() ?: 0

        // The badge is compared with the MostPopular value below to pick the background, and a
        // missing badge counts as 0.
        val duration = item.badge ?: 0
        // Holds the cashback computed in this bind, so the click lambda passes the same value to
        // the listener.
        val totolpoint = Ref.DoubleRef()

        if (currencyId == 1) {
            val amountforrs = item.amount?.toInt() ?: 0

            holder.binding.planPrice.text =
                context.getString(R.string.str_for, withCurrencySymbol((amountforrs).toString()))

            // This uses integer math, so an amount of 499 at 10 percent gives 4990 / 100 = 49, and
            // the card shows 548.
            totolpoint.element = (percentage * amountforrs / 100).toDouble()
            val gpoint = (totolpoint.element).toInt() + amountforrs

            holder.binding.offerPrice.text =
                context.getString(R.string.str_get, withCurrencySymbol(gpoint.toString()))

        } else {

            holder.binding.planPrice.text =
                context.getString(R.string.str_for, withCurrencySymbol(amount.toString()))
            // This keeps fractions, so 9.99 at 10 percent gives 0.999 cashback and a total of
            // 10.989, shown as is.
            totolpoint.element = percentage * amount / 100
            val gpoint = (totolpoint.element) + amount

            holder.binding.offerPrice.text =
                context.getString(R.string.str_get, withCurrencySymbol(gpoint.toString()))
        }

        val mostPopularKey = PlanBadges.MostPopular.value
        when {
            duration == mostPopularKey -> {
                holder.binding.rlContainer.background =
                    context.getDrawable(R.drawable.special_plan_offer_item_bg)
            }

            else -> {
                holder.binding.rlContainer.background =
                    context.getDrawable(R.drawable.white_special_plan_offer_item_bg)
            }
        }

        holder.itemView.setOnClickListener {
            listener.v2CtaOnClicked(amounts[position] as PlanViewModel, totolpoint.element)
        }
    }


}
