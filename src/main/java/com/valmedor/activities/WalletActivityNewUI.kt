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
import com.valmedor.model.response.Deals
import com.valmedor.model.response.PlanViewModel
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefUtil = SharedPrefUtil(this)
        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        // The screen is built in code: balance line, the animated offer text and the plans list
        // inside a pull-to-refresh container.
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        balanceText = TextView(this).apply { id = View.generateViewId() }
        dynamicText = TextView(this).apply { visibility = View.GONE }
        plansRecycler = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@WalletActivityNewUI) }
        content.addView(balanceText)
        content.addView(dynamicText)
        content.addView(plansRecycler)
        swipeRefresh = SwipeRefreshLayout(this).apply { addView(content) }
        swipeRefresh.setOnRefreshListener(WalletRefreshListener(this))
        setContentView(swipeRefresh)
        initWalletFlow()
    }

    /** Shows the stored balance, then asks the server for a fresh one. */
    fun initWalletFlow() {
        swipeRefresh.isRefreshing = false
        updateBalance(AppPref.getFloatPref(this, "wallet_balance"))
        apiViewModel.walletRefreshWithoutTxn()
        isRechargeRedirect = false
    }

    fun updateBalance(balance: Float) {
        balanceText.text = getString(R.string.str_get, balance.toString())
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
