/*
 * Handles the keyboard search action for two search screens, chosen by editorActionType: 0 means
 * ActivitySearch and any other value means RecentSearchActivity. Both return false for other IME
 * actions and show a toast when the query is blank. For a non-blank query with a network, both
 * reset paging to page 1, clear the current results and notify the adapter before fetching.
 * Without a network they show a no-internet dialog instead. Every search action returns true and
 * is consumed, even when the query was empty.
 */
package com.valmedor.activities

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showTitledMessageDialog

/**
 * baseActivity is cast to the concrete screen on each search action, so it must match the type
 * number.
 */
class SearchEditorActionListener(private val baseActivity: BaseActivity, private val editorActionType: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (editorActionType) {
            0 -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val activitySearch = baseActivity as ActivitySearch
                    // Trimming makes a whitespace-only query count as empty.
                    if (TextUtils.isEmpty(activitySearch.binding.searchInput.text.toString().trim())) {
                        Toast.makeText(activitySearch, activitySearch.resources.getString(R.string.search_empty), Toast.LENGTH_SHORT).show()
                    } else if (isNetworkAvailable(activitySearch)) {
                        // Page, list, tracker and adapter are all reset before loading, so the new
                        // query starts from page 1 with an empty list on screen.
                        activitySearch.pageNumber = 1
                        activitySearch.searchItems.clear()
                        activitySearch.searchTracker.reset()
                        activitySearch.psyAdapter.notifyDataSetChanged()
                        activitySearch.loadSearchResults()
                    } else {
                        val noInternetTitle = activitySearch.getString(R.string.no_internet_title)
                        val noInternetDesc = activitySearch.getString(R.string.no_internet_desc)
                        showTitledMessageDialog(activitySearch, noInternetTitle, noInternetDesc)
                    }
                    // true is returned whether or not a search ran, so the IME action counts as
                    // handled.
                    true
                } else {
                    false
                }
            }
            else -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val recentSearchActivity = baseActivity as RecentSearchActivity
                    if (TextUtils.isEmpty(recentSearchActivity.binding.searchView.text.toString().trim())) {
                        Toast.makeText(recentSearchActivity, recentSearchActivity.resources.getString(R.string.search_empty), Toast.LENGTH_SHORT).show()
                    } else {
                        if (isNetworkAvailable(recentSearchActivity)) {
                            // The results area is hidden first, in both network branches.
                            recentSearchActivity.hideSearchResults()
                            recentSearchActivity.pageNumber = 1
                            recentSearchActivity.psyCardList.clear()
                            // Listeners tied to the previous cards are removed along with the list
                            // itself.
                            recentSearchActivity.psychicFirebaseUtil.removeAllListeners()
                            recentSearchActivity.psyAdapter.notifyDataSetChanged()
                            recentSearchActivity.binding.recyclerRecentSearch.visibility = View.VISIBLE
                            (recentSearchActivity.binding.recyclerRecentSearch.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                            recentSearchActivity.binding.recyclerRecentSearch.adapter = recentSearchActivity.psyAdapter
                            recentSearchActivity.fetchPsychicCards()
                            // The paging scroll listener is attached once, in RecentSearchActivity.onCreate.
                        } else {
                            // Even offline, the old results stay hidden behind the dialog.
                            recentSearchActivity.hideSearchResults()
                            val noInternetTitle = recentSearchActivity.getString(R.string.no_internet_title)
                            val noInternetDesc = recentSearchActivity.getString(R.string.no_internet_desc)
                            showTitledMessageDialog(recentSearchActivity, noInternetTitle, noInternetDesc)
                        }
                        // Focus is cleared and the keyboard is set to always hidden after either
                        // network outcome. An empty query returns earlier and leaves the keyboard
                        // as it was.
                        recentSearchActivity.binding.searchView.clearFocus()
                        recentSearchActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                    }
                    true
                } else {
                    false
                }
            }
        }
    }
}
