package com.valmedor.valmedor.askquestion

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.askquestion.listeners.NewChatCallbacks
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.askquestion.adapter.NewChatStripeSaveCardListAdapter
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
 * Only the entry point is written here: the screen body (card picking, prices, payment and the chat
 * list) lives in the helper classes of this package and of app/chat2 and app/askquestion, which are
 * not joined to it yet.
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
    }

    /** Drops the coupon a deep link brought in; called when a request or the coupon update fails. */
    fun clearDeepLinkState() {
        isCouponApplied = false
    }

    /** Reloads the chat list. The chat list is not joined to this screen yet, so there is nothing to reload. */
    fun loadChatHistory(reload: Boolean) {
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
        adapter.itemClickListener = ItemClickListener { cardId -> selectedCardId = cardId }
        savedCardsList.adapter = adapter
    }

    /** Gateway type 3 prices per card: count is the number of cards paid for. */
    fun setPriceForCardCount(count: Int) {
        priceCardCount = count
    }

    /** Gateways other than type 3 use the plan prices. */
    fun applyPlanPrices() {
        priceCardCount = 0
    }

    /**
     * Starts the payment with the gateway picked last. No payment sheet is joined to this screen
     * yet, so nothing is charged and the user is told the payment could not start.
     */
    fun startPayment() {
        TarotUtils.hideProgressDialog()
        Toast.makeText(this, getString(R.string.something_wrong_please_try_again), Toast.LENGTH_SHORT).show()
    }

    companion object {
        /** The "new card" radio shared by the saved-card rows. */
        @JvmField
        var radioNewCard: RadioButton? = null
    }
}
