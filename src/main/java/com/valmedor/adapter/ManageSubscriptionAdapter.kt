/*
 * Shows a list of subscription records as rows with a masked card number, an activation date, a
 * payment mode and a cancel action. Cancel taps go back through the constructor callback with the
 * row's item and a cancel-intention flag. setData replaces the whole list and redraws every row,
 * and onBindViewHolder reads from that list by position.
 */
package com.valmedor.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.SubscriptionItemBinding
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.model.response.SubscriptionViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import com.valmedor.util.Utils
import com.valmedor.util.StringUtils
import com.valmedor.util.setLegitClickListener

class ManageSubscriptionAdapter(private val onSubscriptionClick: (SubscriptionViewModel, Int) -> Unit) :
    RecyclerView.Adapter<ManageSubscriptionAdapter.SubscriptionViewHolder>() {

    /**
     * Owned by the adapter and changed only through setData, so getItemCount and onBindViewHolder
     * always see the same rows.
     */
    private val items: ArrayList<SubscriptionViewModel> = arrayListOf<SubscriptionViewModel>()

    /** Shows list in place of the current rows. */
    fun setData(list: List<SubscriptionViewModel>) {
        // Clearing and then copying the elements means later changes to the caller's list are not
        // shown until setData runs again.
        items.clear()
        items.addAll(list)
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        val item = items[position]
        val context = holder.binding.root.context

        // For example, a lastCardNo of 4242 reads "xxxx-xxxx-xxxx-4242".
        holder.binding.cardNumber.text = "xxxx-xxxx-xxxx-" +item.lastCardNo

        // The date is formatted with the purchase pattern and placed into the resource string,
        // then parsed as HTML so any markup in the resource is rendered.
        holder.binding.date.text = StringUtils.fromHtml(context.getString(R.string.activated_on_s, Utils.formatDateWithPattern(item.createdOn, DateFormatterEnum.DATE_PURCHASE_DEAL.value)))
        holder.binding.paymentMode.text = StringUtils.fromHtml(context.getString(R.string.payment_mode_s, item.gatewayMethod))

        // Rows are recycled, so both branches set visibility; otherwise a row could keep the state
        // left by another item. Only status 1 shows the cancel text.
        when(item.subscriptionStatus){
            1->{
                holder.binding.tvCancelSubscription.visibility = View.VISIBLE
            }
            else->{
                holder.binding.tvCancelSubscription.visibility = View.GONE
            }
        }

        // Listeners are set again on each bind so they capture this row's item rather than the
        // item of a recycled row.
        holder.binding.tvCancelSubscription.setLegitClickListener {
            onSubscriptionClick(item, Constants.CANCEL_SUBSCRIPTION_INTENTION_FLAG)
        }

        holder.binding.tvCancel.setLegitClickListener {
            onSubscriptionClick(item, Constants.CANCEL_SUBSCRIPTION_INTENTION_FLAG)
        }

        // These three views are hidden on every bind, whatever the item holds.
        holder.binding.tvCancel.visibility = View.GONE

        holder.binding.tvToken.visibility = View.GONE

        holder.binding.vSeparator.visibility = View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row itself.
        val binding = SubscriptionItemBinding.inflate(layoutInflater, parent, false)
        return SubscriptionViewHolder(binding)
    }

    inner class SubscriptionViewHolder(val binding: SubscriptionItemBinding) : RecyclerView.ViewHolder(binding.root)

}
