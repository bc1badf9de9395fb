/*
 * Builds the wallet screen in code as one vertical list inside a SwipeRefreshLayout. It then asks
 * ApiViewModel for the wallet and, when a coupon code is stored, for the apply-offer check. The
 * answers reach the two WalletObserver instances registered in onViewCreated. refreshView draws
 * the screen from the offer fields and the last answer passed to bindWallet. Views must exist
 * before loadWallet runs, because it reads ralSwipeRefresh and the loading dialog created in
 * onCreateView.
 */
package com.valmedor.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks2.WalletClickListener
import app.callbacks2.WalletObserver
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.model.request.ApplyOfferUser
import com.valmedor.model.request.WalletRequest
import com.valmedor.model.response.WalletViewModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.AppPref
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The wallet tab of the main screen: the balance and the recharge plans from the wallet API, a
 * link to the transaction history and the user's plan offer (apply-coupon check). The observers and
 * click handlers are WalletObserver and WalletClickListener; a swipe reloads the wallet.
 */
@AndroidEntryPoint
class WalletFrag : Hilt_WalletFrag() {
    @Inject
    lateinit var referInfoAndTracking: ReferInfoAndTracking

    @JvmField
    val logTag: String = WalletFrag::class.java.simpleName

    /**
     * Created in onCreate; nullable, but onViewCreated dereferences it with !! and expects it to
     * be set by then.
     */
    var apiViewModel: ApiViewModel? = null
    /**
     * These three are set in onCreateView; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPrefUtil
    lateinit var mProgressHUD: LoadingDialog
    lateinit var ralSwipeRefresh: SwipeRefreshLayout
    /**
     * These views exist only after onCreateView; updateBalance and refreshView skip them while
     * they are null.
     */
    private var balanceText: TextView? = null
    private var plansText: TextView? = null
    private var offerText: TextView? = null

    /** The signed-in user; null sends the history link to login. */
    @JvmField
    var user: FirebaseUser? = null

    // Plan offer of the apply-coupon check (WalletObserver kind 0).
    @JvmField
    var userEligibleForPlanOffer = false
    @JvmField
    var rangeText = false
    @JvmField
    var upToText = false
    @JvmField
    var planOffer = false
    @JvmField
    var planId = 0
    @JvmField
    var minimumAmount = 0
    @JvmField
    var maximumAmount = 0
    @JvmField
    var upToAmount = 0
    @JvmField
    var useCoupon = false
    @JvmField
    var walletLoaded = false
    /**
     * A swipe sets this so the next loadWallet skips the progress dialog; loadWallet clears it
     * straight away.
     */
    var isRefreshRequested = false
    private var loading = false
    private var wallet: WalletViewModel? = null

    /**
     * Kind 0 observes the apply-offer answer and kind 1 the wallet answer, matching the LiveData
     * each is attached to in onViewCreated.
     */
    private val applyOfferObserver = WalletObserver(this, 0)
    private val walletObserver = WalletObserver(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        preferences = SharedPrefUtil(context)
        mProgressHUD = LoadingDialog(context)
        // Read once each time the view is built, so a sign-in that happens later is not seen until
        // the view is created again.
        user = FirebaseAuth.getInstance().currentUser
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        balanceText = TextView(context)
        plansText = TextView(context)
        offerText = TextView(context)
        val historyLink = TextView(context)
        historyLink.text = getString(R.string.payment_wallet_history)
        historyLink.setOnClickListener(WalletClickListener(this, 0))
        // Kind 0 is the history link and kind 1 the offer line; both go to the same listener
        // class.
        offerText!!.setOnClickListener(WalletClickListener(this, 1))
        content.addView(balanceText)
        content.addView(historyLink)
        content.addView(offerText)
        content.addView(plansText)
        ralSwipeRefresh = SwipeRefreshLayout(context)
        // SwipeRefreshLayout takes a single child, so all the rows go into this one vertical
        // LinearLayout.
        ralSwipeRefresh.addView(content)
        ralSwipeRefresh.setOnRefreshListener {
            isRefreshRequested = true
            loadWallet()
        }
        return ralSwipeRefresh
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored balance shows at once, or 0 when none is stored, before the wallet answer
        // arrives.
        updateBalance(AppPref.getFloatPref(requireContext(), "wallet_balance") ?: 0f)
        @Suppress("UNCHECKED_CAST")
        apiViewModel!!.walletResult.observe(viewLifecycleOwner, walletObserver as Observer<Any>)
        @Suppress("UNCHECKED_CAST")
        apiViewModel!!.applyOfferUserResult.observe(viewLifecycleOwner, applyOfferObserver as Observer<Any>)
        loadWallet()
    }

    /** Asks the wallet API for the balance and plans; the answer arrives in WalletObserver. */
    fun loadWallet() {
        // A detached fragment has no context, and then nothing is requested.
        val context = context ?: return
        // A pull-to-refresh already shows its own spinner, so the progress dialog appears only for
        // loads a swipe did not start.
        if (!isRefreshRequested && !ralSwipeRefresh.isRefreshing) mProgressHUD.showProgress()
        isRefreshRequested = false
        setLoading(true)
        // Missing currency or user ids are sent as 0.
        val prefs = context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
        val request = WalletRequest(
            platForm = 1,
            currencyId = prefs.getInt("CURRENCY_ID", 0),
            userId = prefs.getInt("user_id", 0)
        )
        apiViewModel?.wallet(request)
        val couponCode = AppPref.getStringPref(context, "coupon_code")
        // With no stored coupon code, no apply-offer request is sent and the offer fields keep
        // their earlier values.
        if (!couponCode.isNullOrEmpty()) {
            apiViewModel?.applyOfferForUser(ApplyOfferUser(couponCode, AppPref.getStringPref(context, "source") ?: ""))
        }
    }

    fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }

    fun updateBalance(balance: Float) {
        // Two decimals in the default locale, so 12.5 shows as 12.50, or as 12,50 in locales with
        // a decimal comma.
        balanceText?.text = getString(R.string.my_wallet) + ": " + String.format("%.2f", balance)
    }

    /** Shows the plans of the wallet answer. */
    fun bindWallet(walletViewModel: WalletViewModel) {
        wallet = walletViewModel
        refreshView()
    }

    /** Redraws the plan list and the plan offer line from the current fields. */
    fun refreshView() {
        val plans = wallet?.rechargePlans ?: emptyList()
        // One plan amount per line; with no answer yet, or no plans, the text is empty.
        plansText?.text = plans.joinToString("\n") { it.amount.toString() }
        // The offer line shows only for an eligible user who is not already using a coupon.
        offerText?.visibility = if (userEligibleForPlanOffer && !useCoupon) View.VISIBLE else View.GONE
        // With upToAmount 200 the text is the offer string, a space and 200; at 0 or below, the
        // offer string stands alone.
        offerText?.text = if (upToAmount > 0) getString(R.string.payment_wallet_offer) + " " + upToAmount else getString(R.string.payment_wallet_offer)
    }

    /** Leaves the wallet tab when the answer has no plans. */
    fun onBackPressed() {
        // This goes through the activity's back dispatcher, so an enabled registered callback
        // handles it in place of the default back action.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
