/*
 * Merges loaded puja pages into AstroRemedyFrag's list for the tab fixed at construction. Tab 0
 * expects a GetPujaResponse and fills groupItems; any other tab expects a
 * GetPujaDetailListResponseModel and fills vipItems. Each delivery first clears loadingMore and
 * hides the loading view, so a further page can be requested. A non-empty page is appended and the
 * adapter refreshed, while an empty or null delivery shows the empty state only if nothing has
 * been loaded yet.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import com.valmedor.model.response.GetPujaDetailListResponseModel
import com.valmedor.model.response.GetPujaResponse
import com.valmedor.puja.AstroRemedyFrag

class AstroRemedyObserver(
    val fragment: AstroRemedyFrag,
    val selectedTab: Int
) : Observer<Any?> {
    override fun onChanged(
        value: Any?
    ) {
        when (selectedTab) {
            0 -> {
                val response = value as GetPujaResponse?
                fragment.loadingMore = false
                fragment.hideLoading()
                // A null response and an empty page end the same way: items already shown stay
                // visible, and the empty state appears only when groupItems is empty.
                if (response != null) {
                    if (response.modelList.items.isNotEmpty()) {
                        fragment.showEmptyState(false)
                        fragment.groupTotalPages++
                        fragment.groupCurrentPage = response.modelList.totalPages
                        fragment.groupItems.addAll(response.modelList.items)
                        // Each purchased id marks only the first matching item across all
                        // accumulated groupItems, not just this page; ids with no match are
                        // skipped.
                        if (!response.purchasedListId.isNullOrEmpty()) {
                            response.purchasedListId?.forEach { purchasedId ->
                                fragment.groupItems.firstOrNull {
                                    it.id == purchasedId
                                }?.markPurchased()
                            }
                        }
                        fragment.remedyAdapter?.notifyDataSetChanged()
                    } else {
                        if (fragment.groupItems.isEmpty()) {
                            fragment.showEmptyState(true)
                        }
                    }
                } else {
                    if (fragment.groupItems.isEmpty()) {
                        fragment.showEmptyState(true)
                    }
                }
            }
            else -> {
                val model = value as GetPujaDetailListResponseModel?
                fragment.loadingMore = false
                fragment.hideLoading()
                if (model != null) {
                    if (model.items.isNotEmpty()) {
                        fragment.showEmptyState(false)
                        fragment.vipTotalPages++
                        fragment.vipCurrentPage = model.totalPages
                        // Items are appended, not replaced; AstroRemedyClickHandler clears
                        // vipItems when a fresh load is wanted.
                        fragment.vipItems.addAll(model.items)
                        fragment.individualPujaAdapter?.notifyDataSetChanged()
                    } else {
                        if (fragment.vipItems.isEmpty()) {
                            fragment.showEmptyState(true)
                        }
                    }
                } else {
                    if (fragment.vipItems.isEmpty()) {
                        fragment.showEmptyState(true)
                    }
                }
            }
        }
    }
}
