/*
 * Binds purchased deals to rows, each showing purchase id, expert name and photo, purchase date,
 * prices, deal name, channel and duration. Each bind first queries the local config table for the
 * user's currency symbol, which is then prefixed to both prices. A click on a row's visit view is
 * passed to the DealsPurchasedListener with the position and item. onCreateViewHolder returns a
 * deal row for view type 0 and a loading row for any other type, and the loading row is bound with
 * nothing.
 */
package com.valmedor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmedor.AppController
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.databinding.ItemDealsLayoutBinding
import com.valmedor.databinding.ProgressLoadingBinding
import com.valmedor.fragments.DealsPurchasedListener
import com.valmedor.model.Items
import com.valmedor.model.enums.ChargeType
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.createDateFormatter
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class PurchasedDealAdapter(val context: Context, val list:ArrayList<Items>, val purchasedNavigationPsychicCardList:DealsPurchasedListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    val tag = PurchasedDealAdapter::class.java.simpleName
    /**
     * A single Date is shared by every row and has its time overwritten on each bind before being
     * formatted.
     */
    val date = Date()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {

                holder.refIdView.text = context.getString(R.string.purchase_id, list[position].paymentRefId)
                val name = list[position].expertName.toString()
                holder.nameView.text = name

                Glide.with(context.applicationContext).load(
                    list[position].expertPicture
                )
                    .placeholder(R.drawable.ic_placeholder_new)
                    .error(R.drawable.ic_placeholder_new).into(holder.profileImageView)

                // Currency symbol is read from the local config table before the prices are shown
                var userCurrencySymbol: Any? = ""
                // runBlocking holds this bind until the config query on Dispatchers.IO finishes.
                // If the query throws, the symbol stays as the empty string, so the prices show
                // without a symbol.
                runBlocking {
                    try {
                        val data = CoroutineScope(Dispatchers.IO).async() {
                            return@async DatabaseClient.getInstance(context).database.configDao()
                                .getCusybl()
                        }
                        userCurrencySymbol = data.await()
                        AppController.getInstance().logger.writeDebugLog(
                            tag,
                            "userCurrencySymbol: $userCurrencySymbol"
                        )
                    } catch (e:Exception){
                        AppController.getInstance().logger.writeDebugLog(
                            tag,
                            "userCurrencySymbol exception: ${e.message}"
                        )
                    }
                }


                val purchaseTime = list[position].purchaseTime
                // When purchaseTime is null, the date view is left unchanged by this bind.
                if(purchaseTime != null){
                    date.time = purchaseTime
                    // Both sides use the DATE_PURCHASE_DEAL pattern. Equal strings mean the
                    // purchase falls on the current formatted day, so the label becomes "Today"
                    // plus the TIME_2 time. Otherwise the full DATE format is shown.
                    if(Utils.formatCurrentDate(DateFormatterEnum.DATE_PURCHASE_DEAL.value) == createDateFormatter(DateFormatterEnum.DATE_PURCHASE_DEAL).format(date)){
                        holder.dateTimeView.text = context.getString(R.string.purchased_on, "Today " + createDateFormatter(
                            DateFormatterEnum.TIME_2).format(date))
                    }else {
                        holder.dateTimeView.text = context.getString(R.string.purchased_on, createDateFormatter(DateFormatterEnum.DATE).format(date))
                    }
                }
                // The block runs only when the binding exposes tvPrice as non-null.
                holder.priceView?.let {
                    // A missing expertRate or dealPrice is formatted as 0.0. Each amount is
                    // prefixed with the symbol, so a symbol "$" with rate 2.5 becomes "$" followed
                    // by formatAmount's text for 2.5.
                    val expRate = "$userCurrencySymbol${StringUtils.formatAmount(context, list[position].expertRate?:0.0)}"
                    val dealPrice = "$userCurrencySymbol${StringUtils.formatAmount(context, list[position].dealPrice?:0.0)}"
                    val desc = context.getString(R.string.purchased_price, expRate, dealPrice)
                    // The purchased_price string is parsed as HTML, so markup in it is rendered,
                    // not shown as text.
                    holder.priceView.text = StringUtils.fromHtml(desc)

                }
                // A null dealName falls back to the super_saver_pack string.
                val dealName = list[position].dealName?:context.getString(R.string.super_saver_pack)
                holder.dealTypeView.text = StringUtils.fromHtml(context.getString(R.string.deal_type, dealName))
                val connectVia = list[position].chargeType
                // Only an exact match with ChargeType.Chat's value shows chat. Null or any other
                // charge type shows call.
                if(connectVia != null && connectVia == ChargeType.Chat.value){
                    holder.connectViaView.text = context.getString(R.string.connect_via_deal, context.getString(R.string.chat))
                }else {
                    holder.connectViaView.text = context.getString(R.string.connect_via_deal, context.getString(R.string.call))
                }
                // For example, dealMinutes 30 gives "30 " followed by the min string, which is
                // then put into duration_deal.
                val duration = "${list[position].dealMinutes} ${context.getString(R.string.min)}"
                holder.durationView.text = context.getString(R.string.duration_deal, duration)
                holder.visitView.setOnClickListener {
                    // Position and item are captured when the row is bound and passed to the
                    // listener on click.
                    purchasedNavigationPsychicCardList.onPurchasedListener(position, list[position])
                }
            }
            is LoadingViewHolder -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 inflates the deal layout through data binding. Every other type gets the progress
        // layout wrapped in LoadingViewHolder.
        if (viewType == 0) {
            val rowView = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_deals_layout, parent, false
            ) as ItemDealsLayoutBinding

            return ViewHolder(rowView)
        } else {
            val binding: ProgressLoadingBinding =
                ProgressLoadingBinding.inflate(LayoutInflater.from(context), parent)
            return LoadingViewHolder(binding.root)
        }
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    class ViewHolder(view: ItemDealsLayoutBinding): RecyclerView.ViewHolder(view.root){
        val nameView = view.name
        /**
         * deal_type and ll_rating are found by id on the root view, not through the binding's
         * generated fields.
         */
        val dealTypeView: AppCompatTextView = view.root.findViewById(R.id.deal_type)
        val dateTimeView = view.tvDateTime
        val priceView = view.tvPrice
        val durationView = view.tvDuration
        val refIdView = view.refId
        val profileImageView = view.profileImg
        val actualPriceView = view.rate
        val expirySliderView = view.rating
        val dealExpiryView: LinearLayout = view.root.findViewById(R.id.ll_rating)
        val visitView = view.tvVisit
        val connectViaView = view.tvConnectVia
    }
}
