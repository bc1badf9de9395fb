/*
 * Shows each offered duration as a list row with its price rounded up, and reports the chosen
 * minutes through OnTimeOptionClickListener. onBindViewHolder multiplies the minutes by the
 * per-minute rate, formats the amount with the given currency id, and sets a click handler on the
 * row.
 */
package com.valmedor.communication.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.activities.BaseActivity
import com.valmedor.databinding.ItemTimeOptionBinding
import com.valmedor.util.StringUtils
import kotlin.math.ceil

class PaymentTimeOptionsAdapter(
    private val context: BaseActivity,
    private val timeOptions: List<Int>,
    private val rate: Float,
    private val currencyId: Int,
    val listener: OnTimeOptionClickListener
) : RecyclerView.Adapter<PaymentTimeOptionsAdapter.TimeViewHolder>() {

    override fun getItemCount(): Int {
        return timeOptions.size
    }

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        val time = timeOptions[position]
        // The price is rounded up to a whole amount: 5 minutes at rate 2.3 gives 11.5, which is
        // shown as 12.
        val priceValue = ceil((time * rate).toDouble())
        val fmt = StringUtils.formatAmount(context, priceValue)
        var price = StringUtils.withCurrency(context, currencyId, fmt)
        // Drop a trailing ".0" from the formatted price
        if (price.endsWith(".0")) price = price.substring(0, price.length - 2)

        holder.binding.timeTv.text = "$time min ($price)"

        // The click reports only the minutes, not the price; a recycled row gets a new handler on
        // each bind, so it always reports its current position's time.
        holder.itemView.setOnClickListener {
            listener.onTimeOptionClick(time)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        val binding = ItemTimeOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TimeViewHolder(binding)
    }

    class TimeViewHolder(val binding: ItemTimeOptionBinding) : RecyclerView.ViewHolder(binding.root)
}
