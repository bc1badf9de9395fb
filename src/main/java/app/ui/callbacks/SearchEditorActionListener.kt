/*
 * Handles the keyboard search action for two search screens, chosen by the code fixed at
 * construction: 0 casts the activity to PujaSearchActivtiy, any other code to GemsSearchActivity.
 * On IME_ACTION_SEARCH with non-blank text it resets paging to page 1, clears the loaded list and
 * starts a new search when the network is available, or shows a no-internet dialog otherwise. It
 * returns true only for the search action, so other editor actions keep their default handling.
 */
package app.ui.callbacks

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import com.valmedor.activities.BaseActivity
import com.valmedor.puja.PujaSearchActivtiy
import com.valmedor.remedies.GemsSearchActivity
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showTitledMessageDialog

class SearchEditorActionListener(
    val activity: BaseActivity,
    val action: Int
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        when (action) {
            0 -> {
                var handled = false
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handled = true
                    val common = activity as PujaSearchActivtiy
                    with(common.binding) {
                        // Whitespace-only input counts as empty and only shows a toast; the
                        // recent-search views stay visible, and focus and keyboard are left as
                        // they are.
                        if(TextUtils.isEmpty(searchInput.text.toString().trim())){
                            Toast.makeText(
                                common,
                                common.resources.getString(R.string.search_empty),
                                Toast.LENGTH_SHORT
                            ).show()
                        }else {
                            recentSearchLayout.visibility = View.GONE
                            recentSearchHeader.visibility = View.GONE
                            if (common.isNetworkAvailable()) {
                                // The page goes back to 1 and pujaList is emptied before
                                // searchPujas, so the new query starts from an empty list.
                                common.page = 1
                                common.pujaList.clear()
                                common.searchPujas()
                            } else {
                                val noInternetTitle =
                                    common.getString(R.string.no_internet_title)
                                val messageDesc =
                                    common.getString(R.string.no_internet_desc)
                                common.showTitledMessageDialog(
                                    noInternetTitle,
                                    messageDesc
                                )
                            }
                            // Focus is cleared and the keyboard hidden after every non-empty
                            // search, including one stopped by the missing network.
                            searchInput.clearFocus()
                            common.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                        }
                    }

                }
                return handled
            }
            else -> {
                var handled = false
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handled = true
                    val activity = activity as GemsSearchActivity
                    val binding = activity.binding

                    // Unlike the puja branch, empty input here shows no toast, and focus and
                    // keyboard are cleared whether or not a search ran.
                    if(!TextUtils.isEmpty(binding.searchInput.text.toString().trim())){
                        if (activity.isNetworkAvailable()) {
                            // hideSearchViews runs on both network outcomes, so the search views
                            // are hidden even when only the dialog follows.
                            activity.hideSearchViews()
                            activity.page = 1
                            activity.productList.clear()
                            activity.loadMoreData()
                        } else {
                            activity.hideSearchViews()
                            val noInternetTitle =
                                activity.getString(R.string.no_internet_title)
                            val messageDesc =
                                activity.getString(R.string.no_internet_desc)
                            activity.showTitledMessageDialog(
                                noInternetTitle,
                                messageDesc
                            )
                        }
                    }

                    binding.searchInput.clearFocus()
                    activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                }
                return handled
            }
        }
    }
}
