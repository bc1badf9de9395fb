/*
 * Binds a list of chat reading records to RecyclerView rows showing name, picture, start time,
 * rate, duration, deduction, reference id, rating and an optional deal-used link. Every bind
 * blocks on two IO reads from the config DAO, a picture path part and a currency symbol, and joins
 * the first with a shared-preferences CDN prefix into the picture URL. The nested
 * ChatHistoryClickListener dispatches on an event code: 0 hands the item to the fragment, 1 opens
 * a rating dialog whose ReviewRatingListener reports back through submitReviewListener, and 2
 * opens the chat summary screen. Long presses reach the fragment through
 * HistoryItemLongClickListener.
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
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmedor.AppController
import com.valmedor.activities.MainActivity
import com.valmedor.activities.newdesign.MyDealsActivity
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.databinding.ChatHistoryItemNewBinding
import com.valmedor.databinding.ProgressLoadingBinding
import com.valmedor.fragments.ChatSessionFragment
import com.valmedor.activities.ChatSummaryActivity
import com.valmedor.communication.dialog.CustomRatingDialog
import com.google.gson.Gson
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.ChatReadingItem
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.createDateFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import java.io.Serializable
import java.util.Date

/**
 * Rows are read from chatHistoryItems by index both at bind time and when a listener fires, so the
 * list must still hold the same item at that index when a click arrives; the fragment serves as
 * both the item-click and the long-press target.
 */
class ChatHistoryAdapterNew(
    val context: Context,
    val chatHistoryItems: ArrayList<ChatReadingItem>,
    val onItemClick: ChatSessionFragment,
    val submitReviewListener: ChatSessionFragment.AdapterHandler,
    val onLongPressItemClick: ChatSessionFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val tag = "ChatHistoryAdapterNew"
    /**
     * One Date is shared by all binds: its time is overwritten with each row's beginTimestamp just
     * before formatting, so after a bind it holds the last bound row's time.
     */
    val lastDate: Date = Date()


    /**
     * Every position reports type 0, so onCreateViewHolder takes the ChatHistoryItemNewBinding
     * branch for each row.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return chatHistoryItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding = ChatHistoryItemNewBinding.inflate(LayoutInflater.from(context), parent, false)
            return ViewHolder(binding)
        }
        // Any other view type gets the progress layout, and onBindViewHolder leaves that holder
        // untouched.
        val binding = ProgressLoadingBinding.inflate(LayoutInflater.from(context), parent, false)
        return LoadingViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is ViewHolder -> {
                holder.nameText.text = chatHistoryItems[position].userDisplayName
                // Date.time is in milliseconds since the epoch, so beginTimestamp is read on that
                // scale.
                lastDate.time = chatHistoryItems[position].beginTimestamp
                val dateText = createDateFormatter(DateFormatterEnum.DATE_TIME_WITH_COMMA).format(lastDate)
                holder.timeText.text = dateText
                // These listeners keep the position passed to this bind and index chatHistoryItems
                // with it when fired.
                holder.itemView.setOnClickListener(ChatHistoryClickListener(this, position, 0))
                holder.itemView.setOnLongClickListener(HistoryItemLongClickListener(this, position, 1))

                val cdnPrefix = SharedPrefUtil(context).getGenericString("CDN_PREFIX")
                var userCurrencySymbol= ""
                var cdnPrefixUserPicTemp = ""
                // Blocks until the picture prefix and currency symbol are read, so the texts below can use them
                runBlocking {
                    val cdnPrefixUserPicTempDeferred = CoroutineScope(Dispatchers.IO).async { DatabaseClient.getInstance(context).appDatabase.configDao().getEipx() }
                    try {
                        // If the read fails, cdnPrefixUserPicTemp stays empty and the URL below is
                        // just the prefix followed by userPicture.
                        cdnPrefixUserPicTemp = cdnPrefixUserPicTempDeferred.await()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // The picture URL is three plain concatenated parts, e.g. prefix "p/", path
                    // part "u/" and userPicture "a.jpg" give "p/u/a.jpg".
                    val url = "$cdnPrefix$cdnPrefixUserPicTemp${chatHistoryItems[position].userPicture}"
                    Glide.with(context.applicationContext).load(url)
                        .placeholder(R.drawable.ic_placeholder_new)
                        .error(R.drawable.ic_placeholder_new)
                        .into(holder.profileImage)

                    val userCurrencySymbolDeferred = CoroutineScope(Dispatchers.IO).async { DatabaseClient.getInstance(context).appDatabase.configDao().getCusybl() }
                    try {
                        // On failure userCurrencySymbol stays empty and only a debug log is
                        // written, so the rate and deduction texts show bare amounts.
                        userCurrencySymbol = userCurrencySymbolDeferred.await()
                        AppController.getInstance().logger.writeDebugLog(tag, "userCurrencySymbol: $userCurrencySymbol")
                    } catch (e: java.lang.Exception) {
                        AppController.getInstance().logger.writeDebugLog(tag, "userCurrencySymbol exception: ${e.message}")
                    }
                }


                val astroRate = context.getString(R.string.astro_rate)
                // A null ofmc or ofp counts as 0; these reads use absoluteAdapterPosition while
                // nearby reads use the bound position.
                val astrologerPriceOfferSlot = chatHistoryItems[holder.absoluteAdapterPosition].ofmc ?: 0
                val astrologerPriceOffer = chatHistoryItems[holder.absoluteAdapterPosition].ofp ?: 0
                val astrologerRatePerMinute = chatHistoryItems[holder.absoluteAdapterPosition].chargePerMinuteCustomer
                // A fremin of null or 0 falls back to freeMinutes: fremin 3 gives 3, while fremin
                // 0 with freeMinutes 5 gives 5.
                val freeSlotLens: Int? = chatHistoryItems[position].fremin.takeIf { it != null && it != 0 } ?: chatHistoryItems[position].freeMinutes
                val paidSlotLens: Int = chatHistoryItems[position].paidMinutes

                var astroRateTxt = ""
                val perMinute = context.getString(R.string.per_minute)
                // With ofmc 5 and paidMinutes 12, 7 paid minutes remain, so the text shows the
                // offer price followed by the per-minute rate; with paidMinutes 5 only the offer
                // price per minute shows; with ofmc 0 only the regular per-minute rate.
                if (astrologerPriceOfferSlot > 0) {
                    val remainingPaidMinutes = paidSlotLens - astrologerPriceOfferSlot
                    if (remainingPaidMinutes > 0) {
                        astroRateTxt = astroRate + " " + userCurrencySymbol + astrologerPriceOffer
                        astroRateTxt += ", " + userCurrencySymbol + astrologerRatePerMinute + perMinute
                    } else {
                        astroRateTxt = astroRate + " " + userCurrencySymbol + astrologerPriceOffer + perMinute
                    }
                } else {
                    astroRateTxt = astroRate + " " + userCurrencySymbol + astrologerRatePerMinute + perMinute
                }
                holder.astroRateText.text = astroRateTxt


                // freeSlotLens is asserted non-null, so a row where both fremin and freeMinutes
                // are null throws NullPointerException here; otherwise 2 free plus 10 paid gives
                // 12.
                val totalMinutes = freeSlotLens!! + paidSlotLens
                when {
                    // The free-chat label is chosen whenever any free minutes were counted, even
                    // if paid minutes were also used.
                    freeSlotLens > 0 -> {
                        holder.chatTypeText.text = StringUtils.formatText(context.resources.getString(R.string.chat_type_free))
                    }
                    else -> {
                        holder.chatTypeText.text = StringUtils.formatText(context.resources.getString(R.string.chat_type))
                    }
                }

                val durationText = context.getString(R.string.duration) + " " + totalMinutes + " " + context.getString(R.string.min)
                holder.durationText.text = durationText


                // The rating area shows only when some minutes were used; 0 free and 0 paid hides
                // it.
                if (totalMinutes > 0) {
                    holder.llRating.visibility = View.VISIBLE
                } else {
                    holder.llRating.visibility = View.GONE
                }

                // Unlike the rate text, a space separates the currency symbol from the amount
                // here.
                val deductionText = context.getString(R.string.deduction) + " " + userCurrencySymbol + " " + StringUtils.formatAmount(context, chatHistoryItems[position].chargePaid)
                holder.deductionText.text = deductionText

                val refIDStr = context.getString(R.string.ref_id) + " " + chatHistoryItems[position].id
                holder.refIdText.text = refIDStr

                holder.ratingBar.rating = chatHistoryItems[position].rating.toFloat()

                val dcc = chatHistoryItems[position].dcc
                // A null dcc counts as 0, and the deal line shows only for a positive count.
                if ((dcc ?: 0) > 0) {
                    holder.packageUserText.visibility = View.VISIBLE
                    val dealText = context.getString(R.string.str_deal_used, "${chatHistoryItems[position].dcc ?: 0}")
                    val packageDis = SpannableString(dealText)
                    // The formatted str_deal_used text must contain str_view_package, because the
                    // colour, underline and click spans all cover exactly that substring from
                    // indexDis to indexDisLast.
                    var indexDis: Int = dealText.indexOf(context.getString(R.string.str_view_package), 0, false)
                    var indexDisLast: Int = indexDis + context.getString(R.string.str_view_package).length
                    packageDis.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPink)), indexDis, indexDisLast, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    packageDis.setSpan(UnderlineSpan(), indexDis, indexDisLast, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val clickableSpan: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Tapping the linked substring opens MyDealsActivity flagged as coming
                            // from a consumed deal.
                            val intent = Intent(context, MyDealsActivity::class.java)
                            intent.putExtra("from_is_deal_consumed", true)
                            context.startActivity(intent)
                        }
                    }
                    packageDis.setSpan(clickableSpan, indexDis, indexDisLast, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    holder.packageUserText?.text = packageDis
                    // LinkMovementMethod is what routes touches on the text to the ClickableSpan;
                    // without it the link would not respond.
                    holder.packageUserText?.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    holder.packageUserText.visibility = View.GONE
                }
                // app.chat's kind 1 opens a rated row's review preview, an unrated row's rating
                // dialog; the adapter's own event code 2 opens the session response screen.
                holder.llRating.setOnClickListener(app.chat.ChatHistoryClickListener(this, position, 1))
                // Code 2 on the history text opens the chat summary screen for this row.
                holder.chatHistoryText.setOnClickListener(ChatHistoryClickListener(this, position, 2))
                // The profile link is hidden only for rows whose oft equals the FreeWizardAIOffer
                // value; a null oft leaves it visible.
                if (chatHistoryItems[holder.absoluteAdapterPosition].oft != null && chatHistoryItems[holder.absoluteAdapterPosition].oft?.equals(OfferType.FreeWizardAIOffer.value) == true) {
                    holder.viewProfileText.visibility = View.GONE
                } else {
                    holder.viewProfileText.visibility = View.VISIBLE
                }
                holder.viewProfileText.setOnClickListener {
                    // This lambda resolves the row through absoluteAdapterPosition at click time
                    // instead of the position captured at bind.
                    onItemClick.onViewProfileClick(chatHistoryItems[holder.absoluteAdapterPosition])
                }
            }
            holder is LoadingViewHolder -> {}
            else -> {}
        }
    }

    /**
     * Only event code 1 forwards the item to onLongPressItem; any other code does nothing, yet the
     * press is still consumed.
     */
    internal class HistoryItemLongClickListener(
        private val adapter: ChatHistoryAdapterNew, private val position: Int, private val clickEvent:Int
    ): View.OnLongClickListener {
        override fun onLongClick(view: View?): Boolean {
            when (clickEvent) {
                1 -> {
                    adapter.onLongPressItemClick.onLongPressItem(adapter.chatHistoryItems[position])
                }
            }
            // Returning true marks the long press as handled, so Android does not also fire the
            // item's click listener after it.
            return true
        }
    }

    internal class ChatHistoryClickListener(
        private val adapter: ChatHistoryAdapterNew, private val position: Int, private val clickEvent:Int
    ): View.OnClickListener {

        override fun onClick(view: View?) {
            when (clickEvent) {
                0 -> {
                    adapter.onItemClick.onItemClick(adapter.chatHistoryItems[position])
                }
                // Builds the rating dialog from the row's display name and picture under the CHAT
                // operation type; its ReviewRatingListener keeps this same position to find the
                // row's id on submit.
                1 -> {
                    val item = adapter.chatHistoryItems[position]
                    val ratingDialog = CustomRatingDialog(
                        adapter.context, item.userDisplayName, item.userPicture, OperationType.CHAT.value,
                        ReviewRatingListener(adapter, position))
                    ratingDialog.show()
                }
                2 -> {
                    val chatSessionResponseIntent = Intent(adapter.context, ChatSummaryActivity::class.java)
                        .putExtra("from_history", true).putExtra("isFromChatActivity", true)
                        .putExtra("extra_operation_type", OperationType.CHAT.value)
                    // The whole item is passed as a Gson JSON string under chat_msg_model, so the
                    // summary screen gets every field of the row as it was at click time.
                    chatSessionResponseIntent.putExtra("chat_msg_model", Gson().toJson(adapter.chatHistoryItems[position]))
                    adapter.context.startActivity(chatSessionResponseIntent)
                }
            }
        }

    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Pulls the row's views out of the binding once per holder, so each bind assigns to fields
     * instead of searching the layout.
     */
    class ViewHolder(view: ChatHistoryItemNewBinding) : RecyclerView.ViewHolder(view.root) {
        val nameText = view.name
        val timeText = view.time
        val profileImage = view.profileImg
        val packageUserText = view.packageUser
        val chatTypeText = view.chatType
        val astroRateText: AppCompatTextView = view.astroRate
        val chatHistoryText = view.chatHistory
        val durationText: AppCompatTextView = view.duration
        val deductionText: AppCompatTextView = view.deduction
        val refIdText = view.refId
        val ratingBar: AppCompatRatingBar = view.rating
        val llRating: LinearLayout = view.llRating
        val viewProfileText = view.tvViewProfile
    }

}
