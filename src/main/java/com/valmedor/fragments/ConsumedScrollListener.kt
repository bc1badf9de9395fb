package com.valmedor.fragments

import androidx.recyclerview.widget.RecyclerView
import com.valmedor.util.NpaLinearLayoutManager

internal class ConsumedScrollListener(val fragment: ConsumedFragment) :
    RecyclerView.OnScrollListener() {
    // Requests the next page once the list is scrolled down to its last item.
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as NpaLinearLayoutManager?
        if (!fragment.isLoading && dy > dx && fragment.page < fragment.totalPages) {
            // Triggers only when c1() equals the last index of deals, for example 9 after one page
            // of ten.
            if (layoutManager != null && layoutManager.findLastVisibleItemPosition() == fragment.deals.size - 1) {
                // page must be incremented before loadDeals, which sends it; consumedDealObserver
                // clears isLoading again on a 200 response or a failed (null) one.
                fragment.page++
                fragment.loadDeals()
                fragment.isLoading = true
            }
        }
    }
}
