/*
 * Shows an expert's package deals in a RecyclerView. Each offer_item row gets the deal's name
 * badge, a call or chat label, the discount, the minutes, the new and old prices, and either a
 * countdown or the expert's rating. updateDeals diffs the incoming list against the held one
 * through the shared DealComparator and dispatches the resulting inserts, moves and changes.
 * refreshDeals reruns that comparator over the unchanged list, so rows with an expiry receive a
 * payload and the three-argument bind redraws only their countdown.
 */
package com.valmedor.ui

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.OfferItemBinding
import com.valmedor.model.enums.ChargeType
import com.valmedor.model.enums.DealsType
import com.valmedor.model.response.Deals
import com.valmedor.model.response.Items
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils
import com.valmedor.util.formatCountdown

/**
 * items, currencySymbol, rating and listener are fixed for the adapter's life and handed to every
 * holder, so each row shows the same rating.
 */
class ExpertPackageDealsAdapter(
    val context: Context,
    private val items: Items?,
    private val currencySymbol: String,
    private val rating: Float,
    private val listener: ExpertPackageDealsItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds one row's binding; onBindViewHolder reads binding and context from here rather than
     * from the adapter.
     */
    inner class ViewHolderExpertPackageDeals(
        val binding: OfferItemBinding,
        val context: Context,
        currencySymbol: String,
        val rating: Float,
        val listener: ExpertPackageDealsItemClickListener,
        val items: Items?
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Reassigned on every onCreateViewHolder, so it points only at the most recently inflated row;
     * binding always goes through the holder's own binding.
     */
    private lateinit var binding: OfferItemBinding

    /**
     * Matches deals by id and compares their content on nine fields. Both oldList and newList are
     * lateinit, so they must be set before calculateDiff runs.
     */
    inner class DealComparator : DiffUtil.Callback() {

        lateinit var oldList: ArrayList<Deals>
        lateinit var newList: ArrayList<Deals>
        /**
         * False until the first refreshDeals finishes, so an updateDeals before that also treats
         * unchanged deals with an expiry as changed.
         */
        var priceSensitive: Boolean = false

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]

            val sameAttribs = old.id == new.id &&
                    old.isPublic == new.isPublic &&
                    old.dealType == new.dealType &&
                    old.dealName == new.dealName &&
                    old.discount == new.discount &&
                    old.totalChargableRate == new.totalChargableRate &&
                    old.ofrMinutes == new.ofrMinutes &&
                    old.chargeType == new.chargeType &&
                    old.dealAmount == new.dealAmount

            // Example: all fields equal and both expiryDate null gives true; an expiry on either
            // side makes the result follow priceSensitive.
            val hasExpiry = old.expiryDate != null || new.expiryDate != null

            // Deals with an expiry are reported as changed while priceSensitive is off
            return if (sameAttribs && hasExpiry) {
                priceSensitive
            } else {
                sameAttribs
            }
        }

        /**
         * DiffUtil calls this only for pairs whose ids match but whose contents were reported
         * different.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]

            // A non-null payload makes RecyclerView rebind with that payload, so returning false
            // sends the row to the countdown-only bind. Null, when the expiry or any compared field
            // differs or priceSensitive is on, gives a full rebind.
            return if (
                old.id == new.id &&
                old.isPublic == new.isPublic &&
                old.dealType == new.dealType &&
                old.dealName == new.dealName &&
                old.discount == new.discount &&
                old.totalChargableRate == new.totalChargableRate &&
                old.ofrMinutes == new.ofrMinutes &&
                old.chargeType == new.chargeType &&
                old.dealAmount == new.dealAmount &&
                old.expiryDate != null &&
                new.expiryDate != null &&
                old.expiryDate == new.expiryDate &&
                !priceSensitive
            ) {
                false
            } else {
                null
            }
        }
    }

    /**
     * The adapter's own copy of the shown deals; updateDeals refills it in place, so the
     * comparator's oldList keeps referring to this same list.
     */
    private val deals: ArrayList<Deals> = ArrayList<Deals>()
    private val comparator: DealComparator by lazy { DealComparator() }

    interface ExpertPackageDealsItemClickListener {
        fun onItemClick(deals: Deals)
    }

    /**
     * The diff is computed synchronously before deals is touched. Clearing first would also empty
     * oldList, since it is this same list. The deals are copied in with addAll, so later adding or
     * removing in packageDeals does not reach the adapter.
     */
    fun updateDeals(packageDeals: ArrayList<Deals>) {
        comparator.apply {
            oldList = this@ExpertPackageDealsAdapter.deals
            newList = packageDeals
        }

        val result = DiffUtil.calculateDiff(comparator)
        deals.clear()
        deals.addAll(packageDeals)
        result.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    // Rebinds deals that have an expiry with a payload so only their countdown is refreshed
    fun refreshDeals() {
        // With the same list on both sides every id matches, so each deal with an expiry becomes a
        // change with payload false, and each deal without one is left untouched.
        comparator.apply {
            oldList = deals
            newList = deals
            priceSensitive = false
        }

        val result = DiffUtil.calculateDiff(comparator)
        result.dispatchUpdatesTo(AdapterListUpdateCallback(this))
        // Restored so the next updateDeals treats a deal with an expiry and unchanged fields as
        // unchanged.
        comparator.priceSensitive = true
    }

    override fun getItemCount(): Int = deals.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = DataBindingUtil.inflate(inflater, R.layout.offer_item, parent, false)
        return ViewHolderExpertPackageDeals(binding, context, currencySymbol, rating, listener, items)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds ViewHolderExpertPackageDeals.
        val viewHolder = holder as ViewHolderExpertPackageDeals
        val deal = deals[position]
        with(viewHolder) {
            // Inside these scopes, binding and context resolve to the holder's properties.
            with(binding) {
                tvDealType.text = deal.dealName ?: ""
                // The mega background appears only when isPublic is exactly true and the type
                // isn't SUPER_SAVER; a null isPublic falls to the super pack background.
                if (deal.dealType != DealsType.SUPER_SAVER.value && deal.isPublic == true) {
                    tvDealType.background = ContextCompat.getDrawable(context, R.drawable.ic_mega_pack_bg)
                } else {
                    tvDealType.background = ContextCompat.getDrawable(context, R.drawable.ic_super_pack_bg)
                }
                // Any chargeType other than Chat, null included, is labelled as a call.
                if (deal.chargeType != ChargeType.Chat.value) {
                    tvOperation.text = context.resources.getString(R.string.call)
                    tvOperation.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_call), null, null, null)
                } else {
                    tvOperation.text = context.resources.getString(R.string.chat)
                    tvOperation.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_offer_chat), null, null, null)
                }

                // Both branches set the rating and timer views, because a recycled row may still
                // show another deal's state.
                if (deal.expiryDate != null) {
                    tvExpiry.text = formatCountdown(deal.expiryDate!!, context)
                    llRating.visibility = View.GONE
                    root.findViewById<LinearLayout>(R.id.ll_timer).visibility = View.VISIBLE
                } else {
                    llRating.visibility = View.VISIBLE
                    root.findViewById<LinearLayout>(R.id.ll_timer).visibility = View.GONE
                }
                // With a discount of 24.6, this reads "25%", then a new line and the deal_discount
                // text; a null discount shows 0%.
                tvOffer.text = "${String.format("%.0f", deal.discount ?: 0.0)}%\n${
                    context.resources.getString(
                        R.string.deal_discount
                    )
                }"
                tvMin.text = context.resources.getString(R.string.deal_minutes, deal.ofrMinutes ?: 0)

                astroRating.rating = rating
                // Missing amounts format as 0.0, so the row always shows both prices.
                val price = currencySymbol + StringUtils.formatPrice(context, deal.dealAmount ?: 0.0)
                val actualPrice = currencySymbol + StringUtils.formatPrice(context, (deal.totalChargableRate ?: 0).toDouble())
                tvNewOfferPrice.text = price
                // The old price is drawn struck through beside the new offer price.
                root.findViewById<TextView>(R.id.tv_old_offer_price).text = actualPrice
                root.findViewById<TextView>(R.id.tv_old_offer_price).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                // ClickHandler's deal case tells the listener, then opens the checkout for the deal.
                root.setOnClickListener(app.click.ClickHandler(viewHolder, deal, this@ExpertPackageDealsAdapter, 5))
            }
        }
    }

    /**
     * An empty payload list gives a full bind through super, which calls the two-argument
     * onBindViewHolder. Any payload, here the false from getChangePayload, redraws only the expiry
     * and rating views.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as ViewHolderExpertPackageDeals
        if (payloads.isNotEmpty()) {
            val deal = deals[position]
            with(viewHolder) {
                with(binding) {
                    if (deal.expiryDate != null) {
                        tvExpiry.text = formatCountdown(deal.expiryDate!!, context)
                        llRating.visibility = View.GONE
                        root.findViewById<LinearLayout>(R.id.ll_timer).visibility = View.VISIBLE
                    } else {
                        llRating.visibility = View.VISIBLE
                        root.findViewById<LinearLayout>(R.id.ll_timer).visibility = View.GONE
                    }
                }
            }
        } else {
            super.onBindViewHolder(viewHolder, position, payloads)
        }
    }
}
