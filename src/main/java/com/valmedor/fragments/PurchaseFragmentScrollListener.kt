package com.valmedor.fragments

import androidx.recyclerview.widget.RecyclerView
import com.valmedor.util.NpaLinearLayoutManager

class PurchaseFragmentScrollListener(private val fragment: PurchaseFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        //Get layout manager to track scroll position
        val linearLayoutManager = recyclerView.layoutManager as NpaLinearLayoutManager?

        //Load the next page once the last loaded item is visible
        if (!fragment.isLoading && dy > dx && fragment.page < fragment.maxPage
            && linearLayoutManager != null
            && linearLayoutManager.findLastVisibleItemPosition() == fragment.purchasedDeals.size - 1) {
            // Both values are set before the request, so repeated scroll events can't trigger it
            // twice.
            fragment.page++
            fragment.isLoading = true
            fragment.loadPurchasedDeals()
        }
    }
}
