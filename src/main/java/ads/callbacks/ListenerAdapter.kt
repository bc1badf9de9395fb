/*
 * Routes several unrelated callbacks through one class: tab titles, scroll-driven header
 * visibility, rewarded-ad completion, payment gateway choice, pull-to-refresh and a review-report
 * result. The untyped activity value is cast to the screen or fragment each callback expects. The
 * adapter then reads and writes that screen's public fields and calls its load methods directly.
 * classKey picks the target in onScrollChange, onUserEarnedReward and onRefresh, while the other
 * three callbacks ignore it and each assume one type. The adapter keeps no state of its own, so
 * each instance must be built with a matching activity and key, or the cast throws
 * ClassCastException.
 */
package ads.callbacks

import android.view.View
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valmedor.fragments.AstroMallFragment
import com.valmedor.fragments.CallSessionFragment
import com.valmedor.fragments.ChatSessionFragment
import com.valmedor.fragments.ConsumedFragment
import com.valmedor.fragments.FavouriteFragment
import com.valmedor.fragments.LiveAstrologersFrag
import com.valmedor.fragments.LiveSessionFragment
import com.valmedor.fragments.PsychicFragment
import com.valmedor.fragments.PujaHistoryFragment
import com.valmedor.fragments.PurchaseFragment
import com.valmedor.fragments.VideoSessionFrag
import com.valmedor.fragments.WalletFrag
import com.valmedor.fragments.walletTransactions.WalletTransactions
import com.valmedor.garlanix.fragment.GarlaNixHistoryFrag
import com.valmedor.gemsservice.GemsDetailBottomSheetFrag
import com.valmedor.gemsservice.GemsFrag
import com.valmedor.gemsservice.ProductDetailsActivity
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.callbacks.OnPaymentItemListener
import com.valmedor.valmedor.freereadings.resolution.ResolutionPlanPurchesh
import com.valmedor.valmedor.freereadings.spread_tarot.TrueLoveSuccessCareer
import com.valmedor.valmedor.freereadings.yes_no_tarot.YesNoActivity
import com.valmedor.valmedor.models.ExpertReview.ReportExpertReviewResult
import com.valmedor.valmedor.models.GatewayItem
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.testimonials.NewTestimonialActivity
import com.valmedor.valmedor.webretroservice.AEC
import com.valmedor.valmedor.webretroservice.RetroService
import com.valmedor.valmedor.yeartarot.MyReportsActivity
import com.valmedor.util.isNetworkAvailable

class ListenerAdapter(val activity: Any?, val classKey: Int) :
    OnPaymentItemListener, OnUserEarnedRewardListener, SwipeRefreshLayout.OnRefreshListener,
    NestedScrollView.OnScrollChangeListener, RetroService.SuccessListener<Any?>,
    TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Only positions 0 and 1 get their own titles, and position 2 and every higher index get the
     * pending string. The bare cast on the next line smart-casts activity, so the branches can
     * reach its resources.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        activity as MyReportsActivity
        val tabTitle = when (position) {
            0 -> activity.resources.getString(R.string.all)
            1 -> activity.resources.getString(R.string.available)
            else -> activity.resources.getString(R.string.pending)
        }
        tab.setText(tabTitle)
    }
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // classKey 21 means the activity slot holds a GemsDetailBottomSheetFrag and uses a fixed
        // 100-pixel threshold: scrollY 150 shows the top sheet, while 100 or less hides it. Any
        // other key assumes a ProductDetailsActivity.
        if (classKey == 21){
            if (scrollY > 100) {
                (activity as GemsDetailBottomSheetFrag).binding.sheetLayout.topSheet.setVisibility(View.VISIBLE)
            } else {
                (activity as GemsDetailBottomSheetFrag).binding.sheetLayout.topSheet.setVisibility(View.GONE)

            }
        }else{

            // View.y is a float, so scrollY is converted before the compare. The header shows once
            // the scroll passes the height of the top sheet itself.
            val myScrollY = scrollY.toFloat()
            // Here the threshold is the laid-out height of sheetLayout.root. With a root 250
            // pixels tall, a scrollY of 300 shows the sheet and 250 hides it. Before layout the
            // height is 0, so any positive scroll shows it.
            if (myScrollY > (activity as ProductDetailsActivity).binding.sheetLayout.root.height){
                activity.binding.sheetLayout.topSheet.setVisibility(
                    View.VISIBLE
                )
            }else{
                activity.binding.sheetLayout.topSheet.setVisibility(
                    View.GONE
                )
            }
        }
    }
    /**
     * classKey 2 expects a TrueLoveSuccessCareer screen and every other key a YesNoActivity. Only
     * a flag is set, and the reward item is not read.
     */
    override fun onUserEarnedReward(reward: RewardItem) {
        if (classKey == 2) {
            (activity as TrueLoveSuccessCareer).showAfterDismiss = true
        } else {
            (activity as YesNoActivity).pendingResult = true
        }
    }

    /**
     * pos must be a valid index into the activity's gatewayItems. The gateway type is stored
     * before the branch, so initBillingClient and proceedWithPayment both find it already set.
     * Type 3 takes the billing-client path and hides the selector, and every other type goes
     * straight to proceedWithPayment.
     */
    override fun onPaymentItemClick(pos: Int, v: View?) {
        activity as ResolutionPlanPurchesh
        val tmpModel = activity.gatewayItems[pos] as GatewayItem
        activity.paymentGatewayId = tmpModel.gatewayType
        if (activity.paymentGatewayId == 3) {
            activity.initBillingClient()
            activity.hideGatewaySelector()

        } else {
            activity.proceedWithPayment()

        }
    }
    /**
     * Most branches keep the same order: empty the backing lists, reset the page counter to 1,
     * notify the adapter, then start a fresh load. Notifying after the clear lets the adapter see
     * the empty list before new pages arrive. Any key not listed falls through to the GemsFrag
     * branch.
     */
    override fun onRefresh() {
        when (classKey) {
            5 -> {
                activity as CallSessionFragment
                activity.callSessions.clear()
                activity.callHistory.clear()
                activity.audioHistoryMode = false
                activity.audioHistoryLoaded = false
                activity.page = 1

                // The notify is wrapped because the adapter may not be ready. A failure is only
                // logged, and the fetch below still runs.
                try {
                    activity.adapter?.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Audio mode was just switched off, so the reload is the call-reading list.
                activity.fetchCallReading()
            }
            6 -> {
                activity as ChatSessionFragment
                activity.pendingItems.clear()
                activity.chatItems.clear()
                activity.pageNumber = 1

                try {
                    activity.chatHistoryAdapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                activity.fetchChatReading()
            }

            10 -> {
                activity as LiveSessionFragment
                activity.items.clear()
                activity.page = 1
                try {
                    // Unlike the other branches, a failure here is dropped without a log.
                    activity.adapter?.notifyDataSetChanged()
                } catch (e: Exception) {
                }
                activity.loadLiveSessions()
            }

            12 -> {
                activity as PujaHistoryFragment
                // No page counter is reset in this branch; only the list is cleared before
                // fetchPujaHistory.
                activity.items.clear()
                try { activity.pujaHistoryAdapter.notifyDataSetChanged() }
                catch(e:Exception){ e.printStackTrace() }
                activity.fetchPujaHistory()
            }

            14 -> {
                activity as VideoSessionFrag
                activity.sessionList.clear()
                activity.pageNumber = 1

                try {
                    activity.adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                activity.loadSessionHistory()
            }

            4 -> {
                activity as AstroMallFragment
                // The adapter refresh is attempted only when the network check passes; otherwise
                // the fragment's no-internet state is shown.
                if(activity.requireContext().isNetworkAvailable()){
                    activity.astroMallAdapter.refresh()
                }else{
                    activity.showNoInternetState()
                }
                // The indicator is switched off on both paths straight away, so it does not wait
                // for the refreshed data.
                activity.binding.swipeToRefresh.isRefreshing = false

            }
            9 -> {
                (activity as LiveAstrologersFrag).refreshList()
            }

            11 -> {
                (activity as PsychicFragment).refreshPsychicList()
            }

            13 -> {
                activity as PurchaseFragment
                activity.page = 1
                // the adapter is lateinit and may not be set up yet
                val local = try {
                    activity.adapter
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                // The list is cleared only when the adapter exists, so list and adapter change
                // together. With no adapter, the list stays as it was, but the load below still
                // runs with page 1.
                if (local != null) {
                    activity.purchasedDeals.clear()
                    local.notifyDataSetChanged()
                }

                try {
                    // A failing load is caught and logged, so this step does not throw out of
                    // onRefresh.
                    activity.loadPurchasedDeals()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            17 -> {
                (activity as WalletTransactions).activityViewModel.selectMonth(null)
                // The month is first set to null and then to the default, so the view model always
                // sees an empty selection before the default one.
                activity.activityViewModel.selectDefaultMonth()
            }
            8 -> {
                activity as FavouriteFragment
                // The !! requires the fragment's binding to exist. The indicator is turned off
                // before the reload starts.
                activity.binding!!.advisorSwipe.isRefreshing = false
                // refreshPsyListing resets the paging itself before it loads page 1 again.
                activity.refreshPsyListing()
            }
            7 -> {
                activity as ConsumedFragment
                activity.page = 1
                // the adapter is lateinit and may not be set up yet
                val local = try {
                    activity.dealsAdapter
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                // This is the same guard as in the purchase branch: deals is cleared and notified
                // only when dealsAdapter is initialized.
                if (local != null) {
                    activity.deals.clear()
                    local.notifyDataSetChanged()
                }

                try {
                    activity.loadDeals()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            15 -> {
                activity as WalletFrag
                // The flag is set first, so it is already true while loadWallet runs.
                activity.isRefreshRequested = true
                activity.loadWallet()
            }
            20 -> {
                activity as GarlaNixHistoryFrag

                activity.sessions.clear()
                activity.page = 1
                try {
                    activity.adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                activity.fetchHistory()
            }
            else -> {
                // Every unmatched classKey lands here, so the activity must then be a GemsFrag.
                // productAdapter may be null, and then only the notify is skipped; the fetch still
                // runs.
                activity as GemsFrag
                activity.isLoaded = true
                activity.resetPagination(true)
                activity.productAdapter?.notifyDataSetChanged()
                activity.fetchProducts()
            }
        }

    }

    /**
     * A null result does nothing, but a present result needs a non-null ec, because !! throws
     * otherwise. If ec is not 200, the error_chat snackbar is shown. With ec 200 and aec 29,
     * data_not_found is shown. With ec 200 and any other nonzero aec, the message that
     * AEC.forErrorCode maps to is shown, or nothing if it maps to null. With ec 200 and aec 0, the
     * success toast appears only when rv is true.
     */
    override fun onSuccess(result: Any?) {
        val commonResponse = result as ReportExpertReviewResult?
        activity as NewTestimonialActivity

        commonResponse?.let {
            if (it.ec!! == 200) {
                if (it.aec != 0) {
                    if (it.aec == 29) {
                        TarotUtils.validateInputs(
                            "CommonMethod ",
                            "etPsychicDetailsById Api Result... aec != 0 "
                        )
                        TarotUtils.showSnackbar(
                            activity.findViewById(android.R.id.content),
                            activity.getString(R.string.data_not_found)
                        )
                    } else {
                        AEC.forErrorCode(it.aec)?.let { error ->
                            TarotUtils.validateInputs(
                                "CommonMethod ",
                                "etPsychicDetailsById Api Result... aec != 0 "
                            )
                            TarotUtils.showSnackbar(
                                activity.findViewById(android.R.id.content),
                                activity.getString(error.message)
                            )
                        }
                    }
                } else {
                    TarotUtils.validateInputs(
                        "${ParentAdActivity.TAG}",
                        "getGetPsychicDetailsByIdResult success "
                    )
                    if (it.rv){
                   Toast.makeText(activity,
                            activity.getString(R.string.review_report_successfully),
                            Toast.LENGTH_LONG).show()
                    }
                }
            } else {
                TarotUtils.showSnackbar(
                    activity.findViewById(android.R.id.content),
                    activity.getString(R.string.error_chat)
                )
            }
            Unit
        }
    }



}
