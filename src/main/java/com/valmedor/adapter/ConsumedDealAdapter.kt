/*
 * Shows a list of consumed deal purchases as RecyclerView rows and opens an expert's detail page
 * when a row's visit view is tapped. onCreateViewHolder picks the row holder from the view type.
 * onBindViewHolder fills each row from the matching ConsumeItem. The user's currency symbol is
 * read from the local database on each bind, and a single shared Date is reused to format purchase
 * times. Taps go to the ConsumedNavigationListener passed in at construction.
 */
package com.valmedor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmedor.AppController
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.databinding.ItemDealsLayoutBinding
import com.valmedor.databinding.ProgressLoadingBinding
import com.valmedor.fragments.ConsumedNavigationListener
import com.valmedor.model.ConsumeItem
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

/**
 * The list is read by position on every bind and click. It is not copied, so the caller must call
 * the notify methods after changing it.
 */
class ConsumedDealAdapter(
    val context: Context,
    val list: ArrayList<ConsumeItem>,
    val consumedNavigationPsychicCardList: ConsumedNavigationListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Tag passed to the app logger for the currency-symbol debug lines in onBindViewHolder.
     */
    val logTag = ConsumedDealAdapter::class.java.simpleName
    /**
     * One Date object is shared by every bind; its time is overwritten with each row's
     * purchaseTime before formatting.
     */
    val date = Date()
    override fun getItemCount() = list.size

    /**
     * Only the holder type created for view type 0 is filled; the loading holder has no data to
     * bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.refIdView.text =
                context.getString(R.string.transaction_id, list[position].paymentRefId)

            holder.nameView.text = list[position].expertName ?: ""

            Glide.with(context.applicationContext).load(list[position].expertPicture)
                .placeholder(R.drawable.ic_placeholder_new)
                .error(R.drawable.ic_placeholder_new)
                .into(holder.profileImageView)
            // Stays empty if the database read throws, so prices then show with no symbol in
            // front.
            var userCurrencySymbol = ""
            // Blocks until the currency symbol has been read from the database
            runBlocking {
                // The DAO query runs on the IO dispatcher, and runBlocking suspends until await
                // returns. An exception from the query is rethrown by await and caught below.
                val currSymbol = CoroutineScope(Dispatchers.IO).async {
                    DatabaseClient.getInstance(context).appDatabase.configDao.getCusybl()
                }
                try {
                    userCurrencySymbol = currSymbol.await()
                    AppController.getInstance().logger.writeDebugLog(
                        logTag, "userCurrencySymbol: $userCurrencySymbol"
                    )
                } catch (e: Exception) {
                    AppController.getInstance().logger.writeDebugLog(
                        logTag, "userCurrencySymbol exception: " + e.message
                    )
                }
            }
            // If purchaseTime is null, the date text is not set in this bind.
            list[position].purchaseTime?.let {
                date.time = it
                // Formats both the current date and the purchase date with the DATE_PURCHASE_DEAL
                // pattern and compares the strings. If they match, the row shows "Today" plus a
                // TIME_2 time; otherwise it shows the full DATE format.
                if (Utils.formatCurrentDate(DateFormatterEnum.DATE_PURCHASE_DEAL.value)
                    == createDateFormatter(DateFormatterEnum.DATE_PURCHASE_DEAL).format(date)
                ) {
                    holder.dateTimeView.text =
                        context.getString(
                            R.string.consumed_on,
                            "Today " + createDateFormatter(DateFormatterEnum.TIME_2).format(date)
                        )
                } else {
                    holder.dateTimeView.text =
                        context.getString(
                            R.string.consumed_on,
                            createDateFormatter(DateFormatterEnum.DATE).format(date)
                        )
                }
            }

            // The price view may be absent from the binding, in which case price text is skipped.
            holder.priceView?.let {
                // Both prices get the same currency prefix, and a null rate or price is formatted
                // as 0.0. The resulting string is parsed as HTML, so the purchased_price resource
                // may carry markup.
                it.text = StringUtils.fromHtml(
                    context.getString(
                        R.string.purchased_price,
                        "${userCurrencySymbol}${
                            StringUtils.formatPrice(
                                context, list[position].expertRate ?: 0.0
                            )
                        }",
                        "${userCurrencySymbol}${
                            StringUtils.formatPrice(
                                context, list[position].dealPrice ?: 0.0
                            )
                        }"
                    )
                )
            }

            // A missing deal name falls back to the super_saver_pack string.
            holder.dealTypeView.text = StringUtils.fromHtml(
                context.getString(
                    R.string.deal_type,
                    list[position].dealName ?: context.getString(R.string.super_saver_pack)
                )
            )

            // Only an exact match with ChargeType.Chat.value shows "chat"; every other charge
            // type, including null, shows "call".
            holder.connectViaView.text = if (list[position].chargeType == ChargeType.Chat.value) {
                context.getString(R.string.connect_via_deal, context.getString(R.string.chat))
            } else {
                context.getString(R.string.connect_via_deal, context.getString(R.string.call))
            }
            // For example, dealMinutes 30 gives "30" followed by a space and the min string.
            holder.durationView.text = context.getString(
                R.string.duration_deal,
                "${list[position].dealMinutes} ${context.getString(R.string.min)}"
            )

            holder.visitView.setOnClickListener {
                // The delayed flag becomes true only when it equals 1; any other value, including
                // null, passes false.
                consumedNavigationPsychicCardList.openPDP(
                    list[position].expertId!!,
                    list[position].dealId,
                    list[position].delayed == 1
                )
            }
        } else if (holder is LoadingViewHolder) {
        }
    }

    /**
     * View type 0 gets a deal row; any other value returns a loading row directly from its branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            0 -> {
                val binding: ItemDealsLayoutBinding = ItemDealsLayoutBinding.inflate(
                    LayoutInflater.from(context),
                    parent, false
                )
                viewHolder = ViewHolder(binding)
            }

            else -> {
                val binding: ProgressLoadingBinding = ProgressLoadingBinding.inflate(
                    LayoutInflater.from(context),
                    parent, false
                )
                return LoadingViewHolder(binding.root)
            }
        }
        // Reached only from the view type 0 branch, which always assigns viewHolder.
        return viewHolder!!
    }

}
