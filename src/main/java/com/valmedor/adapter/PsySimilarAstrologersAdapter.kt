/*
 * Binds a list of experts to RecyclerView rows, showing each one's name, photo, price line and a
 * chat or call button that matches the expert's online status. Two parallel lists feed it: items
 * holds the experts, with null entries marking dividers, and arrAdapterValues holds per-row
 * display data at the same index. onBindViewHolder reads both lists, sets the visibility of the
 * status buttons, the free tag and the price text, and wires every button to handleChatClick.
 * handleChatClick runs an open-chat check, a tracking call, a block check and a network check
 * before handing the expert to the InitiateChatPsychicCardList callback. initHelpers must have run
 * for the tracking call to happen.
 */
package com.valmedor.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.communication.dialog.CustomMessageAlertDialog
import com.valmedor.databinding.SimiliarAstrologersItemBinding
import com.valmedor.model.PsychicAdapterValue
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.response.Items
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.InitiateChatPsychicCardList
import com.valmedor.ui.ProfileNavigationPsychicCardList
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showTitledMessageDialog

class PsySimilarAstrologersAdapter(
    val context: Context,
    val items: ArrayList<Items?>,
    val arrAdapterValues: ArrayList<PsychicAdapterValue?>,
    val onInitiateChat: InitiateChatPsychicCardList,
    profileNavigation: ProfileNavigationPsychicCardList,
) : RecyclerView.Adapter<PsySimilarAstrologersViewHolder>() {

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder does not read viewType, so
     * both types inflate the same item layout.
     */
    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_DIVIDER = 1
    }

    /**
     * Compared case-insensitively in onBindViewHolder; with this value the free-tab branch runs
     * and llPrice visibility is left as the layout sets it.
     */
    private val fromService = "freeService"
    private val TAG = PsySimilarAstrologersAdapter::class.simpleName
    /**
     * Prefixed to each row's amount in the price text; it starts empty and nothing here assigns
     * it, so the amount appears on its own.
     */
    private var currency = ""
    /**
     * Chooses which status block in onBindViewHolder styles the buttons; with the chat value the
     * chat block runs and the call button is hidden.
     */
    private val expertFeatureType = ExpertFeatureType.CHAT.value
    /**
     * Sent with every expert-selected tracking event as the source of the connection.
     */
    private val connectFrom = Constants.freeServicesOfferKey
    private lateinit var sharedPrefUtil: SharedPrefUtil
    /**
     * Stays null until initHelpers runs; handleChatClick skips tracking while it is null.
     */
    private var cleverTapTrackingEvent: CleverTapTrackingEvent? = null
    /**
     * Compared with the purchase-offer value to choose how the free tag is set; with None the tag
     * follows the selected flag in arrAdapterValues.
     */
    private val offerType: Int? = OfferType.None.value
    /**
     * Creates the preference and tracking helpers only when they do not exist yet, so repeated
     * calls keep the same instances; it also reads the currency, test-user and login preferences
     * into local values.
     */
    fun initHelpers() {
        if (!this::sharedPrefUtil.isInitialized) {
            sharedPrefUtil = SharedPrefUtil(context)
        }
        if (cleverTapTrackingEvent == null) {
            cleverTapTrackingEvent = CleverTapTrackingEvent(context)
        }
        val currencyId = AppPref.getIntPref(context, "CURRENCY_ID")
        val isTestUser = AppPref.getBooleanPref(context, "IS_TEST_USER")
        val isLoggedIn = AppPref.getBooleanPref(context, "is_logged_in")

    }

    /**
     * A null entry in items marks a divider position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] == null) TYPE_DIVIDER else TYPE_ITEM
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Uses the expert's eid as a numeric id; a null item or an eid that cannot be converted
     * throws, and the catch falls back to the default RecyclerView id.
     */
    override fun getItemId(position: Int): Long {
        return try {
            items[position]!!.eid.toLong()
        } catch (e: Exception) {
            super.getItemId(position)
        }

    }


    /**
     * Reads the holder's absolute adapter position instead of the position argument and indexes
     * both lists with it. Null items are skipped, so a divider holder keeps whatever its views
     * last showed. Visibility and paint flags are set in both directions because holders are
     * recycled between rows.
     */
    override fun onBindViewHolder(holder: PsySimilarAstrologersViewHolder, position: Int) {
        val pos = holder.absoluteAdapterPosition

        val item = items[pos]
        if (item != null) {
            item.let { item ->

                if (fromService.equals("freeService",ignoreCase = true)) {
                    // free tab
                } else {
                    holder.llPrice.visibility=View.VISIBLE
                }

                // Any status other than Online or Busy, including an unknown code, is turned into
                // Unavailable here, so the when below receives one of three values.
                val itemStatus: Int = item.ost

                val ost = if (itemStatus == PsyOnlineStatus.Online.value) {
                    PsyOnlineStatus.Online.value
                }else if (itemStatus == PsyOnlineStatus.Busy.value) {
                    PsyOnlineStatus.Busy.value
                } else {
                    PsyOnlineStatus.Unavailable.value
                }

                // First pass of status styling; the chat block below sets the same views again,
                // and only this pass sets the label of the Busy chat button.
                when (PsyOnlineStatus.forValue(ost)) {
                    PsyOnlineStatus.Online -> {
                        holder.apply {
                             context.resources.apply {
                                enableChat.visibility = View.VISIBLE
                                disableChat.visibility = View.GONE
                                 disableCall.visibility = View.GONE
                                offlineStatus.visibility = View.GONE
                                statusBadge.setImageResource(R.drawable.ic_circle_green)
                            }
                        }
                    }
                    PsyOnlineStatus.Busy -> {
                        holder.apply {
                             context.resources.apply {
                                enableChat.visibility = View.GONE
                                disableChat.visibility = View.VISIBLE
                                 disableCall.visibility = View.GONE
                                offlineStatus.visibility = View.GONE
                                 statusBadge.setImageResource(R.drawable.ic_circle_red)
                                disableChat.text = context.resources.getString(R.string.chat)
                            }
                        }
                    }
                    PsyOnlineStatus.Unavailable -> {
                        holder.apply {
                             context.resources.apply {
                                enableChat.visibility = View.GONE
                                disableChat.visibility = View.GONE
                                 disableCall.visibility = View.GONE
                                offlineStatus.visibility = View.VISIBLE
                                 statusBadge.setImageResource(R.drawable.ic_circle_offline_status)
                            }
                        }
                    }
                    else -> {
                        holder.statusBadge.setImageResource(R.drawable.ic_circle_red)
                    }
                }

                // Trimmed so surrounding whitespace in the data does not show in the name.
                val builderName = items[holder.absoluteAdapterPosition]?.edn?.trim()
                holder.name.text = builderName

                if (offerType != null && offerType == OfferType.PurchaseOffer.value){
                    if (items[holder.absoluteAdapterPosition]!=null && items[holder.absoluteAdapterPosition]!!.ifree == 1){
                        holder.free.visibility= View.GONE
                    }else {
                        holder.free.visibility= View.GONE
                    }

                }else{
                    // A selected entry shows the free tag and strikes the price through; the else
                    // branch clears only the strike-through bit with and inv(), leaving other
                    // paint flags intact, so a recycled view does not keep the strike from an
                    // earlier row.
                    if ((arrAdapterValues[holder.absoluteAdapterPosition] != null) && arrAdapterValues[holder.absoluteAdapterPosition]!!.selected) {
                        holder.free.visibility = View.VISIBLE
                        holder.charges.paintFlags = holder.charges.paintFlags or STRIKE_THRU_TEXT_FLAG

                    } else {
                        holder.free.visibility = View.GONE
                        holder.charges.paintFlags =
                            holder.charges.paintFlags and STRIKE_THRU_TEXT_FLAG.inv()

                    }
                }


                // Tapping the row starts a chat for any status except Unavailable.
                // It goes through the same open-chat, block and network checks as the chat buttons.
                holder.itemView.setOnClickListener {
                    if (ost != PsyOnlineStatus.Unavailable.value) {
                        handleChatClick(holder)
                    }
                }

                // The chat block re-reads ost from items with Unavailable as the fallback and
                // hides the call button before styling; in the Unavailable case the offline label
                // shows the chat preference text.
                if (expertFeatureType == ExpertFeatureType.CHAT.value) {

                    val oStatus = items[holder.absoluteAdapterPosition]?.ost ?: PsyOnlineStatus.Unavailable.value

                    holder.enableCall.visibility = View.GONE
                    when (PsyOnlineStatus.forValue(oStatus)) {
                        PsyOnlineStatus.Online -> {
                            holder.apply {
                                 context.resources.apply {
                                    enableChat.visibility = View.VISIBLE
                                    disableChat.visibility = View.GONE
                                     disableCall.visibility = View.GONE
                                    offlineStatus.visibility = View.GONE
                                    statusBadge.setImageResource(R.drawable.ic_circle_green)
                                }
                            }
                        }
                        PsyOnlineStatus.Busy -> {
                            holder.apply {
                                 context.resources.apply {
                                    enableChat.visibility = View.GONE
                                    disableChat.visibility = View.VISIBLE
                                     disableCall.visibility = View.GONE
                                    offlineStatus.visibility = View.GONE
                                     statusBadge.setImageResource(R.drawable.ic_circle_red)
                                }
                            }
                        }
                        PsyOnlineStatus.Unavailable -> {
                            holder.apply {
                                 context.resources.apply {
                                    enableChat.visibility = View.GONE
                                    disableChat.visibility = View.GONE
                                     disableCall.visibility = View.GONE
                                    offlineStatus.visibility = View.VISIBLE
                                     statusBadge.setImageResource(R.drawable.ic_circle_offline_status)
                                    offlineStatus.text = context.resources.getString(R.string.chat_pref)
                                }
                            }
                        }
                        else -> {
                            holder.statusBadge.setImageResource(R.drawable.ic_circle_red)
                        }
                    }

                } else if (expertFeatureType == ExpertFeatureType.CALL.value || expertFeatureType == ExpertFeatureEnum.AUDIOCALL.value) {
                    // The call block mirrors the chat block but hides the chat button first, shows
                    // enableCall when Online and disableCall when Busy, and labels the offline
                    // view with the call text.
                    val pos = holder.absoluteAdapterPosition

                    val isSelected= arrAdapterValues[holder.absoluteAdapterPosition]!!.expanded

                    val oStatus = items[pos]?.ost ?: PsyOnlineStatus.Unavailable.value

                    holder.enableChat.visibility = View.GONE
                    when (PsyOnlineStatus.forValue(oStatus)) {
                        PsyOnlineStatus.Online -> {
                            holder.apply {
                                 if (items[pos]!=null && items[pos]!!.ice==1 && isSelected) {
                                    enableCall.visibility = View.VISIBLE
                                     enableChat.visibility = View.GONE
                                    disableChat.visibility = View.GONE
                                     disableCall.visibility = View.GONE
                                    offlineStatus.visibility = View.GONE
                                 }else {
                                    enableCall.visibility = View.VISIBLE
                                     enableChat.visibility = View.GONE
                                    disableChat.visibility = View.GONE
                                    disableCall.visibility = View.GONE
                                    offlineStatus.visibility = View.GONE
                                }
                                statusBadge.setImageResource(R.drawable.ic_circle_green)
                            }
                        }
                        PsyOnlineStatus.Busy -> {
                            holder.apply {
                                 context.resources.apply {
                                    enableCall.visibility = View.GONE
                                    disableChat.visibility = View.GONE
                                    disableCall.visibility = View.VISIBLE
                                    offlineStatus.visibility = View.GONE
                                    statusBadge.setImageResource(R.drawable.ic_circle_red)
                                }
                            }
                        }
                        PsyOnlineStatus.Unavailable -> {
                            holder.apply {
                                 context.resources.apply {
                                    enableCall.visibility = View.GONE
                                    disableChat.visibility = View.GONE
                                     disableCall.visibility = View.GONE
                                    offlineStatus.visibility = View.VISIBLE
                                     statusBadge.setImageResource(R.drawable.ic_circle_offline_status)
                                    offlineStatus.text = context.resources.getString(R.string.call)
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }

                // The price line is the charges_min string formatted with currency plus the row's
                // description.
                val amount= arrAdapterValues[holder.absoluteAdapterPosition]!!.description
                val amountc= currency + amount

                    val spannableString = SpannableString(context.getString(R.string.charges_min, amountc))

                    // When the free tag is hidden, the first amountc.length characters get 1.1x
                    // size, white colour and bold. The spans assume the resource puts the amount
                    // at its start: with amountc "2.50" they cover indices 0 to 4, which are the
                    // amount's four characters only if the format begins with it.
                    // SPAN_EXCLUSIVE_INCLUSIVE lets the spans grow over text inserted at their
                    // end.
                    if(holder.free.visibility == View.GONE){
                        spannableString.setSpan(
                            RelativeSizeSpan(1.1f),
                            0,
                            amountc.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FFFFFF")),
                            0,
                            amountc.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        spannableString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            amountc.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }


                    holder.charges.text = spannableString


                // A non-blank spannedText replaces the whole formatted price line, including the
                // spans set above.
                if (arrAdapterValues[holder.absoluteAdapterPosition]!!.spannedText.trim().isNotEmpty()) {
                    holder.charges.text = arrAdapterValues[holder.absoluteAdapterPosition]!!.spannedText
                }


                try {
                    // A detail containing the text "null" anywhere gets the placeholder; clearing
                    // Glide first cancels any load still pending for this recycled image view, so
                    // that load cannot later replace the placeholder.
                    if (arrAdapterValues[holder.absoluteAdapterPosition]!!.detail.contains("null")) {
                        Glide.with(context.applicationContext).clear(holder.psyImg)
                        holder.psyImg.setImageResource(R.mipmap.photo_placeholder)
                    } else {
                        // Loading through the application context ties the request to the app
                        // lifecycle rather than the screen; DiskCacheStrategy.ALL caches both the
                        // source and the transformed image, and the placeholder also shows on
                        // error.
                        Glide.with(context.applicationContext)
                            .load(arrAdapterValues[holder.absoluteAdapterPosition]!!.detail)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.photo_placeholder)
                            .error(R.mipmap.photo_placeholder)
                            .into(holder.psyImg)
                    }

                } catch (e: Exception) {
                    // Any failure in setting up the image is printed and the rest of the row still
                    // binds.
                    e.printStackTrace()
                }

                // Listeners are set again on every bind, so each lambda captures this row's ost;
                // the call button acts only if the expert was Online at bind time, while the other
                // buttons always go to handleChatClick, which does its own checks.
                holder.enableCall.setOnClickListener {
                    if (ost == PsyOnlineStatus.Online.value) {
                        handleChatClick(holder)
                    }
                }
                holder.enableChat.setOnClickListener {
                    handleChatClick(holder)
                }

                holder.disableChat.setOnClickListener {
                    handleChatClick(holder)
                }

                holder.offlineStatus.setOnClickListener {
                    handleChatClick(holder)
                }

            }
        }

    }

    /**
     * Ignores viewType and always inflates the item layout without attaching it to the parent,
     * since RecyclerView attaches row views itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PsySimilarAstrologersViewHolder {
        val binding: SimiliarAstrologersItemBinding = SimiliarAstrologersItemBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )
        return PsySimilarAstrologersViewHolder(binding)

    }

    /**
     * Checks run in order: an open chat stops at a dialog before anything else; otherwise the
     * selection index is reset and the tap is tracked, then a blocked expert gets a block dialog,
     * no network gets a no-internet dialog, and only an unblocked expert with a network connection
     * reaches onInitiateChat.
     */
    fun handleChatClick(holder: PsySimilarAstrologersViewHolder) {
        if (Constants.isChatOpen) {
            CustomMessageAlertDialog(context).showMessageDialog(
                "",
                context.getResources().getString(R.string.msg_for_banned_ip)
            )
            return
        }
        // Resets a shared index in Constants to -1 once the open-chat check passes, even when a
        // later check stops the chat.
        Constants.noSelectionIndex = -1
        val absoluteAdapterPosition = holder.getAbsoluteAdapterPosition()
        // NO_POSITION means the holder is no longer bound to an adapter position, for example
        // while it is being removed, so the tap is ignored.
        if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
        val expert = items[absoluteAdapterPosition]
        var operationtype = OperationType.CHAT.value
        // Tracking runs before the block and network checks, so a tap is recorded even when no
        // chat starts; an expert with no status is reported as -1, and any tracking exception is
        // swallowed.
        try {
            if (cleverTapTrackingEvent != null) {
                cleverTapTrackingEvent!!.trackExpertSelected(
                    expert,
                    operationtype,
                    connectFrom,
                    expert?.ost?:-1
                )
            }
        } catch (e: java.lang.Exception) {
            e.message
        }
        // The item at this position must be non-null because ibc is read through !!; a true ibc
        // shows the block message with the expert's name and ends the tap.
        if (items.isNotEmpty() &&
            items[holder.getAbsoluteAdapterPosition()]!!.ibc) {
            showMessageDialog(
                context,
                context.getString(R.string.user_block_chat, items[holder.getAbsoluteAdapterPosition()]?.edn)
            )
        } else {
            // Network availability is checked at tap time, not at bind time, so the same row can
            // start a chat on a later tap once a connection returns.
            if (context.isNetworkAvailable()) {
                if (items.isNotEmpty() &&
                    items[holder.getAbsoluteAdapterPosition()] != null
                ) {
                    onInitiateChat.onInitiateChat(items[holder.getAbsoluteAdapterPosition()]!!)
                }
            } else {
                showTitledMessageDialog(
                    context,
                    context.getString(R.string.no_internet_title),
                    context.getString(R.string.no_internet_desc)
                )
            }
        }
    }

}
