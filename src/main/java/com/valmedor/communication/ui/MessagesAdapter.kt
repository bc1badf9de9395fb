/*
 * Renders a chat thread in a RecyclerView, using a right-hand bubble for messages whose userId
 * matches currentUserId and a left-hand bubble for the rest. A full bind does several things. It
 * formats the timestamp and picks colors and fonts from the message flags. It strips any marker
 * that bindFeatureAndCards returns from the markdown text and fills the reply preview by searching
 * the same list. It then switches on message.type to show an image, file, offer card, chart,
 * typing animation or automated notice, and finally attaches click listeners. A bind with a
 * non-empty payload only reruns bindFeatureAndCards. setMessages and updateReadTimestamp both run
 * DiffUtil through the shared diffCallback and dispatch the result to this adapter, while
 * setCurrentUserId forces a full rebind.
 */
package com.valmedor.communication.ui

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.util.Linkify
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import app.callbacks.DispatchClickListener
import app.click.ClickHandler
import app.click.MessageClickListener
import com.valmedor.AiChatFeatureEnum
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.communication.activities.ChatScreen
import com.valmedor.communication.interfaces.OnFileDownload
import com.valmedor.communication.model.ChatMessage
import com.valmedor.communication.model.ChatOnlinePoojaOfferModel
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.model.enums.PujaTypeEnum
import com.valmedor.tarot.card.reading.numerology.R
import com.razorpay.R as RazorpayR
import com.valmedor.valmedor.adapters.ChatListCardAdapter
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.createDateFormatter
import com.valmedor.util.markdownToSpanned
import com.valmedor.util.setLegitClickListener
import com.valmedor.util.HandleLinkMovement

import java.util.ArrayList
import java.util.Date
import java.util.Objects

/**
 * context supplies the colors, strings, fonts, dimensions, Glide requests and startActivity calls
 * used while binding. pujaChatScreen receives the booking and track bundles built in
 * handlePujaOfferClick.
 */
class MessagesAdapter(
    val context: Context,
    val secondaryChatScreen: ChatScreen,
    val pujaChatScreen: ChatScreen,
    val tertiaryChatScreen: ChatScreen


) : RecyclerView.Adapter<MessagesAdapter.VH>() {
    var activity: BaseActivity? = null
    /**
     * Backing list for every position lookup, held as one instance for the adapter's lifetime.
     * setMessages replaces its contents in place, and bindFeatureAndCards writes card_count into
     * its items, so those writes persist across rebinds.
     */
    val messages = ArrayList<ChatMessage>()
    /**
     * One Date reused by every bind: its time is overwritten with each message timestamp just
     * before formatting, which avoids allocating a Date per row.
     */
    val currentDate = Date()
    var fileDownloadListener: OnFileDownload? = null
    /**
     * Shown verbatim in replyByText on every row, whatever the message.
     */
    var replyText = ""
    /**
     * Passed to UtilsKotlin.buildUrlIntent for link clicks and stored under "ExpertId" in both
     * offer bundles.
     */
    var expertId = 0
    var replyByName = ""
    /**
     * Messages with a timestamp strictly below this value get readStatusIcon selected. It starts
     * at 0, so no row is marked until updateReadTimestamp is called.
     */
    var readTimestamp = 0L
    /**
     * Compared with each message's userId in getItemViewType to choose the layout side.
     */
    private var currentUserId: String? = null
    /**
     * Shared by setMessages and updateReadTimestamp. Its oldList and newList stay set from the
     * last setMessages call, and updateReadTimestamp reuses them with forceDifferent raised.
     */
    internal val diffCallback: MessageAdapterCallback = MessageAdapterCallback()

    // Helper method to build strikethrough spannable text
    fun buildStrikethroughText(originalPrice: String, finalPrice: String): SpannableString {
        // The two spans cover characters 0 until finalPrice.length of originalPrice, so finalPrice
        // is expected to be a prefix-length measure of the displayed text. For example, a
        // 4-character finalPrice strikes characters 0 to 3 and leaves the rest plain. If
        // finalPrice is longer than originalPrice, setSpan throws IndexOutOfBoundsException.
        val spannable = SpannableString(originalPrice)
        spannable.setSpan(
            StrikethroughSpan(),
            0,
            finalPrice.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Colors only the struck range black, so the remaining text keeps whatever color the
        // TextView already has.
        spannable.setSpan(
            ForegroundColorSpan(Color.BLACK),
            0,
            finalPrice.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    // View holder for each chat message item
    class VH(val itemRoot: View) : RecyclerView.ViewHolder(itemRoot) {
        /**
         * Every view is looked up once when the holder is created. The same holder class serves
         * both the left and the right layouts, so both layouts are inflated into these fields.
         */
        val fileTypeIcon =
            itemView.findViewById<AppCompatImageView>(R.id.file_type_icon)
        val pdfLayout = itemView.findViewById<LinearLayout>(R.id.pdf_linear)
        val fileNameText = itemView.findViewById<AppCompatTextView>(R.id.file_name)
        val thumbnailImage = itemView.findViewById<AppCompatImageView>(R.id.thubmanil)
        /**
         * The message view is found by the id named message, referenced through the Razorpay
         * library's R class imported as RazorpayR.
         */
        val messageText = itemView.findViewById<AppCompatTextView>(RazorpayR.id.message)
        val timestampText = itemView.findViewById<AppCompatTextView>(R.id.timestamp)
        val replyLayout = itemView.findViewById<LinearLayout>(R.id.ll_rt)
        val replyTitleText = itemView.findViewById<AppCompatTextView>(R.id.rtTitle)
        val replyMessageText = itemView.findViewById<AppCompatTextView>(R.id.rtMsg)
        val containerLayout = itemView.findViewById<LinearLayout>(R.id.ll_container)
        val replyByLayout = itemView.findViewById<LinearLayout>(R.id.ll_reply_by)
        val replyByText = itemView.findViewById<AppCompatTextView>(R.id.tv_rt)
        val replyImageFile = itemView.findViewById<AppCompatImageView>(R.id.rt_image_file)
        /**
         * Made visible only for the calrolixChart message type, where it shows the bitmap decoded
         * from the message body.
         */
        val calrolixChartImage = itemView.findViewById<AppCompatImageView>(R.id.kundali_chart)
        val replyImageFileText = itemView.findViewById<AppCompatTextView>(R.id.rtMsgImageFile)
        val replyPdfFileText = itemView.findViewById<AppCompatTextView>(R.id.rtMsgPdfFile)
        val replyAudioFileText = itemView.findViewById<AppCompatTextView>(R.id.rtMsgAudioFile)

        /**
         * This block forms the offer card shared by the offer/puja and gemsStone types. The
         * bindPuja* helpers toggle each child separately.
         */
        val pujaItemLayout = itemView.findViewById<LinearLayout>(R.id.ll_puja_item_parent)
        val pujaImage = itemView.findViewById<AppCompatImageView>(R.id.img_puja_image)
        val pujaTitleText = itemView.findViewById<AppCompatTextView>(R.id.tv_puja_title)
        val pujaPriceText = itemView.findViewById<AppCompatTextView>(R.id.tv_puja_price)
        val pujaDescriptionText =
            itemView.findViewById<AppCompatTextView>(R.id.tv_puja_description)
        val onlinePoojaUrlText =
            itemView.findViewById<AppCompatTextView>(R.id.tv_online_pooja_url)
        val bookPujaText =
            itemView.findViewById<AppCompatTextView>(R.id.tv_book_puja)


        /**
         * Shown only for low-balance messages. onBindViewHolder later checks its visibility to
         * decide whether the container gets the recharge click listener.
         */
        val rechargeButton = itemView.findViewById<LinearLayout>(R.id.btn_recharge_now)
        val readStatusIcon = itemView.findViewById<AppCompatImageView>(R.id.iv_is_item_read)
        val shareDetailButton = itemView.findViewById<LinearLayout>(R.id.btn_share_detail)
        val detailText = itemView.findViewById<AppCompatTextView>(R.id.tvDetail)
        val autoMessageText = itemView.findViewById<AppCompatTextView>(R.id.tv_auto)

        /**
         * A nested list that is shown only when the message carries a non-empty selectedCardList.
         */
        val selectedCardsList = itemView.findViewById<RecyclerView>(R.id.rv_selected_cards)
        val typingIndicator = itemView.findViewById<LottieAnimationView>(R.id.typing_indicator)

    }

    /**
     * The exception guard wraps both the assignment and the refresh; anything thrown is only
     * printed.
     */
    fun setCurrentUserId(currentUserId: String?) {
        try {
            this.currentUserId = currentUserId
            // View types depend on currentUserId, so every row must be rebound and possibly
            // re-inflated on the other side. A DiffUtil pass would not detect this change.
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Recomputes a diff between diffCallback's stored old and new lists rather than calling
     * notifyDataSetChanged, so RecyclerView receives targeted change events. Each rebound row then
     * compares its timestamp against the new readTimestamp.
     */
    fun updateReadTimestamp(timestamp: Long) {
        readTimestamp = timestamp
        // The flag is raised only around this single calculation.
        this.diffCallback.forceDifferent = true
        DiffUtil.calculateDiff(this.diffCallback).dispatchUpdatesTo(AdapterListUpdateCallback(this))
        // Lowered again immediately, so later setMessages diffs run with the flag off.
        this.diffCallback.forceDifferent = false
    }

    override fun getItemCount(): Int = messages.size
    /**
     * Returns 1 when the sender is the current user and 0 otherwise. onCreateViewHolder and the
     * bind code both branch on this value.
     */
    override fun getItemViewType(position: Int): Int {
        return if (messages[position].userId.equals(currentUserId)) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Type 1 inflates the right-hand bubble; every other value inflates the left-hand one.
        val layoutRes =
            if (viewType == 1) R.layout.layout_message_item_right else R.layout.layout_message_item_left
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return VH(view)
    }


    /**
     * Partial-bind entry point. Any non-empty payload, whatever it contains, refreshes only the
     * share-detail state. An empty list falls through to the full bind below.
     */
    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = messages[position]
        if (payloads.isNotEmpty()) {
            AppController.pendingCount
            item.isShareFeatureEnable
            bindFeatureAndCards(item, holder, position)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * Scans the message text for a feature marker, configures shareDetailButton and detailText to
     * match, and returns the marker substring. onBindViewHolder removes the returned substring
     * from the displayed text and hands it to the share click handler. An empty result means there
     * is nothing to strip. Every path through this method sets the button's visibility, which
     * recycled holders depend on.
     */
    fun bindFeatureAndCards(
        item: ChatMessage,
        holder: VH,
        position: Int
    ): String {
        val message = item.message
        // A null message or a message with none of the four markers drops to the final else, which
        // hides the button.
        if (message != null &&
            (message.contains(AiChatFeatureEnum.LOC.value)
                    || message.contains(AiChatFeatureEnum.DOB.value)
                    || message.contains(AiChatFeatureEnum.PDOB.value)
                    || message.contains("[SC-"))
        ) {
            var scoreCode = ""
            // The branches are tested in order and the first match returns. A message that
            // contains both the LOC and DOB markers is therefore treated as LOC.
            when {
                message.contains(AiChatFeatureEnum.LOC.value) -> {
                    holder.detailText.text = context.getString(R.string.str_enter_birth_place)
                    val shareBtn = holder.shareDetailButton
                    shareBtn.visibility = View.VISIBLE
                    // The button stays visible when sharing is disabled, but both the button and
                    // its label are set to disabled.
                    shareBtn.isEnabled = item.isShareFeatureEnable
                    holder.detailText.isEnabled = item.isShareFeatureEnable
                    return AiChatFeatureEnum.LOC.value
                }

                message.contains(AiChatFeatureEnum.DOB.value) -> {
                    holder.detailText.text = context.getString(R.string.str_enter_details)
                    val shareBtn = holder.shareDetailButton
                    shareBtn.visibility = View.VISIBLE
                    shareBtn.isEnabled = item.isShareFeatureEnable
                    holder.detailText.isEnabled = item.isShareFeatureEnable
                    return AiChatFeatureEnum.DOB.value
                }

                message.contains(AiChatFeatureEnum.PDOB.value) -> {
                    holder.detailText.text = context.getString(R.string.str_enter_details)
                    val shareBtn = holder.shareDetailButton
                    shareBtn.visibility = View.VISIBLE
                    shareBtn.isEnabled = item.isShareFeatureEnable
                    holder.detailText.isEnabled = item.isShareFeatureEnable
                    return AiChatFeatureEnum.PDOB.value
                }

                message.contains("[SC-") -> {
                    // "[SC-X" fixes the count at 10. Any other "[SC-" marker takes its count from
                    // TarotUtils.extractScoreCode. The count is written into the shared list item,
                    // so it persists for later binds.
                    if (message.contains("[SC-X")) {
                        messages[position].card_count = 10
                    } else {
                        messages[position].card_count =
                            TarotUtils.extractScoreCode(message)
                    }
                    AppController.pendingCount
                    val card_count = messages[position].card_count
                    // Cut out the "[SC-...]" marker from the message
                    val strMessage = message
                    if (strMessage.contains("[SC-")) {
                        // The marker runs from "[SC-" through the next "]", inclusive. For
                        // example, "Pick [SC-3] now" yields "[SC-3]". Without a closing bracket,
                        // scoreCode stays empty and nothing is stripped from the text.
                        val scStart = strMessage.indexOf("[SC-")
                        val scEnd = strMessage.indexOf("]", scStart)
                        if (scEnd >= 0) scoreCode = strMessage.substring(scStart, scEnd + 1)
                    }
                    // item is the same object as messages[position] during binding, so this reads
                    // the count that was just written.
                    if (item.card_count > 0) {
                        holder.shareDetailButton.visibility = View.VISIBLE
                        holder.shareDetailButton.isEnabled = item.isShareFeatureEnable
                        holder.detailText.isEnabled = item.isShareFeatureEnable
                        // A count of 1 uses the singular string; any larger count uses the plural
                        // format, with the count passed as the argument in both cases.
                        if (item.card_count == 1) {
                            holder.detailText.text =
                                context.getString(R.string.select_single_card, item.card_count)
                        } else {
                            holder.detailText.text =
                                context.getString(R.string.select_card_no, item.card_count)
                        }
                        return scoreCode
                    } else {
                        // With a zero or negative count the button is hidden, but control falls
                        // through to the return below. Any extracted marker is therefore still
                        // returned and stripped from the text.
                        holder.shareDetailButton.visibility = View.GONE
                    }
                }

                else -> {}
            }
            return scoreCode
        } else {
            // A message without markers must explicitly hide the button, because a recycled holder
            // may have shown it for an earlier row.
            holder.shareDetailButton.visibility = View.GONE
        }
        return ""
    }

    /**
     * Full bind. Every visibility, color, padding and listener is reassigned here, because holders
     * are reused across rows and would otherwise keep state from the previous message.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val message: ChatMessage = messages[position]
        // The time is read back from currentDate as a Long, so the formatter receives the message
        // timestamp.
        currentDate.time = message.timestamp
        holder.timestampText.text =
            createDateFormatter(DateFormatterEnum.TIME_2).format(currentDate.time)
        val isPromotionalMessage = message.isPromotionalMessage
        val inrTv: LinearLayout = holder.rechargeButton
        // The first three branches share one look: yellow text and no timestamp or recharge
        // button. A promotional message that is also low balance skips the first branch and
        // reaches the low-balance handling in the else.
        if (isPromotionalMessage && !message.isLowBalanceMessage) {
            holder.messageText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_yellow
                )
            )
            holder.timestampText.visibility = View.GONE
            inrTv.visibility = View.GONE
        } else if (message.isPaymentMessage) {
            holder.messageText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_yellow
                )
            )
            holder.timestampText.visibility = View.GONE
            inrTv.visibility = View.GONE
        } else if (message.type != null && message.type == "freeOfferLastMessage") {
            holder.messageText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_yellow
                )
            )
            holder.timestampText.visibility = View.GONE
            inrTv.visibility = View.GONE
        } else {
            // Ordinary messages use black text on the right-hand bubble and white text on the
            // left-hand one.
            if (holder.itemViewType == 1) {
                holder.messageText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.pure_black
                    )
                )
            } else {
                holder.messageText.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            // A low-balance message trades the timestamp for the recharge button and uses the
            // medium font. All other ordinary messages show the timestamp and use the regular
            // font.
            if (message.isLowBalanceMessage) {
                inrTv.visibility = View.VISIBLE
                holder.timestampText.visibility = View.GONE
                holder.messageText.setTypeface(
                    ResourcesCompat.getFont(
                        context,
                        R.font.pop_medium
                    )
                )
            } else {
                inrTv.visibility = View.GONE
                holder.timestampText.visibility = View.VISIBLE
                holder.messageText.setTypeface(
                    ResourcesCompat.getFont(
                        context,
                        R.font.pop_regular
                    )
                )
            }
        }
        // The comparison is strict: with readTimestamp 1000, a message at 999 is marked read and
        // one at 1000 is not.
        holder.readStatusIcon.isSelected = message.timestamp < readTimestamp
        // The mask is reset to 0 for non-clickable rows, so a recycled holder does not keep
        // auto-linking.
        if (message.clickableLink) {
            holder.messageText.autoLinkMask =
                Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS or Linkify.MAP_ADDRESSES
        } else {
            holder.messageText.autoLinkMask = 0
        }
        // Called here even though the payload path also calls it, because the full bind needs the
        // returned marker both for the text and for the share click handler.
        val featureString = bindFeatureAndCards(message, holder, position)
        val text: String
        val messageText = message.message ?: ""
        // String.replace removes every occurrence. For example, "Choose [SC-3] cards" is displayed
        // as "Choose  cards", with the double space left in place.
        if (featureString.isNotEmpty() && messageText.contains(featureString)) {
            text = messageText.replace(featureString, "")
        } else {
            text = messageText
        }
        // The markdown is converted after the marker is removed, so marker characters never reach
        // the spanned output.
        holder.messageText.text = text.markdownToSpanned()
        // A new movement method is created on each bind. Tapped links go through
        // UtilsKotlin.buildUrlIntent with the current expertId instead of opening directly.
        holder.messageText.movementMethod = object : HandleLinkMovement() {
            override fun onLinkClicked(url: String) {
                val intent = UtilsKotlin.buildUrlIntent(context, expertId, url)
                context.startActivity(intent)
            }
        }
        // The reply-by label is the same adapter-wide text on every row.
        holder.replyByText.text = replyText
        // On the right-hand side the reply header reads as the user and the reply-by row is
        // hidden. On the left-hand side the header shows replyByName.
        if (holder.itemViewType == 1) {
            holder.replyByLayout.visibility = View.GONE
            holder.replyTitleText.text = context.resources.getString(R.string.str_you)
        } else {
            holder.replyByLayout.visibility = View.VISIBLE
            holder.replyTitleText.text = replyByName
        }
        // Resets every reply-preview view to its text-only default before the lookup, so stale
        // image or file previews from a recycled holder disappear.
        holder.replyMessageText.text = ""
        holder.replyMessageText.visibility = View.VISIBLE
        holder.replyImageFileText.visibility = View.GONE
        holder.replyAudioFileText.visibility = View.GONE
        holder.replyPdfFileText.visibility = View.GONE
        holder.replyImageFile.visibility = View.GONE
        val replyToId = message.rtid
        // A null or whitespace-only rtid means the message is not a reply, and the whole preview
        // is hidden and cleared.
        if (replyToId == null || replyToId.trim().isEmpty()) {
            holder.replyLayout.visibility = View.GONE
            holder.replyTitleText.text = ""
            holder.replyMessageText.text = ""
        } else {
            holder.replyLayout.visibility = View.VISIBLE
            // This is a linear scan over the whole list on each bind of a reply. If no message
            // matches, the preview stays visible with empty text.
            for (i in messages.indices) {
                val replyMessage = messages.get(i)
                // IDs are compared ignoring case, and the first match ends the loop through the
                // break below.
                if (replyMessage.messageID.equals(message.rtid, ignoreCase = true)) {
                    // The quoted message's type selects the preview. Images load a thumbnail
                    // through Glide and show the image caption. PDFs and audio show the file name.
                    // Offers show the offer model's t, and any other type shows the plain text.
                    // Each return@let leaves only the let block, not the loop.
                    replyMessage.type?.let { type ->
                        if (Utils.isImageType(type)) {
                            Glide.with(context.applicationContext)
                                .load(replyMessage.fileUrl)
                                .placeholder(R.mipmap.image_placeholder)
                                .error(R.mipmap.image_placeholder)
                                .into(holder.replyImageFile)
                            holder.replyMessageText.visibility = View.GONE
                            holder.replyImageFileText.visibility = View.VISIBLE
                            holder.replyImageFile.visibility = View.VISIBLE
                            return@let
                        } else if (type == "application/pdf") {
                            holder.replyMessageText.visibility = View.GONE
                            holder.replyPdfFileText.visibility = View.VISIBLE
                            holder.replyPdfFileText.text = replyMessage.filename
                            return@let
                        } else if (Utils.isAudioType(type)) {
                            holder.replyMessageText.visibility = View.GONE
                            holder.replyAudioFileText.visibility = View.VISIBLE
                            holder.replyAudioFileText.text = replyMessage.filename
                            return@let
                        } else if (type.equals("offer/puja", ignoreCase = true) ||
                            type.equals(
                                "gemsStone",
                                ignoreCase = true
                            )
                        ) {
                            // An offer without a chatOnlinePoojaOfferModel sets the preview text
                            // to null, which leaves the preview empty.
                            holder.replyMessageText.text =
                                replyMessage.chatOnlinePoojaOfferModel?.t
                            return@let
                        } else {
                            holder.replyMessageText.text = replyMessage.message
                            return@let
                        }
                    } ?: run {
                        // A reply target whose type is null is previewed by its plain text.
                        holder.replyMessageText.text = replyMessage.message
                    }
                    break
                }
            }
        }
        // Only the string "true", in any case, disables the container. Any other value, or null,
        // leaves it enabled.
        message.triggerHighlightEffect?.let {
            holder.containerLayout.isEnabled = !it.equals("true", ignoreCase = true)
        } ?: run {
            holder.containerLayout.isEnabled = true
        }

        // The dimension is read in pixels and truncated to an Int. It becomes the default
        // container padding, which the offer branches move onto the timestamp.
        val paddingPx = context.resources.getDimension(R.dimen._3sdp).toInt()
        holder.containerLayout.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        holder.timestampText.setPadding(0, 0, 0, 0)
        // These views appear only for specific types, so each one is hidden first and re-shown by
        // its own branch below.
        holder.pujaItemLayout.visibility = View.GONE
        holder.containerLayout.visibility = View.VISIBLE
        holder.calrolixChartImage.visibility = View.GONE
        holder.autoMessageText.visibility = View.GONE
        holder.selectedCardsList.visibility = View.GONE
        holder.typingIndicator.visibility = View.GONE

        // The type string selects what the bubble shows. Types that match no branch, and a null
        // type, fall back to plain text.
        val type = message.type
        if (type != null) {
            // The image is loaded through the application context, so the request is not tied to
            // an activity lifecycle. The placeholder image covers both loading and failure.
            if (Utils.isImageType(type)) {
                holder.thumbnailImage.visibility = View.VISIBLE
                holder.messageText.visibility = View.GONE
                holder.pdfLayout.visibility = View.GONE
                Glide.with(context.applicationContext)
                    .load(message.fileUrl)
                    .placeholder(R.mipmap.image_placeholder)
                    .error(R.mipmap.image_placeholder)
                    .into(holder.thumbnailImage)
            } else if (type == "application/pdf" || Utils.isAudioType(type)) {
                // PDFs and audio share the file row; only the icon differs between the two.
                holder.thumbnailImage.visibility = View.GONE
                holder.messageText.visibility = View.GONE
                holder.pdfLayout.visibility = View.VISIBLE
                if (type == "application/pdf") {
                    holder.fileTypeIcon.setImageResource(R.mipmap.pdf_icon)
                } else {
                    holder.fileTypeIcon.setImageResource(R.mipmap.musicfile)
                }
                holder.fileNameText.text =
                    " " + message.filename
            } else if (type.equals("offer/puja", ignoreCase = true)) {
                // Offer cards remove the container padding and pad the timestamp instead, so the
                // card content reaches the bubble edges.
                holder.thumbnailImage.visibility = View.GONE
                holder.messageText.visibility = View.GONE
                holder.pdfLayout.visibility = View.GONE
                holder.pujaItemLayout.visibility = View.VISIBLE
                holder.containerLayout.setPadding(0, 0, 0, 0)
                holder.timestampText.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
                // A missing offer model is replaced by a fresh default instance, so the binders
                // below still run and reset every card field.
                val offerModel = message.chatOnlinePoojaOfferModel ?: ChatOnlinePoojaOfferModel();
                bindPujaImage(holder, offerModel)
                bindPujaTitle(holder, offerModel)
                bindPujaDescription(holder, offerModel)
                bindPujaPrice(holder, offerModel)

                // A non-empty bt shows the booking label and hides the raw URL. Without bt, the
                // URL row is shown if u is present.
                if (!offerModel.bt.isNullOrEmpty()) {
                    holder.bookPujaText.visibility = View.VISIBLE
                    holder.bookPujaText.text = context.getString(R.string.book_your_pooja)  // ✅ Set the button text
                    holder.onlinePoojaUrlText.visibility = View.GONE
                    holder.bookPujaText.text = offerModel.bt
                } else {
                    holder.bookPujaText.visibility = View.GONE
                    bindPujaUrl(holder, offerModel)
                }
            } else if (type.equals("gemsStone", ignoreCase = true)) {
                // Same layout and binding as offer/puja; only the default button string differs.
                holder.thumbnailImage.visibility = View.GONE
                holder.messageText.visibility = View.GONE
                holder.pdfLayout.visibility = View.GONE
                holder.pujaItemLayout.visibility = View.VISIBLE
                holder.containerLayout.setPadding(0, 0, 0, 0)
                holder.timestampText.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
                val offerModel = message.chatOnlinePoojaOfferModel ?: ChatOnlinePoojaOfferModel();
                bindPujaImage(holder, offerModel)
                bindPujaTitle(holder, offerModel)
                bindPujaDescription(holder, offerModel)
                bindPujaPrice(holder, offerModel)

                if (!offerModel.bt.isNullOrEmpty()) {
                    holder.bookPujaText.visibility = View.VISIBLE
                    holder.bookPujaText.text =
                        context.getString(R.string.order_gem_stone)  // ✅ Set the button text
                    holder.onlinePoojaUrlText.visibility = View.GONE
                    holder.bookPujaText.text =
                        offerModel.bt
                } else {
                    holder.bookPujaText.visibility = View.GONE
                    bindPujaUrl(holder, offerModel)
                }
            } else if (type.equals("AutomatedChatStarted", ignoreCase = true)) {
                // Automated notices hide the bubble entirely and use the separate auto-message
                // text.
                holder.containerLayout.visibility = View.GONE
                holder.autoMessageText.text = message.message
                holder.autoMessageText.visibility = View.VISIBLE
            } else if (type.equals("typing", ignoreCase = true)) {
                // A typing row shows only the Lottie indicator, with the bubble hidden.
                holder.containerLayout.visibility = View.GONE
                holder.typingIndicator.visibility = View.VISIBLE

            } else if (type.equals("calrolixChart", ignoreCase = true)) {
                // This chart type carries a Base64-encoded image in the message text instead of a
                // URL.
                holder.calrolixChartImage.visibility = View.VISIBLE
                holder.thumbnailImage.visibility = View.GONE
                holder.messageText.visibility = View.GONE
                holder.pdfLayout.visibility = View.GONE
                val bytes = message.message
                try {
                    // Invalid Base64 throws and is caught below, leaving the previous bitmap in
                    // place. Bytes that decode but are not an image make BitmapFactory return
                    // null, which clears the view.
                    val base = Base64.decode(bytes, Base64.DEFAULT)
                    val bitmap =
                        BitmapFactory.decodeByteArray(base, 0, base.size)
                    holder.calrolixChartImage.setImageBitmap(bitmap)
                } catch (e: Exception) {
                    e.message
                    e.printStackTrace()
                }
            } else {
                // Unknown types show the message text and hide the media views.
                holder.thumbnailImage.visibility = View.GONE
                holder.messageText.visibility = View.VISIBLE
                holder.pdfLayout.visibility = View.GONE
            }
        } else {
            holder.thumbnailImage.visibility = View.GONE
            holder.messageText.visibility = View.VISIBLE
            holder.pdfLayout.visibility = View.GONE
        }
        // A new handler is created on each bind, bound to this adapter and this holder.
        val offerClickHandler = OfferClickHandler(this@MessagesAdapter, holder)
        // This listener is replaced further down for rows whose recharge button is visible.
        holder.containerLayout.setLegitClickListener { view -> offerClickHandler.invoke(view) }

        val selectedCardList = message.selectedCardList
        // Card selections replace the text with a nested list. A fresh ChatListCardAdapter is set
        // on every bind.
        if (selectedCardList != null && !selectedCardList.isEmpty()) {
            holder.selectedCardsList.visibility = View.VISIBLE
            // Disabling nested scrolling lets the outer chat list handle scroll gestures over the
            // card row.
            holder.selectedCardsList.isNestedScrollingEnabled = false
            holder.selectedCardsList.adapter =
                ChatListCardAdapter(context, selectedCardList)
            holder.selectedCardsList.setHasFixedSize(true)
            holder.messageText.visibility = View.GONE
        }
        // The same listener class serves the thumbnail, the chart image and the file row. The
        // integer argument tells it which of the three was tapped.
        holder.thumbnailImage.setOnClickListener(MessageClickListener(this, message, 0))
        holder.calrolixChartImage.setOnClickListener(MessageClickListener(this, message, 1))
        holder.pdfLayout.setOnClickListener(MessageClickListener(this, message, 2))
        // The reply preview handler gets the holder, so it can work from the row's current
        // position.
        holder.replyLayout.setOnClickListener(ReplyClickListener(this@MessagesAdapter, holder))
        // Receives featureString from bindFeatureAndCards, so the share action knows which marker
        // this row carried; the string is empty when the row has none.
        holder.shareDetailButton.setOnClickListener(
            ClickHandler(
                this@MessagesAdapter,
                featureString,
                message,
                0
            )
        )
        // A View holds a single OnClickListener, so for low-balance rows this call replaces any
        // click listener previously set on the container.
        if (holder.rechargeButton.visibility == View.VISIBLE) {
            holder.containerLayout.setOnClickListener(
                DispatchClickListener(
                    this@MessagesAdapter,
                    1
                )
            )
        }
    }

    /**
     * An empty or null img hides the image. Otherwise Glide loads it with the same placeholder
     * used for message images.
     */
    fun bindPujaImage(
        holder: VH,
        offerModel: ChatOnlinePoojaOfferModel
    ) {
        if (!TextUtils.isEmpty(offerModel.img)) {
            holder.pujaImage.visibility = View.VISIBLE
            Glide.with(context.applicationContext)
                .load(offerModel.img)
                .placeholder(R.mipmap.image_placeholder)
                .error(R.mipmap.image_placeholder)
                .into(holder.pujaImage)
        } else {
            holder.pujaImage.visibility = View.GONE
        }
    }


    // Binds the title of the puja offer to the holder view
    fun bindPujaTitle(holder: VH, offer: ChatOnlinePoojaOfferModel) {
        // Empty or null titles collapse the view rather than leaving a blank line.
        if (!TextUtils.isEmpty(offer.t)) {
            holder.pujaTitleText.visibility = View.VISIBLE
            holder.pujaTitleText.text = offer.t
        } else {
            holder.pujaTitleText.visibility = View.GONE
        }
    }

    // Binds description of the puja offer to holder
    fun bindPujaDescription(holder: VH, offer: ChatOnlinePoojaOfferModel) {
        if (!TextUtils.isEmpty(offer.d)) {
            holder.pujaDescriptionText.visibility = View.VISIBLE
            holder.pujaDescriptionText.text = offer.d
        } else {
            holder.pujaDescriptionText.visibility = View.GONE
        }
    }

    // Binds the online puja URL to the offer layout if available
    fun bindPujaUrl(holder: VH, offer: ChatOnlinePoojaOfferModel) {
        // Only called when bt is empty, so the URL row and the booking label are never both
        // visible.
        if (!TextUtils.isEmpty(offer.u)) {
            holder.onlinePoojaUrlText.visibility = View.VISIBLE
            holder.onlinePoojaUrlText.text = offer.u
        } else {
            holder.onlinePoojaUrlText.visibility = View.GONE
        }
    }

    // Binds price to the holder, including discount/free logic
    fun bindPujaPrice(holder: VH, offer: ChatOnlinePoojaOfferModel) {
        try {
            // Without p there is no price at all, and the view is collapsed.
            if (offer.p == null) {
                holder.pujaPriceText.visibility = View.GONE
                return
            }

            // When ifr converts to 1, the formatted br is struck through and followed by the free
            // label. A null ifr is never treated as 1.
            if (offer.ifr?.toInt() == 1) {
                holder.pujaPriceText.visibility = View.VISIBLE
                val pojPojPriceCalu = Utils.getCurrencySymbol() + StringUtils.formatPrice(
                    context,
                    offer.p!!.br!!.toDouble()
                )
                // Two spaces separate the struck price from the label. buildStrikethroughText
                // strikes only the length of the price prefix.
                val finalText = "$pojPojPriceCalu  ${context.getString(R.string.free_caps)}"
                holder.pujaPriceText.text = buildStrikethroughText(
                    finalText,
                    Utils.getCurrencySymbol() + StringUtils.formatPrice(
                        context,
                        offer.p!!.br!!.toDouble()
                    )
                )

            } else if (!TextUtils.isEmpty(offer.p!!.cr) && !TextUtils.isEmpty(offer.p!!.br) && offer.p!!.br != "0" && !Objects.equals(
                    offer.p!!.br,
                    offer.p!!.cr
                )
            ) {
                // Reached only when cr and br are both non-empty, br is not "0" and the two
                // differ. The text shows br then cr, and the br portion is struck. With br "500"
                // and cr "500", this branch is skipped and only cr is shown below.
                holder.pujaPriceText.visibility = View.VISIBLE
                val originalPrice =
                    Utils.getCurrencySymbol() + StringUtils.formatPrice(
                        context,
                        offer.p!!.br!!.toDouble()
                    ) + "  " + Utils.getCurrencySymbol() + StringUtils.formatPrice(
                        context, offer.p!!.cr!!.toDouble()
                    )
                holder.pujaPriceText.text =
                    buildStrikethroughText(originalPrice, "${Utils.getCurrencySymbol()} ${StringUtils.formatPrice(
                        context,
                        offer.p!!.br!!.toDouble()
                    )}")

            } else if (!TextUtils.isEmpty(offer.p!!.cr)) {
                // The fallback for a single price, used when br is empty, "0" or equal to cr. It
                // shows cr unstruck, with a space after the currency symbol.
                holder.pujaPriceText.visibility = View.VISIBLE
                holder.pujaPriceText.text = "${Utils.getCurrencySymbol()} ${StringUtils.formatPrice(
                    context,
                    offer.p!!.cr!!.toDouble()
                )}"
            } else {
                // A p that has no cr, and is not marked free, shows no price.
                holder.pujaPriceText.visibility = View.GONE
            }

        } catch (e: Exception) {
            // The view is hidden so that a half-built price string never stays on screen.
            holder.pujaPriceText.visibility = View.GONE
            e.printStackTrace()
        }
    }

    // Handles a click on a puja or gemstone offer: opens its booking or track screen, or the offer URL
    fun handlePujaOfferClick(
        offerModel: ChatOnlinePoojaOfferModel?,
        type: String
    ) {
        // A null offer ignores the click.
        if (offerModel == null) return

        val context = context

        // With a non-empty bt, the code opens the matching in-app screen when both id and tid are
        // present. Otherwise it falls back to the u link. Without bt, only the link is tried.
        if (!TextUtils.isEmpty(offerModel.bt)) {
            if (offerModel.id != null && offerModel.tid !=
                null
            ) {
                // The type decides between puja booking and gemstone tracking. A type matching
                // neither helper does nothing, even though the ids are present.
                if (Utils.isPujaOffer(type)) {
                    val data = Bundle().apply {
                        putBoolean("isFromChatActivity", true)
                        putInt("ExpertId", expertId)
                        putInt("pujaMasterId", offerModel.id!!)
                        putInt("pujaItemId", offerModel.id!!)
                        putInt("pujaTrackId", offerModel.tid!!)

                        // isVip is true when pt is null or when pt converts to the VIP value. For
                        // example, a null pt gives true, and a pt with any other value gives
                        // false.
                        val isVip = !(offerModel.pt != null &&
                                PujaTypeEnum.VIP.value != offerModel.pt!!.toInt())

                        putBoolean("isFromVipPuja", isVip)
                        if (offerModel.vid != null) putInt("pujaVariantId", offerModel.vid!!)
                    }

                    // The booking request always goes to pujaChatScreen.
                    pujaChatScreen.openPujaBooking(data)

                } else if (Utils.isGemsStone(type)) {
                    val data = Bundle().apply {
                        putBoolean("isFromChatActivity", true)
                        putInt("ExpertId", expertId)
                        // For gemstones, tid is stored under idKey and id under subTypeIdKey, the
                        // reverse of the puja bundle's naming order.
                        putInt(Constants.idKey, offerModel.tid!!)
                        putInt(Constants.subTypeIdKey, offerModel.id!!)
                    }
                    // Gemstone offers also go to pujaChatScreen, through the track entry point.
                    pujaChatScreen.openPujaTrack(data)
                }

            } else if (!TextUtils.isEmpty(offerModel.u)) {
                // Reached when bt is set but id or tid is missing. A non-empty u is opened with a
                // generic view intent.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(offerModel.u))
                context.startActivity(intent)
            }

        } else {
            // Without bt, only the raw URL is opened; an empty u does nothing.
            if (!TextUtils.isEmpty(offerModel.u)) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(offerModel.u))
                context.startActivity(intent)
            }
        }
    }


    /**
     * Replaces the list contents and dispatches the minimal insert, remove, move and change
     * events. newMessages must be a different list from messages, because clearing messages would
     * also empty it.
     */
    fun setMessages(newMessages: ArrayList<ChatMessage>) {
        val oldMessages = messages
        // Reuses the shared callback. After this call its oldList is the adapter's live list,
        // which updateReadTimestamp later diffs against the same newList.
        val diffCallback = this.diffCallback.apply {
            oldList = oldMessages
            newList = newMessages
        }
        // The diff is fully computed before the list is touched. Because oldList is the same
        // object as messages, clearing first would make both sides identical and report no
        // changes.
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        // The contents are swapped in place, so messages keeps its identity for getItemCount and
        // the binders.
        oldMessages.clear()
        oldMessages.addAll(newMessages)

        // Dispatching after the swap keeps the adapter's item count consistent with the
        // notifications RecyclerView receives.
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    /**
     * Declares the same two operations, by name, that handlePujaOfferClick invokes on
     * pujaChatScreen with its booking and track bundles.
     */
    interface OnPujaClickListener {
        fun openPujaBooking(bundle: Bundle)
        fun openPujaTrack(bundle: Bundle)
    }
}
