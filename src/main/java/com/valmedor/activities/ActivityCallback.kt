package com.valmedor.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.ui.MessagesOptimizedAdapter
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showTitledMessageDialog

/**
 * Callback shared by several activities; [caseId] selects which activity's behaviour runs.
 */
class ActivityCallback(
    val activity: AppCompatActivity,
    val caseId: Int,
) : SwipeRefreshLayout.OnRefreshListener,
    OnUserEarnedRewardListener,
    TabLayoutMediator.TabConfigurationStrategy {

    // The AsyncCompleteListener part (cases 1, 9 and the default: AskQuestionActivity, and the
    // profile-image load of another version of the audio/video call screens) and the
    // UserOnlineObserver part (CallRequestPlacedActivity) are not kept: those screens, or the
    // members these branches used, are not in the tree, and nothing creates this class for them.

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
     * Unknown caseIds do nothing.
     */
    override fun onRefresh() {
        when (caseId) {
        // Case 0 (ActivitySearch), case 10 (the message list of another version of
        // PsyMessagesActivity) and the former default (ReferralTransactionsActivity) are not kept:
        // those screens or members are not in the tree.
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
        12 -> { // PujaDetailActivity
            activity as com.valmedor.activities.PujaDetailActivity
            // All four variant lists are emptied so that reloaded details are not mixed with
            // earlier ones.
            activity.variantIds.clear()
            activity.filteredVariants.clear()
            activity.variantItems.clear()
            activity.tempList.clear()
            activity.binding.srlPuja.isRefreshing = true
            activity.loadPujaData()
        }
        13 -> { // RecentSearchActivity
            val activity = activity as RecentSearchActivity
            if (activity.isNetworkAvailable()) {
                activity.pageNumber = 1
                activity.fetchPsychicCards()
                // The spinner is stopped on both paths, online or not.
                activity.binding.searchSwipeLayout.isRefreshing = false
            } else {
                val title = activity.getString(R.string.no_internet_title)
                val desc = activity.getString(R.string.no_internet_desc)
                showTitledMessageDialog(activity, title, desc)
                activity.binding.searchSwipeLayout.isRefreshing = false
            }
        }
        else -> {
            // No other screen refreshes through this class.
        }
        }
    }
}
