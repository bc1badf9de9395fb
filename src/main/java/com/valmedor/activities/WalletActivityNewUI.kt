package com.valmedor.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.CouponDetail
import com.valmedor.model.response.Deals
import com.valmedor.model.RechargePlansParentModel
import com.valmedor.model.request.WalletRequest
import com.valmedor.model.response.PlanViewModel
import com.valmedor.model.response.WalletViewModel
import com.valmedor.ui.PlansParentAdapter
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.ExpertPackageDealsAdapter
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import android.util.Log
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

/**
 * Wallet screen: shows the balance, refreshes it on pull, and sends a chosen recharge plan or
 * deal to the recharge checkout (CheckoutAllPayments). The helpers in this package
 * (WalletBalanceObserver, WalletNavClickListener, PlanSelectClickListener, ...) call back into it.
 */
@AndroidEntryPoint
class WalletActivityNewUI : Hilt_WalletActivityNewUI() {

    companion object {
        /** Placeholder the helper classes read before they branch; carries no option. */
        const val NO_OPTION = 0
    }

    @JvmField
    val logTag: String = WalletActivityNewUI::class.java.simpleName
    lateinit var prefUtil: SharedPrefUtil
    lateinit var dynamicText: TextView
    @JvmField
    val overshootInterpolator = OvershootInterpolator()
    @JvmField
    var dealsAdapter: ExpertPackageDealsAdapter? = null
    @JvmField
    var expertsJob: Job? = null
    @JvmField
    var isRechargeRedirect = false
    private lateinit var apiViewModel: ApiViewModel
    private lateinit var balanceText: TextView
    private lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var plansRecycler: RecyclerView
    lateinit var historyLink: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefUtil = SharedPrefUtil(this)
        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        apiViewModel.context = this
        apiViewModel.activity = this
        // The screen is built in code: balance line, the animated offer text and the plans list
        // inside a pull-to-refresh container.
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        balanceText = TextView(this).apply { id = View.generateViewId() }
        dynamicText = TextView(this).apply { visibility = View.GONE }
        plansRecycler = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@WalletActivityNewUI) }
        // The link to the transaction history (WalletNavClickListener kind 1).
        historyLink = TextView(this).apply {
            id = R.id.tv_wallet_history
            text = getString(R.string.payment_wallet_history)
            setOnClickListener(WalletNavClickListener(this@WalletActivityNewUI, 1))
        }
        // Opened for a short balance (UserBlockCheck.showInsufficientBalance): its title and reason above the balance.
        intent.getStringExtra("insu_desc")?.let { reason ->
            content.addView(TextView(this).apply { text = "${intent.getStringExtra("insu_tit") ?: ""}\n$reason" })
        }
        content.addView(balanceText)
        content.addView(historyLink)
        content.addView(dynamicText)
        content.addView(plansRecycler)
        swipeRefresh = SwipeRefreshLayout(this).apply { addView(content) }
        swipeRefresh.setOnRefreshListener(WalletRefreshListener(this))
        // The app's toolbar above it, with the back arrow and the screen's title.
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(layoutInflater.inflate(R.layout.toolbar, root, false))
        root.addView(swipeRefresh)
        setContentView(root)
        isBackShow(true)
        setTitle(getString(R.string.my_wallet))
        // The main screen's drawer, search and filter icons have nothing to do here.
        for (id in intArrayOf(R.id.menu, R.id.search, R.id.rl_filter)) findViewById<View>(id).visibility = View.GONE
        apiViewModel.walletResult.observe(this) { result -> (result as? WalletViewModel)?.let { showWallet(it) } }
        initWalletFlow()
    }

    /** Shows the stored balance, then asks the server for a fresh one. */
    fun initWalletFlow() {
        swipeRefresh.isRefreshing = false
        updateBalance(AppPref.getFloatPref(this, "wallet_balance"))
        apiViewModel.walletRefreshWithoutTxn()
        // The balance and the recharge plans of the user's currency (the answer lands in showWallet).
        val prefs = getSharedPreferences("Dashaspeaks", MODE_PRIVATE)
        apiViewModel.wallet(
            WalletRequest(platForm = 1, currencyId = prefs.getInt("CURRENCY_ID", 0), userId = prefs.getInt("user_id", 0))
        )
        isRechargeRedirect = false
    }

    /** Stores the balances of the wallet answer and lists its recharge plans; a plan opens the checkout. */
    fun showWallet(wallet: WalletViewModel) {
        AppPref.putFloatPref(this, "wallet_balance", wallet.balance)
        AppPref.putFloatPref(this, "actual_balance", wallet.actualBalance)
        AppPref.putFloatPref(this, "cashback_balance", wallet.cashBackBalance)
        updateBalance(wallet.balance)
        val plans = wallet.rechargePlans ?: return
        prefUtil.saveGenericString("wallet_data_last_synced", Gson().toJson(wallet))
        plansRecycler.adapter = PlansParentAdapter(
            this, arrayListOf<Any>(RechargePlansParentModel(ArrayList(plans), false)), 0,
            WalletRefreshListener(this), 0, false, 0, false
        )
    }

    fun updateBalance(balance: Float) {
        balanceText.text = getString(R.string.my_wallet) + ": " + String.format("%.2f", balance)
    }

    fun showStatusError() {
        Log.w(logTag, "Wallet status error")
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /** Shows the offer text with a small pop-in. */
    fun animateDynamicText() {
        dynamicText.visibility = View.VISIBLE
        dynamicText.scaleX = 0f
        dynamicText.scaleY = 0f
        dynamicText.animate().scaleX(1f).scaleY(1f).setDuration(300).setInterpolator(overshootInterpolator).start()
    }

    /** Opens the recharge checkout for the chosen plan; the checkout decides paid or not. */
    fun proceedWithPlanPayment(planViewModel: PlanViewModel) {
        AppPref.putStringPref(this, "source", Constants.SOURCE_WALLET)
        startActivity(
            Intent(this, CheckoutAllPayments::class.java)
                .putExtra("extra_planviewmodel", Gson().toJson(planViewModel))
                .putExtra("extra_operation_type", OperationType.NONE.value)
                .putExtra(Constants.EXTRA_IS_RECHARGE_ORDER, true)
                // The plan's own coupon, as the other plan lists hand it on (none when the plan has no code).
                .putExtra("extra_coupondetail", Gson().toJson(CouponDetail(planViewModel.couponId, planViewModel.couponCode, planViewModel.discount)))
                .putExtra("extra_coupon_offertype", planViewModel.offerType ?: 0)
        )
    }

    /** Plan card of the offer list (OfferRechargePlanAdapter): same path as any plan. */
    fun v2CtaOnClicked(planViewModel: PlanViewModel, bonus: Double) {
        proceedWithPlanPayment(planViewModel)
    }

    /** Opens the recharge checkout for a package deal. */
    fun startDealCheckout(deals: Deals) {
        AppPref.putStringPref(this, "source", Constants.SOURCE_WALLET)
        startActivity(
            Intent(this, CheckoutAllPayments::class.java)
                .putExtra(Constants.EXTRA_DEALS, Gson().toJson(deals))
        )
    }

    fun handleBackNavigation() {
        finish()
    }

    override fun onDestroy() {
        expertsJob?.cancel(null)
        super.onDestroy()
    }
}
