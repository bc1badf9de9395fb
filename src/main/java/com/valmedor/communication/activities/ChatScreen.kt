/*
 * Drives the chat screen: it inflates the layout, binds its views and keeps a sorted `messages`
 * list that `MessagesAdapter` renders, handling the typing row, unread badge and swipe-to-reply
 * along the way. Incoming messages enter through `addMessage`, `setMessages` or `replaceMessages`.
 * Outgoing text, file and tarot-card messages are built here and handed to
 * `Controller.sendMessage` without being added locally. A message carrying the card-show marker
 * opens a card-picking bottom sheet instead of appearing in the list; `confirmCardSelection` then
 * deals cards from a shuffled deck until the target count is reached and sends the result.
 * Recharge plans and payment gateways are listed here, and a chosen plan launches
 * `ChatExtensionPaymentHelper` with a computed total.
 */
package com.valmedor.communication.activities

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Chronometer
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.valmedor.AiChatFeatureEnum
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.UiHelpers
import com.valmedor.activities.newdesign.AppExecutors
import com.valmedor.agora.helper.TinyDB
import com.valmedor.communication.interfaces.OnRechargeClick
import com.valmedor.communication.interfaces.OnReviewClick
import com.valmedor.communication.model.ChatMessage
import com.valmedor.communication.ui.MessagesAdapter
import com.valmedor.databinding.ScreenChatBinding
import com.valmedor.model.response.Items
import com.valmedor.model.response.PlanViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.askquestion.adapter.SelectCardAdapter
import com.valmedor.valmedor.enums.ChatCompareString
import com.valmedor.valmedor.enums.TarotCardImageType
import com.valmedor.valmedor.freereadings.mtarot.CoverFlowAdapter
import com.valmedor.valmedor.freereadings.mtarot.Game
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.ChatPaymentMethodAdapter
import com.valmedor.ui.ChatRechargePlansAdapter
import com.valmedor.util.AppPref
import com.valmedor.util.ChatExtensionPaymentHelper
import com.valmedor.util.Constants
import com.valmedor.util.Utils
import com.valmedor.util.replytomsg.MessageSwipeController
import java.util.Collections

/**
 * The screen serves as its own recharge and puja listener for `MessagesAdapter`; puja clicks are
 * forwarded to the `pujaClickListener` given here.
 */
class ChatScreen(
    activity: BaseActivity,
    controller: ChatScreen.Controller,
    private val attachmentUpload: ChatScreen.AttachmentUpload,
    private val rechargeClickListener: OnRechargeClick,
    private val reviewClickListener: OnReviewClick,
    private val pujaClickListener: MessagesAdapter.OnPujaClickListener
) : Screen<ChatScreen.Controller>(activity), OnRechargeClick, MessagesAdapter.OnPujaClickListener {

    /**
     * Inflated with attachToParent true, so the `findViewById` initializers below search this
     * screen's own tree. Kotlin runs property initializers in declaration order, so this must stay
     * above them.
     */
    val binding: ScreenChatBinding =
        ScreenChatBinding.inflate(android.view.LayoutInflater.from(context), this, true)

    val inputContainer = findViewById<LinearLayout>(R.id.ll_input_container)
    val bottomBarContainer = findViewById<LinearLayout>(R.id.bottom_bar_container)
    val messageInput = findViewById<EditText>(R.id.message_input)
    val messagesList = findViewById<RecyclerView>(R.id.messages)
    private val sendButton = findViewById<ImageView>(R.id.send_btn)
    @JvmField val chargesPerMinText = findViewById<TextView>(R.id.chargesPerMin)
    private val paidTimerText = findViewById<TextView>(R.id.paidTimer)
    val freeTimerText = findViewById<TextView>(R.id.freeTimer)
    val hangUpText = findViewById<TextView>(R.id.hangUp)
    private val categoryText = findViewById<TextView>(R.id.category)
    private val nameText = findViewById<TextView>(R.id.name)
    val psyImage = findViewById<ImageView>(R.id.psy_img)
    val attachmentButton = findViewById<ImageView>(R.id.attachment)
    val replyLayout = findViewById<CardView>(R.id.reply_layout)
    private val quotedTitle = findViewById<AppCompatTextView>(R.id.txtQuotedTitle)
    private val quotedMessage = findViewById<AppCompatTextView>(R.id.txtQuotedMsg)
    private val cancelReplyButton = findViewById<AppCompatImageButton>(R.id.cancelButton)
    private val replyImage = findViewById<AppCompatImageView>(R.id.rt_image_file)
    private val rechargePlansList = findViewById<RecyclerView>(R.id.rv_recharge_plans)
    private val paymentMethodsList = findViewById<RecyclerView>(R.id.rv_payment_methods)
    @JvmField val planValueText = findViewById<AppCompatTextView>(R.id.tv_plan_value)
    @JvmField val gstText = findViewById<AppCompatTextView>(R.id.tv_gst)
    @JvmField val paymentMethodsLayout = findViewById<LinearLayout>(R.id.rl_payment_methods)
    private val backButton = findViewById<ImageView>(R.id.iv_back)
    @JvmField val planLayout = findViewById<LinearLayout>(R.id.ll_plan)
    val endChatText = findViewById<AppCompatTextView>(R.id.txt_end_chat_tt)
    val lowPriceOfferBalanceLayout =
        findViewById<RelativeLayout>(R.id.rl_low_price_offer_additional_balance)
    val offerContinueChatLayout = findViewById<RelativeLayout>(R.id.rl_offer_continue_chat)
    private val chatContinueText = findViewById<AppCompatTextView>(R.id.tv_chat_continue)
    val chatOfferContinueText = findViewById<AppCompatTextView>(R.id.tv_chat_offer_continue)
    val yesText = findViewById<AppCompatTextView>(R.id.tv_yes)
    val ratingBar = findViewById<RatingBar>(R.id.rating_bar)
    /**
     * Kept sorted by `Collections.sort` after every change; each update hands this same list to
     * `messagesAdapter.setMessages`.
     */
    @JvmField val messages = ArrayList<ChatMessage>()

    /**
     * Receives the screen itself for its listener arguments.
     */
    @JvmField val messagesAdapter: MessagesAdapter =
        MessagesAdapter(context, this, this, this)

    val discountPriceSheet = findViewById<ConstraintLayout>(R.id.discountPriceBottomSheet)
    private val discountText = findViewById<TextView>(R.id.discount)
    val continueChatText = findViewById<TextView>(R.id.tv_continue_chat)
    val timerView = findViewById<Chronometer>(R.id.timer)
    val noThanksIcon = findViewById<ImageView>(R.id.tv_no_thanks)
    val psyImageAi = findViewById<ImageView>(R.id.psy_img_ai)
    private val scrollBottomIcon = findViewById<ImageView>(R.id.iv_scroll_bottom)
    private val scrollBottomCountText = findViewById<TextView>(R.id.tv_scroll_bottom)
    val nameAiText = findViewById<TextView>(R.id.tv_name_ai)
    private val closeIcon = findViewById<ImageView>(R.id.iv_close)
    val walletPlanContainer = findViewById<ConstraintLayout>(R.id.walletPlanContainer)
    val backIcon = findViewById<ImageView>(R.id.back)
    val reviewLayout = findViewById<LinearLayout>(R.id.ll_review)

    val bottomStripContainer = findViewById<ConstraintLayout>(R.id.bottom_strip_container)
    val cancelSsText = findViewById<AppCompatTextView>(R.id.iv_cancel_ss)

    val cancelManualExtensionIcon =
        findViewById<ImageView>(R.id.iv_cancel_manual_extension)
    val bottomStripManualExtension =
        findViewById<ConstraintLayout>(R.id.bottom_strip_manual_chat_extension)

    val timeOptionsList = findViewById<RecyclerView>(R.id.rv_time_options)
    val manualTimeOptionsList = findViewById<RecyclerView>(R.id.rv_manual_ce_time_options)

    val autoExtendMessageText = findViewById<TextView>(R.id.tv_auto_extend_message)
    val autoChargeTimerText = findViewById<TextView>(R.id.tv_auto_charge_timer)
    val autoChargeAmountText = findViewById<TextView>(R.id.tv_auto_charge_amt)
    val manualChargeTimerText = findViewById<AppCompatTextView>(R.id.tv_manual_charge_timer)

    // Views and state the chat activity reads under its own names.
    val discountPriceText: TextView get() = discountText
    val messageList_rv: RecyclerView get() = messagesList
    var lastMessageAdapterPosition = 0
    // Time of the last accepted cover-flow tap (SystemClock.elapsedRealtime), for the 600 ms guard.
    @JvmField var lastClickTime = 0L
    /**
     * Returns the view bound to R.id.paidTimer.
     */
    val freeTimerPlaceholder: TextView get() = paidTimerText

    /**
     * Card numbers of the current round's picks, in pick order. It is cleared when a new selector
     * is set up, and its size chooses the image type in `getTarotCardType`.
     */
    private val selectedCardList = ArrayList<Int>()
    private lateinit var cardNames: Array<String>
    private lateinit var cardNamesEnglish: Array<String>
    private lateinit var coverFlowAdapter: CoverFlowAdapter
    private lateinit var selectCardAdapter: SelectCardAdapter
    /**
     * `availableCards` is the remaining shuffled deck, and each confirmed pick removes its head.
     * `uniqueCards` is a copy of the full deck taken right after shuffling.
     */
    private var availableCards = ArrayList<Game>()
    private var uniqueCards = ArrayList<Game>()
    private var pickedCards = ArrayList<Game>()
    private var selectedCardNames: String? = null
    private var selectedCardIds: String? = null
    /**
     * `cardPickCount` counts confirmed taps this round; once it equals `targetCardCount`, the card
     * message is sent.
     */
    private var cardPickCount = 0
    private var targetCardCount = 0
    private var lastTimestamp: Long = 0L
    /**
     * Created lazily once and reused, so `setIsTyping` can find and remove the same instance.
     */
    private var typingMessage: ChatMessage? = null
    /**
     * Filled by the caller before `setupPaymentGatewaysRecyclerview` builds the gateway list from
     * it.
     */
    var paymentGateways: ArrayList<Any?> = ArrayList()
    @JvmField var rechargePlans: ArrayList<PlanViewModel> = ArrayList()
    @JvmField var userId: Int = 0
    @JvmField var selectedPlan: PlanViewModel? = null
    @JvmField var selectedItem: Items? = null
    private var unreadCount = 0
    private lateinit var swipeController: MessageSwipeController
    /**
     * Id of the message being replied to. Null or "" means no reply, and `TextUtils.isEmpty` skips
     * setting rtid in both cases.
     */
    var replyMessageId: String? = ""

    init {
        // Sets `activity` and `controller` on the base screen before any listener below can read
        // them.
        this.activity = activity
        this.controller = controller
        ProgressDialog(activity).apply {
            isIndeterminate = true
            setCancelable(false)
            setMessage(activity.getString(R.string.initialize_payment))
        }
        // Only this dialog, the "connecting to expert" one, is kept in the base `progressDialog`
        // field.
        progressDialog = ProgressDialog(activity).apply {
            isIndeterminate = true
            setCancelable(false)
            setMessage(activity.getString(R.string.connecting_to_expert))
        }
        ProgressDialog(activity).apply {
            isIndeterminate = true
            setCancelable(false)
            setMessage(activity.getString(R.string.fetching_expert))
        }
        ProgressDialog(activity).apply {
            isIndeterminate = true
            setCancelable(false)
            setMessage(activity.getString(R.string.invitation_wait_msg))
        }
        ProgressDialog(activity).apply {
            isIndeterminate = true
            setCancelable(false)
            setMessage(activity.getString(R.string.internet_wait_msg))
        }

        prefs = TinyDB(activity)
        SharedPrefUtil(activity)


        // `reverseLayout` draws adapter position 0 at the bottom edge, so every
        // `scrollToPosition(0)` in this class moves the list to its bottom.
        messagesList.adapter = messagesAdapter
        paidTimerText.text = ""
        freeTimerText.text = ""
        messagesList.layoutManager = LinearLayoutManager(context).apply {
            stackFromEnd = true
            reverseLayout = true
        }

        // The attach button only signals the host; picking and uploading happen there, and the
        // result comes back through `sendFileMessage`.
        attachmentButton.setOnClickListener {
            attachmentUpload.onAttachmentRequested()
        }

        // Cancelling a reply clears `replyMessageId` to "", so the next message carries no rtid,
        // and the attach button returns on screens that are not AI chats.
        cancelReplyButton.setOnClickListener {
            replyLayout.visibility = View.GONE
            replyMessageId = ""
            if (activity !is ChatAiActivity) {
                attachmentButton.visibility = VISIBLE
            }
        }

        reviewLayout.setOnClickListener {
            reviewClickListener.onClick()
        }

        // Blank or whitespace-only input is ignored, and the field keeps its text.
        sendButton.setOnClickListener {
            val text = messageInput.text.toString()
            if (text.isBlank()) {
                return@setOnClickListener
            }
            sendTextMessage(text)
        }

        // Both the sheet's image and its close text dismiss the card picker; `hideCardPanel` also
        // resets the round's picks.
        binding.includeCardBottomSheet.imageView.setOnClickListener { hideCardPanel() }
        binding.includeCardBottomSheet.root.findViewById<View>(R.id.tv_card_close).setOnClickListener { hideCardPanel() }
        // Swipe-to-reply exists only outside `ChatAiActivity`. `swipeController` is assigned only
        // in the else branch, so it stays uninitialized on AI chats.
        if (activity is ChatAiActivity) {
            attachmentButton.visibility = GONE
        } else {
            // The swipe callback ignores positions outside `messages`, for example a stale index
            // after the list shrank.
            val callback = MessageSwipeController(activity) { position ->
                if (position in messages.indices) showReplyPreview(messages[position])
            }
            swipeController = callback

            val itemTouchhelper = ItemTouchHelper(callback)
            itemTouchhelper.attachToRecyclerView(messagesList)
        }
        backButton.setOnClickListener { activity.onBackPressed() }
        // Accepting the wallet prompt clears the payment_required flag that `startPaymentActivity`
        // sets. The close icon further down only hides the container.
        yesText.setOnClickListener {
            walletPlanContainer.visibility = GONE
            prefs.putBoolean("payment_required", false)
        }
        closeIcon.setOnClickListener {
            walletPlanContainer.visibility = GONE
        }
        // Jumps to the bottom and hides the unread count. The arrow itself is hidden by the scroll
        // listener once position 0 becomes fully visible.
        scrollBottomIcon.setOnClickListener {
            messagesList.scrollToPosition(0)
            scrollBottomCountText.visibility = GONE
        }

        // Decides whether the scroll-to-bottom arrow shows, and `addMessage` reads that arrow's
        // visibility to tell whether the user is at the bottom.
        messagesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager?
                manager?.let {
                    // With an empty adapter the position is treated as 0, so the arrow hides.
                    // Otherwise, when no row is fully visible, the call returns -1, which counts
                    // as scrolled away and shows the arrow.
                    val firstVisible =
                        if (messagesAdapter.messages.size > 0) {
                            it.findFirstCompletelyVisibleItemPosition()
                        } else {
                            0
                        }
                    // Reaching position 0 also resets `unreadCount`, so the next badge counts from
                    // 1.
                    if (firstVisible != 0) {
                        scrollBottomIcon.visibility = VISIBLE
                    } else {
                        scrollBottomIcon.visibility = GONE
                        scrollBottomCountText.visibility = GONE
                        unreadCount = 0
                    }
                }
            }
        })


    }

    /**
     * Replaces the whole list, sorts it, jumps to the bottom and hands the sorted list to the
     * adapter.
     */
    fun replaceMessages(messages: List<ChatMessage>) {
        this.messages.clear()
        this.messages.addAll(messages)
        Collections.sort(this.messages)
        messagesAdapter?.let {
            messagesList.scrollToPosition(0)
            it.setMessages(this.messages)  // Pass List to adapter
        }
    }

    /**
     * Whatever the flag, every entry equal to the cached typing message is removed first, so
     * repeated calls leave at most one typing row. True re-adds it through `addMessage`; false
     * only re-sorts and refreshes.
     */
    fun setIsTyping(isTyping: Boolean) {
        val msg = getTypingMessage()
        while (messages.contains(msg)) {
            messages.remove(msg)
        }
        if (isTyping) {
            addMessage(getTypingMessage())
        } else {
            Collections.sort(messages)
            messagesAdapter.setMessages(messages)
        }
    }

    /**
     * Lazy creation under the screen's lock keeps two threads from creating different typing
     * instances.
     */
    @Synchronized
    private fun getTypingMessage(): ChatMessage {
        if (typingMessage == null) {
            typingMessage = ChatMessage().apply {
                message = ""
                // Gets the largest possible timestamp, and its "typing" type keeps it out of the
                // unread count in `addMessage`.
                timestamp = Long.MAX_VALUE
                userId = this@ChatScreen.userId.toString()
                rtid = ""
                type = "typing"
            }
        }
        return typingMessage!!
    }

    /**
     * Picks the image type by pick count: 1, 2 and 3 map to their own values, and 0 or 4 and more
     * map to CardImageMulti. Example: two cards picked gives CardImage2.
     */
    private fun getTarotCardType(): String {
        val tarotCardImageType = when (selectedCardList.size) {
            1 -> {
                TarotCardImageType.CardImage1.value
            }
            2 -> {
                TarotCardImageType.CardImage2.value
            }
            3 -> {
                TarotCardImageType.CardImage3.value
            }
            else -> {
                TarotCardImageType.CardImageMulti.value
            }
        }
        return tarotCardImageType
    }

    /**
     * Adds an incoming or outgoing message, re-sorts, updates the unread badge or scrolls, and
     * opens the card picker when the text carries the card-show marker. A null message is ignored.
     */
    fun addMessage(msg: ChatMessage?) {
        if (msg == null) {
            return
        }
        // Log message info for debugging
        AppController.getInstance().logger.writeLog("addMessage====", "====" + Gson().toJson(msg))
        // Card selection requests are not shown as chat messages
        if (msg.message?.contains(ChatCompareString.CardShow.toString()) != true) {
            messages.add(msg)
        }

        // Sort messages list
        Collections.sort(messages)

        // Store first message timestamp if needed
        if (messages.size == 1) {
            // Records the first message's timestamp only when the list holds exactly one entry
            // after this add. A card-show message that was not added does not count.
            val firstMessageTimeStamp = messages[0].timestamp
            AppPref.putLongPref(activity, "chat_first_msg_time", firstMessageTimeStamp)
            UiHelpers.logWithLong(
                "FirstMessageTimeStamp is: ",
                firstMessageTimeStamp,
                AppController.getInstance().logger,
                "FirstMessageTimeStamp"
            )
        }

        // Handle auto-scroll logic
        if (scrollBottomIcon.visibility != VISIBLE) {
            // The hidden arrow means the user is already at the bottom, so the view follows the
            // new message and nothing counts as unread.
            unreadCount = 0
            messagesList.scrollToPosition(0)
        } else if (!msg.type.equals("typing", ignoreCase = true)) {
            if (!msg.userId.equals("${AppPref.getIntPref(activity, "user_id")}")) {
                unreadCount++
            } else {
                messagesList.scrollToPosition(0)
                unreadCount = 0
                scrollBottomCountText.visibility = GONE
                scrollBottomIcon.visibility = GONE
            }
        }

        // Example: three messages from the other side arrive while scrolled up, and the badge
        // reads 3.
        if (unreadCount > 0) {
            scrollBottomCountText.visibility = VISIBLE
            scrollBottomCountText.text = unreadCount.toString()
        }

        // Show card UI if needed
        val isContainCard = msg.message?.contains(ChatCompareString.CardShow.toString()) == true
        // Opens the picker only if it is not already showing, so a repeated marker does not reset
        // a round in progress. Passing 0 as the target matters only when the message is blank.
        if (isContainCard && binding.includeCardBottomSheet.root.visibility != View.VISIBLE) {
            setupMTarotCardSelector(0, msg.message ?: "")
            TarotUtils.hideKeyboard(activity)
            val slideUp = AnimationUtils.loadAnimation(activity, R.anim.card_slide_up)
            binding.includeCardBottomSheet.layCardMotherDetail.animation = slideUp
            binding.includeCardBottomSheet.root.visibility = View.VISIBLE
        }

        // Final UI update
        messagesAdapter?.setMessages(messages)

    }

    /**
     * Does nothing when the sheet is already hidden.
     */
    fun hideCardPanel() {
        if (binding.includeCardBottomSheet.root.visibility == View.VISIBLE) {
            val slideUp = AnimationUtils.loadAnimation(activity, R.anim.card_slide_down)
            binding.includeCardBottomSheet.layCardMotherDetail.animation = slideUp
            binding.includeCardBottomSheet.root.visibility = View.GONE
            // The next round starts from zero picks; `setCardNameString` restarts the name strings
            // when the count is back at 1.
            cardPickCount = 0
            pickedCards.clear()
        }
    }

    /**
     * Turns off sharing on every message whose text holds the DOB, PDOB or LOC feature value or
     * "[SC-". The change updates the adapter row and is persisted through `ChatMessageTask` on the
     * disk IO executor.
     */
    fun resetShareFeatures() {
        messages.toString()
        for (chatMessage in messages) {
            // The branches are tried in order and the first match wins, but every branch does the
            // same work.
            when {
                chatMessage.message?.contains(AiChatFeatureEnum.DOB.value) == true -> {
                    messages.indexOf(chatMessage)
                    // `indexOf` finds the first entry equal to `chatMessage`, and that index is
                    // also passed to `notifyItemChanged` as the adapter position. Messages already
                    // switched off are skipped.
                    if (messages[messages.indexOf(chatMessage)].isShareFeatureEnable) {
                        messages[messages.indexOf(chatMessage)].isShareFeatureEnable = false
                        // Update UI
                        val indexToUpdate = messages.indexOf(chatMessage)
                        messagesAdapter.notifyItemChanged(indexToUpdate, messages[indexToUpdate])
                        AppExecutors.getInstance().diskIO.execute(
                            ChatMessageTask(
                                this,
                                chatMessage,
                                0
                            )
                        )
                    }
                }
                chatMessage.message?.contains(AiChatFeatureEnum.PDOB.value) == true -> {
                    messages.indexOf(chatMessage)
                    if (messages[messages.indexOf(chatMessage)].isShareFeatureEnable) {
                        messages[messages.indexOf(chatMessage)].isShareFeatureEnable = false
                        // Update UI
                        val indexToUpdate = messages.indexOf(chatMessage)
                        messagesAdapter.notifyItemChanged(indexToUpdate, messages[indexToUpdate])
                        AppExecutors.getInstance().diskIO.execute(
                            ChatMessageTask(
                                this,
                                chatMessage,
                                0
                            )
                        )
                    }
                }
                chatMessage.message?.contains(AiChatFeatureEnum.LOC.value) == true -> {
                    messages.indexOf(chatMessage)
                    if (messages[messages.indexOf(chatMessage)].isShareFeatureEnable) {
                        messages[messages.indexOf(chatMessage)].isShareFeatureEnable = false
                        // Update UI
                        val indexToUpdate = messages.indexOf(chatMessage)
                        messagesAdapter.notifyItemChanged(indexToUpdate, messages[indexToUpdate])
                        AppExecutors.getInstance().diskIO.execute(
                            ChatMessageTask(
                                this,
                                chatMessage,
                                0
                            )
                        )
                    }
                }
                chatMessage.message?.contains("[SC-") == true -> {
                    messages.indexOf(chatMessage)
                    if (messages[messages.indexOf(chatMessage)].isShareFeatureEnable) {
                        messages[messages.indexOf(chatMessage)].isShareFeatureEnable = false
                        // Update UI
                        val indexToUpdate = messages.indexOf(chatMessage)
                        messagesAdapter.notifyItemChanged(indexToUpdate, messages[indexToUpdate])
                        AppExecutors.getInstance().diskIO.execute(
                            ChatMessageTask(
                                this,
                                chatMessage,
                                0
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Fills a `DisplayMetrics` from the default display; any exception is printed and logged
     * instead of being thrown.
     */
    @Suppress("DEPRECATION")
    fun getScreenSize() {
        try {
            val displayMetrics = DisplayMetrics()
            val windowManager =
                activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        } catch (e: Exception) {
            e.printStackTrace()
            AppController.getInstance().logger.writeLog("Screen", "getScreenSize Exception " + e.message)
        }
    }

    /**
     * Swaps the send icon to its disabled drawable and blocks clicks; `enableSendButton` reverses
     * both.
     */
    fun disableSendButton() {
        sendButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_send_btn_disable))
        sendButton.isEnabled = false
    }

    fun enableSendButton() {
        sendButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_send_btn_enable))
        sendButton.isEnabled = true
    }

    fun loadCards(first: Int, last: Int) {
        availableCards.clear()
        try {
            // Both bounds are inclusive. For example, 23..78 gives 56 cards, and first > last gives an
            // empty deck.
            for (k in first..last) {
                // Each card's name is its number as a decimal string; `confirmCardSelection`
                // parses it back with `toInt` to index the name arrays.
                availableCards.add(Game("" + k))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppController.getInstance().logger.writeLog("Screen", "getCards Exception " + e.message)
        }
        // The deck is shuffled once per round, and picks always take its current first card.
        availableCards.shuffle()
        uniqueCards = ArrayList(availableCards)
    }

    /**
     * The card number indexes both name arrays directly, so each array needs an entry at every
     * number the deck can hold.
     */
    private fun setCardNameString(index: Int) {
        // The first pick restarts both strings; later picks append. Example: picks 5 then 12 give
        // names "A,\nB" for display and ids "a,b", where A, B, a and b are the array entries at
        // those numbers.
        if (cardPickCount == 1) {
            selectedCardNames = cardNames[index]
            selectedCardIds = cardNamesEnglish[index]
            selectedCardList.add(index)
        } else {
            selectedCardNames = selectedCardNames + ",\n" + cardNames[index]
            selectedCardIds = selectedCardIds + "," + cardNamesEnglish[index]
            selectedCardList.add(index)
        }
        Gson().toJson(selectedCardNames)
    }

    /**
     * Loads the card names, works out how many cards to pick from `message`, builds the deck for
     * that card family and wires the cover flow and the picked-card strip.
     */
    fun setupMTarotCardSelector(targetCount: Int, message: String) {
        cardNames = activity.resources.getStringArray(R.array.allmajorminorcards)
        cardNamesEnglish = activity.resources.getStringArray(R.array.allmajorminorcards_english)
        var randomCardIndex = 0

        // Defaults to one card. Any card-show message not matching the ShowAll prefixes and not
        // blank keeps this 1.
        targetCardCount = 1
        if (message.startsWith(ChatCompareString.CardShowAll.toString()) ||
            message.startsWith(ChatCompareString.CardMinorShowAll.toString()) ||
            message.startsWith(ChatCompareString.CardMajorShowAll.toString())
        ) {
            // The digits in the message give the number of cards to pick
            val cardCount = message.replace(Regex("[^0-9]"), "")
            // Every digit anywhere in the message is kept and joined: a lone 3 gives 3, while a 1
            // and a 2 in different places give 12. With no digits, the target stays 1.
            if (cardCount.trim().isNotEmpty()) {
                targetCardCount = cardCount.toInt()
            }
        } else if (message.isBlank()) {
            // Only a blank message uses the caller's `targetCount`; `addMessage` always passes a
            // non-blank message with 0.
            targetCardCount = targetCount
        }

        if (message.equals(ChatCompareString.CardMinorShow.toString(), ignoreCase = true) || message.startsWith(ChatCompareString.CardMinorShowAll.toString())) {
            // Minor Card
            loadCards(23, 78)
            // The starting cover-flow index is drawn from the minor range here. The major and full
            // decks below use their own ranges.
            randomCardIndex = TarotUtils.randomInRange(23, 40)
        } else if (message.equals(ChatCompareString.CardMajorShow.toString(), ignoreCase = true) || message.startsWith(ChatCompareString.CardMajorShowAll.toString())) {
            // Major Card
            loadCards(1, 22)
            randomCardIndex = TarotUtils.randomInRange(1, 15)
        } else {
            // Show all cards
            loadCards(1, 78)
            randomCardIndex = TarotUtils.randomInRange(1, 25)
        }

        // `selectedCardList` is cleared here, not in `hideCardPanel`, so the previous round's
        // numbers last until the next picker opens.
        try {
            selectedCardList.clear()
            coverFlowAdapter = CoverFlowAdapter(activity, availableCards)
            binding.includeCardBottomSheet.coverFlow.adapter = coverFlowAdapter
            val layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            binding.includeCardBottomSheet.txtCardInfoTv.setLayoutManager(layoutManager)
            binding.includeCardBottomSheet.txtCardInfoTv.setNestedScrollingEnabled(false)
            // Shows `pickedCards`; `confirmCardSelection` adds to that list and then notifies this
            // adapter.
            selectCardAdapter = SelectCardAdapter(activity, pickedCards)
            binding.includeCardBottomSheet.txtCardInfoTv.setAdapter(selectCardAdapter)
            // Posted to run after the cover flow lays out, so it moves to `randomCardIndex` only
            // after the check below has already run.
            binding.includeCardBottomSheet.coverFlow.post(
                ChatCoverFlowUpdater(this, randomCardIndex, 0)
            )
            // The picked-card strip and the tap handler are enabled only when the cover flow's
            // current selection is not position 0.
            if (binding.includeCardBottomSheet.coverFlow.getSelectedItemPosition() != 0) {
                binding.includeCardBottomSheet.txtCardInfoTv.visibility = VISIBLE
                binding.includeCardBottomSheet.coverFlow.setOnItemClickListener(ChatScreenItemClickListener(this))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            AppController.getInstance().logger.writeLog(
                "Screen",
                "CoverFlowAdapter Exception " + ex.message
            )
        }
    }

    /**
     * Enters reply mode: records the target id, raises the keyboard and fills the quote card.
     * Images show a photo label with a thumbnail, puja and gem offers show text from their offer
     * model, and anything else shows the message text.
     */
    fun showReplyPreview(chatMessage: ChatMessage) {
        replyMessageId = chatMessage.messageID
        messageInput.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(messageInput, InputMethodManager.SHOW_IMPLICIT)
        quotedMessage.text = chatMessage.message
        replyLayout.visibility = VISIBLE
        if (activity !is ChatAiActivity) {
            attachmentButton.visibility = GONE
        }
        // Hidden first, so a thumbnail from an earlier image reply never lingers over a text
        // reply.
        replyImage.visibility = GONE
        if (chatMessage.type != null) {
            if (Utils.isImageType(chatMessage.type!!)) {
                replyImage.visibility = VISIBLE
                quotedMessage.text = activity.resources.getString(R.string.str_photo)
                Glide.with(activity.applicationContext)
                    .load(chatMessage.fileUrl)
                    .placeholder(R.mipmap.image_placeholder)
                    .error(R.mipmap.image_placeholder)
                    .into(replyImage)
            } else if (chatMessage.type.equals("offer/puja", true)
                || chatMessage.type.equals("gemsStone", true)
            ) {
                replyImage.visibility = GONE
                quotedMessage.text = chatMessage.chatOnlinePoojaOfferModel?.t
            } else {
                quotedMessage.text = chatMessage.message
            }
        } else {
            quotedMessage.text = chatMessage.message
        }
    }

    override fun onRechargeClick() {

    }

    fun setUserId(id: Int) {
        userId = id
    }

    fun setSelectedItem(item: Items?) {
        selectedItem = item
    }

    fun getNameText(): TextView = nameText

    fun getQuotedTitle(): AppCompatTextView = quotedTitle

    /** The chat is over: no more typing, sending or hanging up. */
    fun onChatEnded() {
        // Removes any typing row before input is locked, so the ended chat does not show a typing
        // indicator.
        setIsTyping(false)
        messageInput.isEnabled = false
        disableSendButton()
        hangUpText.visibility = View.GONE
    }

    /**
     * The only outgoing path: text, file and card messages built here are passed to `sendMessage`
     * and never added to `messages` directly.
     */
    interface Controller {
        fun sendMessage(message: ChatMessage)
    }

    interface AttachmentUpload {
        fun onAttachmentRequested()
    }

    /**
     * Both puja callbacks come from `messagesAdapter` and go straight to the listener passed to
     * the constructor.
     */
    override fun openPujaBooking(bundle: Bundle) {
        pujaClickListener.openPujaBooking(bundle)
    }

    override fun openPujaTrack(bundle: Bundle) {
        pujaClickListener.openPujaTrack(bundle)
    }

    /**
     * The list must be an `ArrayList` at runtime; the cast throws otherwise. The same list object
     * is kept in `rechargePlans` and shown by the adapter.
     */
    fun setupRechargePlansRecyclerview(list: List<PlanViewModel>, newBalanceChanges: Boolean) {
        rechargePlans = list as ArrayList<PlanViewModel>

        val listener = ChatPlanClickListener(this)
        rechargePlansList.adapter = ChatRechargePlansAdapter(activity, rechargePlans, listener)
    }

    fun setupRechargePlansRecyclerviewFromAi(list: List<PlanViewModel>) {
        rechargePlans = list as ArrayList<PlanViewModel>
        val listener = ChatPlanClickListener(this)
        rechargePlansList.adapter =
            ChatRechargePlansAdapter(activity, rechargePlans, listener)
    }

    /**
     * `paymentGateways` must be filled first. This differs from the AI variant only in the last
     * listener argument: 1 here, 0 there.
     */
    fun setupPaymentGatewaysRecyclerview(amount: Int) {
        val gson = Gson()
        val jsonInString = gson.toJson(paymentGateways)

        paymentMethodsList.adapter = ChatPaymentMethodAdapter(activity, paymentGateways, ChatPaymentSelectionListener(this, amount, 1))
    }

    fun setupPaymentGatewaysIfFromAiRecyclerview(amount: Int) {
        paymentMethodsList.adapter = ChatPaymentMethodAdapter(activity, paymentGateways, ChatPaymentSelectionListener(this, amount, 0))

    }

    /**
     * Marks payment as required, hides the wallet prompt, computes the amount to charge and opens
     * `ChatExtensionPaymentHelper`. `controller` must be a `Context`, or the cast below throws.
     */
    fun startPaymentActivity(psyId: Int, planId: Int, planPrice: Double, gatewayId: Int, gatewayName: String?, plan: PlanViewModel) {
        prefs.putBoolean("payment_required", true)
        walletPlanContainer.visibility = GONE
        // A null discount counts as 0, and only a positive discount changes the amount.
        var discount = plan.discount
        val amount = plan.amount
        if (discount == null) {
            discount = 0.0
        }
        var totalAmount: Float = amount?.toFloat() ?: 0.0f
        if (discount > 0.0) {
            totalAmount -= (totalAmount * discount / 100.0).toFloat()
        }
        // 18 percent of the discounted amount is added on top. Example: amount 100 with discount
        // 10 gives 90, then 16.2 + 90 = 106.2, sent as total_amount.
        var gstCharge = (18.0f * totalAmount / 100.0f)
        gstCharge += totalAmount


        // Tags the payment source with `chatExtKey` before the payment screen starts.
        AppPref.putStringPref(activity, "source", Constants.chatExtKey)

        val paymentContext = controller as Context
        val intent = Intent(
            paymentContext, ChatExtensionPaymentHelper::class.java
        )
        intent.putExtra("psy_id", psyId)
        intent.putExtra("plan_id", planId)
        intent.putExtra("plan_price", planPrice)
        intent.putExtra("total_amount", gstCharge)
        intent.putExtra("gateway_id", gatewayId)
        intent.putExtra("gateway_name", gatewayName)
        intent.putExtra("coupon_id", plan.couponId)
        intent.putExtra("coupon_code", plan.couponCode)
        intent.putExtra("plan_detail", Gson().toJson(plan))
        paymentContext.startActivity(intent)


    }

    /**
     * Same computation and extras as `startPaymentActivity`, plus is_from_ai set to true.
     */
    fun startAiPaymentActivity(psyId: Int, planId: Int, planPrice: Double, gatewayId: Int, gatewayName: String?, plan: PlanViewModel) {
        prefs.putBoolean("payment_required", true)
        walletPlanContainer.visibility = GONE
        var discount = plan.discount
        val amount = plan.amount
        if (discount == null) {
            discount = 0.0
        }
        var totalAmount: Float = amount?.toFloat() ?: 0.0f
        if (discount > 0.0) {
            totalAmount -= (totalAmount * discount / 100.0).toFloat()
        }
        var gstCharge = (18.0f * totalAmount / 100.0f)
        gstCharge += totalAmount


        AppPref.putStringPref(activity, "source", Constants.chatExtKey)

        val paymentContext = controller as Context
        val intent = Intent(
            paymentContext, ChatExtensionPaymentHelper::class.java
        )
        intent.putExtra("psy_id", psyId)
        intent.putExtra("plan_id", planId)
        intent.putExtra("plan_price", planPrice)
        intent.putExtra("total_amount", gstCharge)
        intent.putExtra("gateway_id", gatewayId)
        intent.putExtra("gateway_name", gatewayName)
        intent.putExtra("coupon_id", plan.couponId)
        intent.putExtra("coupon_code", plan.couponCode)
        intent.putExtra("is_from_ai", true)
        intent.putExtra("plan_detail", Gson().toJson(plan))
        paymentContext.startActivity(intent)
    }

    /**
     * File messages carry no text. Reply mode adds rtid the same way as for text.
     */
    fun sendFileMessage(type: String, filename: String, fileUrl: String) {
        val chatMessage = ChatMessage().apply {
            this.filename = filename
            this.fileUrl = fileUrl
            this.type = type
        }
        if (TextUtils.isEmpty(replyMessageId).not()) {
            chatMessage.rtid = replyMessageId
        }
        controller.sendMessage(chatMessage)
    }

    /**
     * The input is cleared before the message is built, and the reply card and `replyMessageId`
     * stay as they are.
     */
    fun sendTextMessage(text: String) {
        messageInput.setText("")
        val chatMessage = ChatMessage()
        chatMessage.message = text
        if (TextUtils.isEmpty(replyMessageId).not()) {
            chatMessage.rtid = replyMessageId
        }
        controller.sendMessage(chatMessage)
    }

    /**
     * Logs the incoming list, replaces `messages`, sorts it and scrolls to the bottom. Any
     * exception is printed and swallowed, leaving whatever state was reached.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setMessages(messagesList: ArrayList<ChatMessage>) {
        try {
            AppController.getInstance().logger.writeDebugLog(
                "MessagesList====",
                "====" + Gson().toJson(messagesList)
            )
            messages.clear()
            messages.addAll(messagesList)
            AppController.getInstance().logger.writeDebugLog(
                "MessagesList2====",
                "====" + Gson().toJson(messages)
            )
            Collections.sort(messages)
            // The parameter named `messagesList` hides the RecyclerView field, so `this.` is
            // needed to reach the view.
            this.messagesList.scrollToPosition(0)
            messagesAdapter.setMessages(messages)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {

        /**
         * Cover-flow item id meaning no selection; `confirmCardSelection` ignores taps while the
         * selected id equals it.
         */
        val defaultValue = 0

        /**
         * Confirms one pick. The card taken is the head of the shuffled `availableCards`, not the
         * item under the selection, and the round's message is sent once the target is reached.
         */
        @JvmStatic
        fun confirmCardSelection(screen: ChatScreen) {
            if (screen.binding.includeCardBottomSheet.coverFlow.selectedItemId != defaultValue.toLong()) {
                // Counted even when the deck is empty and only a toast appears, so the target can
                // be reached with fewer cards picked than taps made.
                screen.cardPickCount++
                if (screen.availableCards.isEmpty()) {
                    Toast.makeText(screen.activity, "No more unique card available", Toast.LENGTH_SHORT).show()
                } else {
                    val selectedCard = screen.availableCards.removeAt(0)
                    println("Selected card: ${selectedCard.name}")
                    screen.pickedCards.add(selectedCard)
                    screen.setCardNameString(selectedCard.name.toInt())
                }

                screen.binding.includeCardBottomSheet.txtCardInfoTv.adapter?.notifyDataSetChanged()
                // The cover flow is rebuilt over the shrunken deck so the taken card disappears
                // from it.
                screen.coverFlowAdapter = CoverFlowAdapter(screen.activity, screen.availableCards)
                screen.binding.includeCardBottomSheet.coverFlow.adapter = screen.coverFlowAdapter
                screen.coverFlowAdapter.count

                // Moves to the newest pick's position: with three picks, position 2.
                if (screen.pickedCards.isNotEmpty()) {
                    val position = screen.pickedCards.size - 1
                    screen.activity.runOnUiThread(ChatCoverFlowUpdater(screen, position, 1))
                }

                // Sends only on the tap where the count equals the target exactly; a target of 0
                // never sends. Example: target 3 sends on the third tap with type CardImage3.
                if (screen.targetCardCount == screen.cardPickCount) {
                    screen.messageInput.setText("")
                    val message = ChatMessage()
                    // Names come joined by ",\n", so each card shows on its own line below the
                    // header.
                    message.message = "Card Name: \n" + screen.selectedCardNames?.toString()
                    message.selectedCardList = ArrayList(screen.selectedCardList)

                    if (!TextUtils.isEmpty(screen.replyMessageId)) {
                        message.rtid = screen.replyMessageId
                    }

                    if (screen.selectedCardList.isNotEmpty()) {
                        val target = screen.getTarotCardType()
                        message.type = target
                    }

                    // Turns off sharing on the first list entry before the card message goes out.
                    if (screen.messages.isNotEmpty()) {
                        screen.messages[0].isShareFeatureEnable = false
                        screen.messagesAdapter.notifyItemChanged(0)
                    }

                    // After sending, share features are switched off on matching messages and the
                    // sheet closes, which resets the pick count.
                    screen.controller.sendMessage(message)
                    screen.resetShareFeatures()
                    screen.hideCardPanel()
                }
            }
        }

        @JvmStatic
        fun updateChatTimer(psyId: Int, chatTimer: Int) {
            // Writes `chatTimer` under the child keyed by `psyId`, at key "ct", replacing any
            // earlier value.
            AppController.getInstance().usersReference.child("" + psyId).child("ct")
                .setValue(chatTimer)
        }
    }

}
