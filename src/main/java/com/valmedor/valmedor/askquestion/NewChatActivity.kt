package com.valmedor.valmedor.askquestion

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.askquestion.listeners.ChatHistoryCallback
import app.askquestion.listeners.NewChatCallbacks
import com.android.billingclient.api.BillingClient
import com.stripe.android.view.CardInputWidget
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.valmedor.askquestion.adapter.ChatMsgAdapter
import com.valmedor.valmedor.askquestion.adapter.NewChatStripeSaveCardListAdapter
import com.valmedor.valmedor.models.Cards
import com.valmedor.valmedor.models.ChatHistoryRequest
import com.valmedor.valmedor.models.InsertQuestionRequest
import com.valmedor.valmedor.paymentdata.TransCodePlan
import com.valmedor.valmedor.pojo.chathistory.HistoryItem
import com.valmedor.valmedor.askquestion.payintent.Item
import com.valmedor.valmedor.askquestion.stripepay.ItemClickListener
import com.valmedor.valmedor.models.GatewayItem
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.webretroservice.ApiClient
import com.valmedor.valmedor.webretroservice.RetroService
import com.valmedor.viewmodel.GetLastTransactionDetailViewModel

/**
 * "Ask a question" tarot chat screen, started from in-app messages, push navigation and the login
 * redirects with the extras "post_order_screen_from", "backstack" and "backfromthankyou".
 *
 * The chat list (ChatMsgAdapter, filled by ChatHistoryCallback) drives the flow on its last row:
 * reading type -> question -> card pick -> startPayment, which sends the question
 * (InsertChatQuestion, answered in ChatResultCallback); a free question is answered at once and the
 * reloaded history types the answer out. Paid questions go to the payment helpers (answer unpaid).
 */
class NewChatActivity : Hilt_NewChatActivity() {

    // State read and written by the helper classes (NewChatCallbacks, the saved-card adapter and
    // its listeners). The views are set by the screen body once it is joined.

    /** Tag of this screen's TarotUtils.validateInputs lines. */
    @JvmField val logTag: String = "NewChatActivity"
    /** Razorpay order id and gateway key pair from the last pay-intent answer. */
    @JvmField var razorpayOrderId: String? = null
    @JvmField var razorpayPaymentId: String? = null
    @JvmField var razorpaySignature: String? = null
    @JvmField var isOfferActive = false
    @JvmField var isPendingReload = false
    @JvmField var isLoginChecked = false
    @JvmField var isCouponApplied = false
    /** Gateways offered in the payment list; a list position indexes this. */
    @JvmField var paymentGateways = ArrayList<GatewayItem>()
    /** gatewayType of the gateway picked last. */
    @JvmField var paymentGatewayType = 0
    /** Cards in the reading: 1 or 3. */
    @JvmField var readingCardType = 0
    /** 0 when plan prices apply, else the card count a per-card price is taken for. */
    @JvmField var priceCardCount = 0
    /** Saved card picked in the saved-card list. */
    @JvmField var selectedCardId: String? = null
    lateinit var messageEditText: EditText
    // ---- chat list and question box (activity_ask_question_chat) ----
    lateinit var context: NewChatActivity
    lateinit var activityRef: NewChatActivity
    lateinit var preferences: SharedPrefUtil
    lateinit var chatList: RecyclerView
    lateinit var chatScrollView: View
    lateinit var selectCardButton: View
    lateinit var charCountText: TextView
    lateinit var questionLayout: View
    lateinit var freeQuestionsLayout: View
    lateinit var freeQuestionsText: TextView
    lateinit var topDescText: View
    lateinit var offerPriceLayout: View
    lateinit var discountTagText: TextView
    lateinit var readingOptionsLayout: View
    lateinit var oneCardPriceText: TextView
    lateinit var oneCardOriginalPriceText: TextView
    lateinit var oneCardDiscountText: TextView
    lateinit var threeCardPriceText: TextView
    lateinit var threeCardOriginalPriceText: TextView
    lateinit var threeCardDiscountText: TextView
    lateinit var mainContentLayout: View
    lateinit var mainLayout: View
    lateinit var selectCardLayout: View
    lateinit var selectPaymentLayout: View
    // Card payment panel (gateway type 2).
    lateinit var nameEditText: EditText
    lateinit var emailEditText: EditText
    lateinit var cardInputWidget: CardInputWidget
    lateinit var readingTypeText: TextView
    lateinit var cardNameText: TextView
    lateinit var priceText: TextView
    lateinit var actualPlanPriceText: TextView
    lateinit var effectivePriceLayout: View
    lateinit var effectivePriceIcon: View
    lateinit var effectivePriceText: TextView
    lateinit var savingsLayout: View
    lateinit var savingsText: TextView
    lateinit var payNowText: TextView
    // Payment progress dialog (shown by the payment helpers only).
    lateinit var paymentProgressDialog: Dialog
    lateinit var timerText: TextView
    lateinit var messageText: TextView
    lateinit var warningText: View
    lateinit var successAnimation: View
    lateinit var loaderAnimation: View
    /** The offer-unlock and rate-us dialogs (their listeners close them). */
    lateinit var offerDialog: Dialog
    lateinit var shareLikeDialog: Dialog
    /** The saved-card list and its rows; paymentIntentSecret is the card picked there. */
    @JvmField var savedCardAdapter: NewChatStripeSaveCardListAdapter? = null
    @JvmField var savedCardItems = ArrayList<Item>()
    @JvmField var paymentIntentSecret: String? = null
    @JvmField var chatAdapter: ChatMsgAdapter? = null
    @JvmField var chatMessages: ArrayList<HistoryItem>? = null
    @JvmField var transCodePlans = ArrayList<TransCodePlan>()
    /** Card names indexed by card id (cardNames of the adapter, and the history's card labels). */
    @JvmField var cardNameArray: Array<String> = arrayOf()
    @JvmField var resolutionType: Array<String> = arrayOf()
    @JvmField var userInitial: String? = null
    @JvmField var currencySymbol: String? = "$"
    /** 3 once a reading type is chosen (selectedCardName holds its title). */
    @JvmField var panelState = 0
    @JvmField var selectedCardName = ""
    @JvmField var questionInput = ""
    @JvmField var selectedCard1Id = -1
    @JvmField var selectedCard2Id = -1
    @JvmField var selectedCard3Id = -1
    /** Free questions left (FreeQuestionAvailable of the history). */
    @JvmField var selectedIndex = 0
    @JvmField var isGuestMode = false
    @JvmField var isCardResultReceived = false
    @JvmField var isPaymentInProgress = false
    @JvmField var isInitialized = false
    @JvmField var hasSelectedCards = false
    @JvmField var hasOffer = false
    @JvmField var showOfferPrice = false
    @JvmField var pricesReady = false
    @JvmField var isOfferFlow = false
    @JvmField var isPayIntentCreated = false
    @JvmField var threeCardOfferPlanValue = 0.0
    @JvmField var freeReadings = 0
    @JvmField var lastClickTime = 0L
    @JvmField var deepLinkTxnId = 0
    @JvmField var priceOneCard: String? = null
    @JvmField var offerPriceOneCard: String? = null
    @JvmField var originalPriceOneCard: String? = null
    @JvmField var offerOriginalPriceOneCard: String? = null
    @JvmField var priceThreeCards: String? = null
    @JvmField var offerPriceThreeCards: String? = null
    @JvmField var originalPriceThreeCards: String? = null
    @JvmField var offerOriginalPriceThreeCards: String? = null
    @JvmField var discountOneCard = 0.0
    @JvmField var offerDiscountOneCard = 0.0
    @JvmField var discountThreeCards = 0.0
    @JvmField var offerDiscountThreeCards = 0.0
    @JvmField var singleCardPrice: String? = null
    @JvmField var singleCardOfferPrice: String? = null
    @JvmField var threeCardPrice: String? = null
    @JvmField var threeCardOfferPrice: String? = null
    /** Session id of the last inserted question. */
    @JvmField var cardNames: String? = null
    @JvmField var ipAddress: String? = null
    @JvmField var paymentTransactionId = 0
    @JvmField var referralCode: String? = null
    @JvmField var failureMessage: String? = null
    @JvmField var priceString: String? = null
    @JvmField var currencyName: String? = null
    @JvmField var currencyCode: String? = null
    @JvmField var planPrice: Double? = null
    @JvmField var planId: Int? = null
    @JvmField var planCode: String? = null
    /** Currency of the plan paid for (the pay-intent request's CurrencyId). */
    @JvmField var chatCurrencyId: Int? = null
    @JvmField var postOrderScreen4: String? = null
    @JvmField var saleSource: String? = null
    @JvmField var saleCampaign: String? = null
    @JvmField var saleMedium: String? = null
    @JvmField var stringProvider = HashMap<String, String>()
    @JvmField var billingClient4: BillingClient? = null
    lateinit var typingLayout: View
    lateinit var resetButton: View
    lateinit var cardListLayout: View
    lateinit var newCardLayout: View
    lateinit var savedCardsList: RecyclerView
    val lastTransactionViewModel: GetLastTransactionDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen that sent the user here; null when the extra is absent.
        postOrderScreen = intent.getStringExtra("post_order_screen_from")
        postOrderScreen4 = postOrderScreen
        context = this
        activityRef = this
        preferences = SharedPrefUtil.getInstance(this)
        setContentView(R.layout.activity_ask_question_chat)
        chatList = findViewById(R.id.rv_chat)
        chatList.layoutManager = LinearLayoutManager(this)
        chatScrollView = findViewById(R.id.ask_chat_scroll)
        messageEditText = findViewById(R.id.message_input)
        selectCardButton = findViewById(R.id.send_btn)
        charCountText = findViewById(R.id.ask_char_count)
        questionLayout = findViewById(R.id.ask_question_layout)
        typingLayout = findViewById(R.id.ll_typing)
        resetButton = findViewById(R.id.ask_reset_btn)
        freeQuestionsLayout = findViewById(R.id.ask_free_questions_layout)
        freeQuestionsText = findViewById(R.id.ask_free_questions_text)
        topDescText = findViewById(R.id.ask_top_desc)
        offerPriceLayout = findViewById(R.id.ask_offer_price_layout)
        discountTagText = findViewById(R.id.ask_discount_tag)
        readingOptionsLayout = findViewById(R.id.ask_reading_options)
        oneCardPriceText = findViewById(R.id.ask_one_card_price)
        oneCardOriginalPriceText = findViewById(R.id.ask_one_card_original_price)
        oneCardDiscountText = findViewById(R.id.ask_one_card_discount)
        threeCardPriceText = findViewById(R.id.ask_three_card_price)
        threeCardOriginalPriceText = findViewById(R.id.ask_three_card_original_price)
        threeCardDiscountText = findViewById(R.id.ask_three_card_discount)
        mainContentLayout = findViewById(R.id.ask_main_content)
        mainLayout = findViewById(R.id.ask_card_panel)
        selectCardLayout = findViewById(R.id.ask_select_card_layout)
        selectPaymentLayout = findViewById(R.id.ask_select_payment_layout)
        nameEditText = findViewById(R.id.ask_name)
        emailEditText = findViewById(R.id.ask_email)
        cardInputWidget = findViewById(R.id.ask_card_input)
        readingTypeText = findViewById(R.id.ask_reading_type)
        cardNameText = findViewById(R.id.ask_card_name)
        priceText = findViewById(R.id.ask_price)
        actualPlanPriceText = findViewById(R.id.ask_actual_plan_price)
        effectivePriceLayout = findViewById(R.id.ask_effective_price_layout)
        effectivePriceIcon = findViewById(R.id.ask_effective_price_icon)
        effectivePriceText = findViewById(R.id.ask_effective_price)
        savingsLayout = findViewById(R.id.ask_savings_layout)
        savingsText = findViewById(R.id.ask_savings)
        payNowText = findViewById(R.id.ask_pay_now)
        cardNameArray = resources.getStringArray(R.array.cardnamearray)
        resolutionType = cardNameArray
        messageEditText.addTextChangedListener(MessageTextWatcher(this))
        messageEditText.addTextChangedListener(InputTrimWatcher(this))
        // The reading-type choices: one card or three cards.
        oneCardPriceText.setOnClickListener { chooseReading(1) }
        threeCardPriceText.setOnClickListener { chooseReading(3) }
        // Send: the typed question joins the last row (ChatMsgUpdateTask steps 3 and 4).
        selectCardButton.setOnClickListener {
            if (messageEditText.text.toString().trim().isNotEmpty()) {
                questionInput = messageEditText.text.toString().trim()
                chatAdapter?.notifyItemChanged(chatAdapter!!.itemCount - 1)
            }
        }
        loadChatHistory(true)
    }

    /** A reading type was picked in the options: the last row moves on to the question. */
    fun chooseReading(cards: Int) {
        readingCardType = cards
        selectedCardName = getString(if (cards == 1) R.string.one_card_reading else R.string.three_card_reading)
        panelState = 3
        readingOptionsLayout.visibility = View.GONE
        chatAdapter?.notifyItemChanged(chatAdapter!!.itemCount - 1)
    }

    /** The cards picked in SelectCardActivity (request 1001) are shown on the last row. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            selectedCard1Id = data.getIntExtra("selectedCardId1", -1)
            selectedCard2Id = data.getIntExtra("selectedCardId2", -1)
            selectedCard3Id = data.getIntExtra("selectedCardId3", -1)
            isCardResultReceived = true
            chatAdapter?.notifyItemChanged(chatAdapter!!.itemCount - 1)
        }
    }

    /** The answers update views: they are handed on on the main thread, whichever thread the HTTP client answers on. */
    private fun onUi(listener: RetroService.SuccessListener<*>) =
        RetroService.SuccessListener<Any> { r -> runOnUiThread { listener.onSuccess(r) } }

    fun setLoading(loading: Boolean) {
        if (loading) TarotUtils.showProgressDialog(this, getString(R.string.please_wait)) else TarotUtils.hideProgressDialog()
    }

    fun printLog(message: String) = logMessageType(message)

    fun logMessage(message: String) = logMessageType(message)

    fun hideKeyboard() = TarotUtils.hideKeyboard(this)

    /** The reading-type prices are shown in the options panel. */
    fun showPriceLayout() {
        readingOptionsLayout.visibility = View.VISIBLE
    }

    /** The offer dialog belongs to the offer flow, which has no offer here: nothing to show. */
    fun showOfferUnlockDialog() {
    }

    fun hideCardInputPanel() {
        mainLayout.visibility = View.GONE
        mainContentLayout.alpha = 1f
    }

    /** A deep-linked transaction is continued as a payment of that question. */
    fun fetchTransactionDetails(transactionId: Int, isFree: Boolean) = fetchIpAndProceed(transactionId, isFree)

    /** Pays the inserted question transactionId: Play Billing is the gateway left, so billing starts. */
    fun fetchIpAndProceed(transactionId: Int, isFree: Boolean) {
        paymentTransactionId = transactionId
        ipAddress = SharedPrefUtil.getIpAddress(this)
        startBillingConnection()
    }

    /**
     * Connects Play Billing; BillingSetupListener asks for the reading's product once connected.
     * Purchase updates go to the base screen's listener, which records none.
     */
    fun startBillingConnection() {
        TarotUtils.hideProgressDialog()
        billingClient4 = BillingClient.newBuilder(this).enablePendingPurchases().setListener(purchasesListener).build()
        billingClient4!!.startConnection(BillingSetupListener(this))
    }

    fun trackPurchase() {
        loadChatHistory(true)
    }

    fun trackPaymentFailure(gateway: String, price: Double?, amount: Double?, reason: String?) {
        logMessageType("$gateway payment failed: $reason")
    }

    /** Drops the coupon a deep link brought in; called when a request or the coupon update fails. */
    fun clearDeepLinkState() {
        isCouponApplied = false
    }

    /** Requests the question history; ChatHistoryCallback rebuilds the chat list from it. */
    fun loadChatHistory(reload: Boolean) {
        setLoading(reload)
        val call = ApiClient.createService(this).getChatHistory(ChatHistoryRequest(AppPref.getIntPref(this, "user_id")))
        if (call == null) {
            setLoading(false)
            return
        }
        val callback = ChatHistoryCallback(this, false)
        RetroService.enqueueWithApiError(this, call, onUi(callback), { m -> runOnUiThread { callback.onApiError(m) } })
    }

    /** Requests the saved cards; the answer goes to NewChatCallbacks type 5, which calls setupSavedCards. */
    fun loadSavedCards() {
        TarotUtils.showProgressDialog(this, getString(R.string.please_wait))
        val call = ApiClient.createCoreService(this).getSavedCardList()
        if (call == null) {
            TarotUtils.hideProgressDialog()
            return
        }
        val callbacks = NewChatCallbacks(this, 5)
        RetroService.enqueueWithErrorListener(this, call, callbacks, callbacks)
    }

    /** Shows the saved cards in savedCardsList; the first card starts selected. */
    fun setupSavedCards(items: ArrayList<Item>) {
        val adapter = NewChatStripeSaveCardListAdapter()
        adapter.activity = this
        adapter.chatActivity = this
        adapter.items = items
        savedCardItems = items
        savedCardAdapter = adapter
        adapter.itemClickListener = ItemClickListener { cardId -> selectedCardId = cardId }
        savedCardsList.adapter = adapter
    }

    /**
     * Gateway type 3 prices per card: count is the number of cards paid for. With no plans loaded,
     * a missing price of that reading is taken from the stored price keys.
     */
    fun setPriceForCardCount(count: Int) {
        priceCardCount = count
        val prefs = SharedPrefUtil.getInstance(this)
        if (count == 1 && priceOneCard == null) priceOneCard = prefs.getGenericString("PRICE_ASK_A_QUESTION_SINGLE_CARD")
        if (count == 3 && priceThreeCards == null) priceThreeCards = prefs.getGenericString("PRICE_ASK_A_QUESTION_THREE_CARD")
    }

    /** Gateways other than type 3 use the plan prices. */
    fun applyPlanPrices() {
        priceCardCount = 0
    }

    /**
     * Sends the question with the picked cards (InsertChatQuestion). ChatResultCallback takes the
     * answer: a free question reloads the history, any other goes on to the payment gateway.
     */
    fun startPayment() {
        val cards = ArrayList<Cards>()
        for (id in intArrayOf(selectedCard1Id, selectedCard2Id, selectedCard3Id)) {
            if (id >= 0 && cards.size < readingCardType) cards.add(Cards(id, cardNameArray.getOrElse(id) { "" }))
        }
        val question = questionInput.ifEmpty { messageEditText.text.toString() }
        val request = InsertQuestionRequest("Pending", isGuestMode, false, "", "", AppPref.getIntPref(this, "user_id"),
            "", question, 0, selectedCard1Id, cardNameArray.getOrElse(selectedCard1Id) { "" }, "", "",
            readingCardType, cards.size, cards, "")
        val call = ApiClient.createService(this).insertChatQuestion(request) ?: return
        setLoading(true)
        val errors = NewChatCallbacks(this, 1)
        RetroService.enqueueWithApiError(this, call, onUi(ChatResultCallback(this, 1)), { m -> runOnUiThread { errors.onApiError(m) } })
    }

    /**
     * Goes on with a free or complimentary question when no address was cached: takes the address
     * the start stored (none here), then on the main thread resets the question box and reloads
     * the history.
     */
    inner class GetIPTask(private val questionId: Int, private val orderId: String?, private val isFree: Boolean) {
        fun execute(params: Array<Void>) {
            ipAddress = SharedPrefUtil.getIpAddress(context) ?: ""
            runOnUiThread { onIpReady() }
        }

        private fun onIpReady() {
            messageEditText.setText("")
            isPendingReload = false
            resetButton.visibility = View.GONE
            typingLayout.visibility = View.GONE
            isLoginChecked = true
            loadChatHistory(true)
        }
    }

    companion object {
        /** The "new card" radio shared by the saved-card rows. */
        @JvmField
        var radioNewCard: RadioButton? = null
    }
}
