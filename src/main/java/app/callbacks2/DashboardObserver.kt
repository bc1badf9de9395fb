/*
 * Receives LiveData results for several dashboard requests through one Observer type; the
 * constructor's mode decides how onChanged casts and handles the value. The last-session,
 * psychic-card and chat modes first compare AppController.pendingCount with
 * StatusCode.Unauthorized. On a match they skip the payload and instead give a refresher a retry
 * object for the same request. Successful results update the fragment's lists and adapters or open
 * another activity. The psychic-card mode also writes the shared static
 * BaseActivity.topExpertsListForFreeService, which FreeServiceObserver writes too.
 */
package app.callbacks2

import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.ChatSummaryActivity
import com.valmedor.activities.CheckoutStripeActivityNew
import com.valmedor.fragments.Dashboard
import com.valmedor.fragments.LastSessionRefresher
import com.valmedor.fragments.LastSessionRetry
import com.valmedor.fragments.PsyCardRefresher
import com.valmedor.fragments.PsyCardRetry
import com.valmedor.fragments.SummaryRefresher
import com.valmedor.fragments.SummaryRetry
import com.valmedor.model.MyLastSessionAdapterValues
import com.valmedor.model.enums.CouponOfferType
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.CategoryViewModel
import com.valmedor.model.response.ChatViewModel
import com.valmedor.model.response.CouponDetail
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.model.response.LastSessionDataModel
import com.valmedor.model.response.PlanViewModel
import java.util.Calendar
import java.util.Locale

class DashboardObserver(
    private val dashboard: Dashboard,
    private val mode: Int,
) : Observer<Any?> {

    /**
     * Each branch casts value to its own nullable type, so an observer must be attached to a
     * LiveData of the matching type.
     */
    override fun onChanged(value: Any?) {
        when (mode) {
            MODE_PSY_CARD -> {
                val response = value as GetPsychicCardListAsyncResponse?
                val instance: Dashboard = this.dashboard
                val pendingCount = AppController.pendingCount
                val unauthorized: Int? = StatusCode.Unauthorized.value
                // A null Unauthorized value, or any pendingCount other than it, counts as
                // authorized and the payload is used. A null response is then ignored.
                if (unauthorized == null || pendingCount != unauthorized) {
                    if (response != null) {
                        // The card items go into a static field shared across screens before the
                        // fragment renders the response.
                        BaseActivity.topExpertsListForFreeService = response.card
                            .items as ArrayList<com.valmedor.model.response.Items>?
                        instance.handlePsyListResponse(response)
                    }
                } else {
                    // Session expired: refresh the token, then retry the request
                    val refresher = PsyCardRefresher(instance.activityInstance)
                    val retry = PsyCardRetry(instance)
                    refresher.refreshToken(retry)
                }
            }

            MODE_LAST_SESSION -> {
                val response = value as List<LastSessionDataModel>?
                val instance: Dashboard = this.dashboard
                // The progress indicator is hidden first, on every outcome including the
                // unauthorized one.
                instance.binding?.lastSessionsProgress?.setVisibility(View.GONE)
                val pendingCount = AppController.pendingCount
                val unauthorized: Int? = StatusCode.Unauthorized.value
                if (unauthorized == null || pendingCount != unauthorized) {
                    if (response != null) {
                        if (!response.isEmpty()) {
                            // Both lists are cleared and rebuilt, so lastSessionsDetails holds one
                            // display entry per session at the same index as in lastSessions.
                            val detailsList = instance.lastSessionsDetails
                            detailsList.clear()
                            val sessions = instance.lastSessions
                            // If lastSessions is null, nothing is copied and count is 0, so the
                            // layout is shown with no entries.
                            if (sessions != null) {
                                sessions.clear()
                            }
                            if (sessions != null) {
                                sessions.addAll(response)
                            }
                            instance.binding?.lastSessionsLayout?.setVisibility(View.VISIBLE)
                            val count = if (sessions != null) sessions.size else 0
                            for (i in 0..<count) {
                                val model: LastSessionDataModel? = sessions?.get(i)
                                val entry = MyLastSessionAdapterValues()
                                val categoryId = model?.categoryId ?: 0
                                // The first category whose id equals categoryId supplies the name;
                                // with no match the session text stays empty.
                                val iterator = BaseActivity.getCategoryList.iterator()
                                var name = ""
                                while (iterator.hasNext()) {
                                    val category: CategoryViewModel = iterator.next()
                                    if (categoryId == category.id) {
                                        name = category.name
                                        break
                                    }
                                }
                                entry.sessionText = name
                                // The entry is added before sessionDetail is set. It is the same
                                // object, so the date set below still appears in the list.
                                detailsList.add(entry)
                                var dateText = ""
                                // A null timestamp leaves the detail empty. Otherwise the
                                // millisecond value is shown by the pattern below: two-digit day,
                                // short month name and year, then 12-hour time with an AM/PM
                                // marker.
                                val timestamp: Long? = model?.inviteTimestamp
                                if (timestamp != null) {
                                    val calendar = Calendar.getInstance(Locale.ENGLISH)
                                    calendar.setTimeInMillis(timestamp)
                                    val format =
                                        DateFormat.format("dd MMM yyyy, hh:mm a", calendar).toString()
                                    dateText = format
                                }
                                entry.sessionDetail = dateText
                            }
                            instance.lastSessionsAdapter?.notifyDataSetChanged()
                        } else {
                            // An empty result hides the section. A null result leaves the
                            // section's visibility as it was.
                            instance.binding?.lastSessionsLayout?.setVisibility(View.GONE)
                        }
                    }
                } else {
                    // Session expired: refresh the token, then retry the request
                    val refresher = LastSessionRefresher(instance.activityInstance)
                    val retry = LastSessionRetry(instance)
                    refresher.refreshToken(retry)
                }
            }

            MODE_CHAT -> {
                val response = value as ChatViewModel?
                val instance: Dashboard = this.dashboard
                // The activity's dialog is dismissed before the status check, so it closes on
                // every outcome, including the unauthorized one.
                instance.activityInstance.dialog.dismiss()
                val pendingCount = AppController.pendingCount
                val unauthorized: Int? = StatusCode.Unauthorized.value
                if (unauthorized == null || pendingCount != unauthorized) {
                    if (response != null) {
                        val context: Context = instance.requireActivity()
                        val activity: FragmentActivity = instance.requireActivity()
                        // The chat model is sent as Gson JSON under chat_view_model, along with
                        // the boolean extras shown and the CHAT operation type.
                        context.startActivity(
                            Intent(activity, ChatSummaryActivity::class.java)
                                .putExtra(
                                    "use_cdn_prefix_to_load_image",
                                    true
                                )
                                .putExtra("from_history", true)
                                .putExtra("isFromChatActivity", true)
                                .putExtra("chat_view_model", Gson().toJson(response))
                                .putExtra(
                                    "extra_operation_type",
                                    OperationType.CHAT.value
                                )
                        )
                    }
                } else {
                    // Session expired: refresh the token, then retry the request
                    val refresher = SummaryRefresher(instance.activityInstance)
                    val retry = SummaryRetry(instance)
                    refresher.refreshToken(retry)
                }
            }

            // Any other mode: result of applying the banner offer
            else -> {
                // This branch has no Unauthorized check. A null plan is logged together with the
                // current pendingCount and falls back to starting a call from the banner.
                val response = value as PlanViewModel?
                val instance: Dashboard = this.dashboard
                instance.activityInstance.dialog!!.dismiss()
                if (response == null) {
                    val className = instance.className
                    AppController.getInstance().logger
                        .writeDebugLog(className, "offerApplyAsyncObserver response returns null")
                    val logger = AppController.getInstance().logger
                    val pendingCount = AppController.pendingCount
                    logger.writeDebugLog(
                        className,
                        "Status Code:" + pendingCount
                    )
                    instance.startCallFromBanner()
                } else {
                    // markReplaced runs before serialization, so whatever it changes is included
                    // in the JSON.
                    response.markReplaced()
                    val dashboardContext = instance.apiViewModel.context
                    val intent = Intent(dashboardContext, CheckoutStripeActivityNew::class.java)
                    intent.putExtra(
                        "extra_planviewmodel",
                        Gson().toJson(response)
                    )
                    // The coupon is rebuilt from the plan's own couponId, couponCode and discount
                    // and sent as JSON. It always carries the FlatCashback offer type and the
                    // FromBannerOneRupee navigation value.
                    val coupon = CouponDetail()
                    coupon.id = response.couponId
                    coupon.couponCode = response.couponCode
                    coupon.discount = response.discount
                    val offerType: Int = CouponOfferType.FlatCashback.value
                    intent.putExtra(
                        "extra_coupondetail",
                        Gson().toJson(coupon)
                    )
                    intent.putExtra(
                        "extra_coupon_offertype",
                        offerType
                    )
                    intent.putExtra(
                        "from_navigation",
                        FromNavigation.FromBannerOneRupee.value
                    )
                    instance.startActivity(intent)
                }
            }
        }
    }

    /**
     * Modes 0 to 2 are named here. Any other value passed to the constructor reaches the plan
     * branch.
     */
    companion object {
        const val MODE_CHAT: Int = 1
        const val MODE_LAST_SESSION: Int = 0
        const val MODE_PSY_CARD: Int = 2

    }
}
