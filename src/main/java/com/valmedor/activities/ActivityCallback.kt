package com.valmedor.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valmedor.data.local.roomdb.entity.CategoryEntity
import com.valmedor.interfaces.AsyncCompleteListener
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.MessagesOptimizedAdapter
import com.valmedor.ui.PsyMessagesAdapter
import com.valmedor.util.UserOnlineObserver
import com.valmedor.util.Utils
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.loadAccountInfo
import com.valmedor.util.showTitledMessageDialog

/**
 * Callback shared by several activities; [caseId] selects which activity's behaviour runs.
 */
class ActivityCallback(
    val activity: AppCompatActivity,
    val caseId: Int,
) : SwipeRefreshLayout.OnRefreshListener,
    AsyncCompleteListener,
    UserOnlineObserver,
    OnUserEarnedRewardListener,
    TabLayoutMediator.TabConfigurationStrategy {

    /**
     * For caseId 1 the result must be a List<CategoryEntity>; the cast is unchecked, so another
     * element type fails only when an entry is read.
     */
    override fun onResult(result: Any?) {
        when (caseId) {
        1 -> { // AskQuestionActivity
            val activity = activity as com.valmedor.activities.AskQuestionActivity
            val catList = result as List<CategoryEntity>
            // The cached categories are used only if the list is non-empty and its first entry has
            // a name. Otherwise the list is fetched again, and ResponseObserver case 2 receives
            // the response.
            if (catList.isNotEmpty() && catList[0].name != null) {
                val filterCatList = Utils.convertCategoryEntityToCategoryViewModel(catList)
                activity.setCategoryList(filterCatList)
            } else {
                activity.dialog.setMessage(activity.getString(R.string.please_wait))
                activity.dialog.show()
                activity.apiViewModel.fetchCategories()
                activity.apiViewModel.categoriesLiveData.observe(
                    activity, ResponseObserver(
                        activity,
                        2
                    )
                )
            }
        }
        // The profile URL is the CDN prefix, then the result text, then the picture name.
        // psychicSummary must already be set. A null result leaves the current image unchanged.
        9 -> { // PsyAudioCallActivity
            val activity = activity as com.valmedor.activities.PsyAudioCallActivity
            val imageUrlPrefix = SharedPrefUtil(activity).getGenericString(
                "CDN_PREFIX"
            )
            if (result != null) {
                val myImageUrl = result.toString()
                activity.profileImageUrl =
                    "$imageUrlPrefix$myImageUrl${activity.psychicSummary!!.picture}"
                activity.loadProfileImage(activity.profileImageUrl, activity.binding.ivProfileImage)
            }
        }
        else -> { // PsyVideoCallActivity
            val activity = activity as com.valmedor.activities.PsyVideoCallActivity
            val imageUrlPrefix = SharedPrefUtil(activity).getGenericString(
                "CDN_PREFIX"
            )
            if (result != null) {
                val myImageUrl = result.toString()
                activity.psychicImageUrl =
                    "$imageUrlPrefix$myImageUrl${activity.psychicSummary!!.picture}"
                // The same URL is loaded into both the main profile view and the calling overlay.
                activity.loadImage(activity.psychicImageUrl, activity.binding.ivProfileImage)
                activity.loadImage(activity.psychicImageUrl, activity.binding.callingLayout.ivProfile)
            }
        }
        }
    }

    /**
     * Only tab 0 is the wallet; every other position gets the cashback label.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val activity = activity as TransactionHistoryActivity
        if (position == 0) {
            tab.setText(activity.getString(R.string.my_wallet))
        } else {
            tab.setText(activity.getString(R.string.my_cashback))
        }
    }

    override fun onUserOnlineChanged(status: Int) {
        val activity = activity as CallRequestPlacedActivity
        // Show the online badge or the busy badge
        if (status == PsyOnlineStatus.Online.value) {
            activity.statusBadgeView.setImageResource(R.drawable.ic_online_status_new)
        } else {
            activity.statusBadgeView.setImageResource(R.drawable.ic_online_busy)
        }
    }

    /**
     * This only marks MainActivity for a refresh, whatever caseId is. The activity must be a
     * MainActivity.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (activity as MainActivity).pendingRefresh = true
        TarotUtils.validateInputs(
            "com.valmedor.activities.MainActivity",
            "Ad Rewarded Coin The user earned the reward."
        )
    }

    /**
     * Unknown caseIds fall to the ReferralTransactionsActivity branch.
     */
    override fun onRefresh() {
        when (caseId) {
        0 -> { // ActivitySearch
            val activity = activity as com.valmedor.activities.ActivitySearch
            if (activity.isNetworkAvailable()) {
                // Paging restarts at page 1. The scroll listener is reset and the adapter notified
                // of the emptied list before the new search is sent. When offline, the old list
                // stays on screen.
                activity.pageNumber = 1
                activity.psychicList.clear()
                activity.scrollListener.resetState()
                activity.psyAdapter.notifyDataSetChanged()
                activity.searchPsychics()
            } else {
                val title = activity.getString(R.string.no_internet_title)
                val desc = activity.getString(R.string.no_internet_desc)
                activity.showTitledMessageDialog(title, desc)
            }
        }
        2 -> { // BlogListActivity
            activity as BlogListActivity
            // Paging state is reset even when offline; only the load itself is skipped.
            activity.binding!!.swipeRefresh.isRefreshing = true
            activity.pageNumber = 1
            activity.isLoadingMore = false
            activity.showProgress = true
            if (activity.isNetworkAvailable()) {
                activity.updateNoInternetView(false)
                activity.setupBlogListView()
            } else {
                activity.updateNoInternetView(true)
            }
        }
        4 -> { // CategoryDetailsOptimizedActivity
            activity as com.valmedor.activities.CategoryDetailsOptimizedActivity
            activity.isRequestPending = true
            activity.pageNumber = 1
            activity.loadPsychicCardList()
        }
        7 -> { // MessageListActivity
            activity as com.valmedor.activities.MessageListActivity
            // A new adapter is built over the cleared list on every refresh, so rows from the
            // previous adapter are dropped.
            activity.binding.swipeRefresh.isRefreshing = false
            activity.pageNumber = 1
            if (activity.messageList.isNotEmpty()) {
                activity.messageList.clear()
            }
            activity.adapter = MessagesOptimizedAdapter(
                activity, activity.messageList, activity
            )
            activity.binding.rvMessages.adapter = activity.adapter
            activity.loadMessages()
        }
        8 -> { // MyQuestionsActivity
            val activity = activity as com.valmedor.activities.MyQuestionsActivity
            activity.binding.swipeRefresh.isRefreshing = false
            activity.loadQuestions()
        }
        10 -> { // PsyMessagesActivity
            activity as PsyMessagesActivity
            // The spinner is stopped at once; loadMessages runs without it.
            activity.binding.swipeRefresh.isRefreshing = false
            activity.pageNumber = 1
            if (activity.messageList.isNotEmpty()) {
                activity.messageList.clear()
            }
            activity.messagesAdapter = PsyMessagesAdapter(activity, activity.messageList, activity, activity)

            // Let the adapter know the logged-in user's id
            val accountInfo = activity.loadAccountInfo()
            // currentUserId is set only when both the account info and its user exist. Otherwise
            // the adapter keeps its default.
            if (accountInfo != null) {
                val user = accountInfo.user
                if (user != null) {
                    val loggedInUserId = user.userId
                    activity.messagesAdapter.currentUserId = loggedInUserId
                    // A failure while notifying is printed and ignored, so the refresh still
                    // reaches loadMessages.
                    try {
                        activity.messagesAdapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            activity.binding.rvMessages.adapter = activity.messagesAdapter
            // This may be null if the RecyclerView has no LinearLayoutManager.
            activity.layoutManager =
                activity.binding.rvMessages.layoutManager as LinearLayoutManager?
            activity.loadMessages()
        }
        12 -> { // PujaDetailActivity
            activity as com.valmedor.activities.PujaDetailActivity
            // All four variant lists are emptied so that reloaded details are not mixed with
            // earlier ones.
            activity.variantIds.clear()
            activity.filteredVariants.clear()
            activity.variantItems.clear()
            activity.tempList.clear()
            activity.binding.srlPuja.isRefreshing = true
            activity.loadPujaDetails()
        }
        13 -> { // RecentSearchActivity
            val activity = activity as RecentSearchActivity
            if (activity.isNetworkAvailable()) {
                activity.pageNumber = 1
                activity.loadRecentSearches()
                // The spinner is stopped on both paths, online or not.
                activity.binding.searchSwipeLayout.isRefreshing = false
            } else {
                val title = activity.getString(R.string.no_internet_title)
                val desc = activity.getString(R.string.no_internet_desc)
                activity.showTitledMessageDialog(title, desc)
                activity.binding.searchSwipeLayout.isRefreshing = false
            }
        }
        else -> { // ReferralTransactionsActivity
            activity as ReferralTransactionsActivity
            // The spinner is cleared first, so the check below passes and every pull shows it
            // while loadTransactions runs.
            activity.binding.swipeRefresh.isRefreshing = false
            if (!activity.binding.swipeRefresh.isRefreshing) {
                activity.binding.swipeRefresh.isRefreshing = true
                activity.loadTransactions()
            }
        }
        }
    }

    /**
     * The Utils argument is ignored; this builds the caseId 1 (AskQuestionActivity) callback.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(utils: Utils, activity: AskQuestionActivity) : this(activity, 1)
}
