/*
 * Lists referral transactions, each drawn as a referral bonus with a green positive amount, the
 * time since its update and the user it came from. currencyType is fixed per adapter and picks the
 * rupee or dollar format string for every row. Null models or fields fall back to zero, blank text
 * or an anonymous name.
 */
package com.valmedor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import com.valmedor.databinding.ReferralTransactionItemBinding
import com.valmedor.model.response.ReferralTransactionsResponseModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.TimeAgo

class ReferralTransactionsAdapter(
    private val context: Context,
    private val list: ArrayList<ReferralTransactionsResponseModel?>,
    private val currencyType: Int,
) : RecyclerView.Adapter<ReferralTransactionsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ReferralTransactionItemBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.referral_transaction_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.binding.apply {

            psyName.text = context.getString(R.string.referral_bonus)
            imgBtn.setImageResource(R.drawable.ic_referral_bonus)
            imgBtn.background.setTint(ContextCompat.getColor(context, R.color.colorReferralBonus))
            val color = ContextCompat.getColor(context, R.color.colorGreen)
            amount.setTextColor(color)
            // The amount is formatted with two decimals in the default locale: 12.5 becomes
            // "12.50", and a null model or amount gives "0.00".
            val amountValue = String.format("%.2f", model?.amount ?: 0.0)

            // 1 = INR, 2 = USD
            amount.text = when (currencyType) {
                // Any currencyType other than 1 or 2 leaves the amount blank.
                1 -> "+ " + context.getString(R.string.inr_charge_symbol, amountValue)
                2 -> "+ " + context.getString(R.string.usd_charge_symbol, amountValue)
                else -> {
                    ""
                }
            }

            // A missing update date leaves the date blank; otherwise TimeAgo formats the
            // timestamp.
            if (null == model?.updateDate) {
                date.text = ""
            } else {
                date.text = TimeAgo.formatTimestamp(model.updateDate ?: 0L)
            }
            // A null sourceUserName shows the anonymous user string inside the user_name2
            // template.
            val user = model?.sourceUserName ?: context.getString(R.string.anonymous_user)
            transactionId.text = context.getString(R.string.user_name2, user)

        }
    }
}
