/*
 * Turns each CallReadingItem into a call-history row. onCreateViewHolder inflates
 * CallHistoryItemNewBinding into a ViewHolder that keeps references to its views, and
 * onBindViewHolder fills those views from callHistoryItems at the bound position. Binding picks
 * status badges from the operation type and call status, builds the rate, duration, deduction and
 * reference texts, and loads the profile picture through Glide. Two config values are read from
 * the Room config table, and the binding thread waits for each read. Every bind attaches new click
 * and long-click listeners that are given this adapter and the row, so those handlers work from
 * the adapter's list and fields.
 */
package com.valmedor.ui

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.newdesign.MyDealsActivity
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.databinding.CallHistoryItemNewBinding
import com.valmedor.databinding.ProgressLoadingBinding
import com.valmedor.fragments.CallSessionFragment
import com.valmedor.fragments.SubmitReviewHandler
import com.valmedor.communication.dialog.CustomRatingDialog
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.AudioCallHistoryItems
import com.valmedor.model.response.CallReadingItem
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.StringUtils
import com.valmedor.util.createDateFormatter
import app.chat.CallHistoryClickListener
import app.chat.HistoryItemLongClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import java.util.ArrayList
import java.util.Date

/**
 * Binds each call-history row from callHistoryItems. Tapping the rating area opens the rating
 * dialog for that row.
 */
class CallHistoryAdapterNew(
    @JvmField val context: Context,
    @JvmField val callHistoryItems: ArrayList<CallReadingItem>,
    @JvmField val audioCallHistoryItemsList: ArrayList<AudioCallHistoryItems>,
    val submitReviewListener: SubmitReviewHandler,
    val onLongPressItemClick: CallSessionFragment,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Log tag for the currency-symbol messages written during binding.
     */
    private val TAG = "CallHistoryAdapterNew"
    /**
     * The only type getItemViewType reports; any other type given to onCreateViewHolder builds a
     * LoadingViewHolder.
     */
    private val VIEW_TYPE_ITEM = 0
    /**
     * A single Date shared by every bind: its time is overwritten with the item's rdt just before
     * formatting, so it carries nothing from one row to the next.
     */
    private val date = Date()

    /**
     * One row per entry in callHistoryItems, with no extra row added.
     */
    override fun getItemCount(): Int = callHistoryItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                val currentItem = callHistoryItems[position]

                holder.name.text = callHistoryItems[position].enme
                val callCstat = currentItem.cstat
                // Only the AUDIOCALL operation type maps to 1, and every other value goes to the 0
                // branch, which decides by call status instead.
                val operationType =
                    callHistoryItems[holder.absoluteAdapterPosition].operationType
                val audioCallType = if (operationType == OperationType.AUDIOCALL.value) 1 else 0
                val historyContainer = holder.historyContainer
                val missedView = holder.missedView
                val connectedView = holder.connectedView
                val ratingContainer = holder.ratingContainer

                when (audioCallType) {
                    // Audio calls show the history container and the rating area, with neither
                    // status badge.
                    1 -> {
                        connectedView.visibility = View.GONE
                        missedView.visibility = View.GONE
                        historyContainer.visibility = View.VISIBLE
                        ratingContainer.visibility = View.VISIBLE
                    }

                    0 -> {
                        // The status is compared ignoring case, so "Connected" also matches. Any
                        // other status shows the missed badge and hides the rating area.
                        if (callCstat.equals("connected", true)) {
                            connectedView.visibility = View.VISIBLE
                            missedView.visibility = View.GONE
                            ratingContainer.visibility = View.VISIBLE
                        } else {
                            connectedView.visibility = View.GONE
                            missedView.visibility = View.VISIBLE
                            ratingContainer.visibility = View.GONE
                        }
                        historyContainer.visibility = View.GONE
                    }
                }
                var userCurrencySymbol: String? = ""
                // The currency symbol is read from the config table on the IO dispatcher while the
                // bind waits for it. If the read throws, the message is logged and the symbol
                // keeps its initial value for every price text below.
                runBlocking {
                    try {
                        userCurrencySymbol = CoroutineScope(Dispatchers.IO).async {
                            DatabaseClient.getInstance(context).database.configDao().getCusybl()
                        }.await()
                        AppController.getInstance().logger.writeDebugLog(TAG, "userCurrencySymbol: $userCurrencySymbol")
                    } catch (e: Exception) {
                        AppController.getInstance().logger.writeDebugLog(TAG, "userCurrencySymbol exception: ${e.message}")
                    }
                }
                // Date.time takes epoch milliseconds, so rdt is read as milliseconds.
                date.time = callHistoryItems[position].rdt
                val reqTime =
                    createDateFormatter(DateFormatterEnum.DATE_TIME_WITH_COMMA).format(
                        date
                    )
                holder.time.text = reqTime
                val astroRate = context.getString(R.string.astro_rate) + " "
                // Missing offer minutes or expert charge count as 0, which moves the rate text to
                // its plain expert-charge form.
                val offerChargePerMin = callHistoryItems[holder.absoluteAdapterPosition].ofmc ?: 0
                val expChargePerMin = callHistoryItems[holder.absoluteAdapterPosition].expchrg ?: 0
                // An offer price of exactly 0.0 falls back to the expert charge. For example, ofp
                // 0.0 with expchrg 20 shows 20 as the offer price.
                val offerPrice = (if (callHistoryItems[holder.absoluteAdapterPosition].ofp != 0.0) callHistoryItems[holder.absoluteAdapterPosition].ofp else expChargePerMin)
                var currentPrice =
                    callHistoryItems[position].fremin
                // A paid-minutes value of 0.0 is replaced by the offer minutes, so the comparison
                // below then sees no minutes beyond the offer.
                var totalMin =
                    if (callHistoryItems[position].pm == 0.0) offerChargePerMin.toDouble() else callHistoryItems[position].pm

                var rate = astroRate
                // With offer minutes 5 and paid minutes 8, the difference 3 is positive, so both
                // the offer price and the expert charge are listed. With paid minutes 0, totalMin
                // becomes 5, the difference is 0, and only the offer price is shown.
                if (offerChargePerMin > 0) {
                    if (totalMin - offerChargePerMin>0)                         rate += "$userCurrencySymbol$offerPrice" + ", $userCurrencySymbol$expChargePerMin" + context.getString(R.string.per_minute)
                    else                         rate += "$userCurrencySymbol$offerPrice" + context.getString(R.string.per_minute)
                } else rate += "$userCurrencySymbol$expChargePerMin" + context.getString(R.string.per_minute)
                holder.astroRate.text = rate

                val callType = holder.callType
                // A null free-minutes value hides the call-type label and leaves totalMin
                // unchanged. A positive value labels the call as free, and zero or less uses the
                // normal call label.
                if (currentPrice != null ) {
                    callType.visibility = View.VISIBLE
                    if (currentPrice > 0.0) {

                        callType.text = StringUtils.formatLabel(
                            context.resources.getString(
                                R.string.call_type_free
                            )
                        )
                    } else {
                        callType.text = StringUtils.formatLabel(
                            context.resources.getString(
                                R.string.call_type
                            )
                        )
                    }
                    // Free minutes are added only after the rate text is built, so they count
                    // toward the displayed duration but not toward the offer comparison. For
                    // example, paid minutes 8 and free minutes 3 show 11 min.
                    totalMin += currentPrice
                } else callType.visibility = View.GONE

                val seconds = callHistoryItems[position].ps
                // toInt truncates, so 11.6 minutes is shown as 11 min. Seconds come separately
                // from ps.
                holder.duration.text =
                    context.getString(R.string.duration) + " " + "${totalMin.toInt()} " + context.getString(
                        R.string.min
                    ) + " " + seconds.toInt() + " " + context.getString(R.string.sec)
                holder.deduction.text =
                    context.getString(R.string.deduction) + " " + userCurrencySymbol + " " + StringUtils.formatAmount(
                        context,
                        callHistoryItems[position].ctc
                    )
                holder.refId.text =
                    context.getString(R.string.ref_id) + " " + callHistoryItems[position].id

                // The image URL is the stored CDN_PREFIX, then the config value from getEipx, then
                // the item's pic, joined with no separator.
                val pref = SharedPrefUtil(context)
                val base = pref.getString("CDN_PREFIX")

                var userRootCard: String? = ""

                // The bind also waits on this read. If it throws, the stack trace is printed and
                // userRootCard keeps its initial value, while the load still runs with the rest of
                // the URL.
                runBlocking {
                    try {
                        userRootCard = CoroutineScope(Dispatchers.IO).async {
                            DatabaseClient.getInstance(context).database.configDao().getEipx()
                        }.await()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val img = base + userRootCard + callHistoryItems[position].pic
                    // Glide is bound to the application context, and the placeholder drawable is
                    // shown both while loading and when the load fails.
                    Glide.with(context.applicationContext)
                        .load(img)
                        .placeholder(R.drawable.ic_placeholder_new)
                        .error(R.drawable.ic_placeholder_new)
                        .into(holder.profileImage)
                }
                // A null rating shows as 0 stars.
                val userRate = (callHistoryItems[position].rate?:0)
                holder.ratingBar.rating = userRate.toFloat()

                val dealUsedCount = callHistoryItems[position].dc
                val packageUser = holder.packageUser
                // The deal line appears only when the deal count is above 0, and the count is
                // inserted into the str_deal_used text.
                if (dealUsedCount > 0) {
                    packageUser.visibility = View.VISIBLE
                    val dealMsg = context.getString(R.string.str_deal_used, callHistoryItems[position].dc.toString() )
                    val spannableString = SpannableString(dealMsg)
                    // The styled range is the first occurrence of the str_view_package text inside
                    // the formatted message, from its start to start plus its length.
                    val startIndex = dealMsg.indexOf(context.getString(R.string.str_view_package))
                    val endIndex = startIndex + context.getString(R.string.str_view_package).length

                    // Apply color span
                    spannableString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPink)),
                        startIndex, endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        UnderlineSpan(),
                        startIndex, endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Tapping the styled range opens MyDealsActivity with from_is_deal_consumed
                    // set to true.
                    spannableString.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                val intent = Intent(context, MyDealsActivity::class.java)
                                intent.putExtra("from_is_deal_consumed",true)
                                context.startActivity(intent)
                            }
                        },
                        startIndex, endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    packageUser.text = spannableString
                    // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
                    packageUser.movementMethod = LinkMovementMethod.getInstance() // To handle the click
                } else {
                    packageUser.visibility = View.GONE
                }

                // ClickHandler type 3: a rated row with review JSON opens its review preview; an unrated row opens the
                // rating dialog for the item at the position captured when this row was bound.
                holder.ratingContainer.setOnClickListener(app.click2.ClickHandler(this, position, holder, 3))

                // Both listeners get this adapter and the holder; the integer selects the action,
                // 0 for the profile link and 1 for the history link.
                holder.viewProfile.setOnClickListener(CallHistoryClickListener(this, holder, 0))
                holder.callHistory.setOnClickListener(CallHistoryClickListener(this, holder, 1))
                // The long-click listener is given the position captured at this bind.
                holder.itemView.setOnLongClickListener(HistoryItemLongClickListener(this, position, 0))
            }

            is LoadingViewHolder -> {
            }

        }
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Item views are inflated with attachToParent false, because RecyclerView attaches the
     * returned holder's view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val binding =
                    CallHistoryItemNewBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    ).let { view ->
                        ViewHolder(view)
                    }
                binding
            }

            else -> {
                val view = ProgressLoadingBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                // Any view type other than VIEW_TYPE_ITEM gets the progress layout wrapped in a
                // plain holder.
                LoadingViewHolder(view.root)
            }
        }
    }

    /**
     * Every position reports VIEW_TYPE_ITEM, so rows are always built from
     * CallHistoryItemNewBinding.
     */
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }

    /**
     * Copies each needed view from the binding into a field once per holder, so onBindViewHolder
     * reads them directly on every rebind.
     */
    class ViewHolder(view: CallHistoryItemNewBinding) :
        RecyclerView.ViewHolder(view.root) {
        val name: AppCompatTextView = view.name
        val connectedView: AppCompatTextView = view.tvConnected
        val missedView: AppCompatTextView = view.tvMissed
        val callType = view.callType
        val time: AppCompatTextView = view.time
        val astroRate: AppCompatTextView = view.astroRate
        val duration: AppCompatTextView = view.duration
        val deduction: AppCompatTextView = view.deduction
        val refId: AppCompatTextView = view.refId
        val profileImage: ShapeableImageView = view.profileImg
        val ratingBar = view.rating
        val ratingContainer = view.llRating
        val viewProfile = view.tvViewProfile
        val callHistory = view.callHistory
        val historyContainer = view.llHistory
        val packageUser = view.packageUser
    }
}
