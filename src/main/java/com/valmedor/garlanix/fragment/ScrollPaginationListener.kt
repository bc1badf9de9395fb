package com.valmedor.garlanix.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.util.isNetworkAvailable

class ScrollPaginationListener(private val fragment: GarlaNixHistoryFrag) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A page is requested only when no load is pending and the vertical delta exceeds the
        // horizontal one.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (!fragment.isLoading && dy > dx) {
            // The last visible row must be the last loaded session, and a null layout manager
            // never triggers paging.
            if (layoutManager != null && layoutManager.findLastVisibleItemPosition() == fragment.sessions.size - 1) {
                if (!fragment.reachedEnd) {
                    // For example, with totalPages 3, page goes from 1 to 2 to 3 and then stops.
                    // isLoading is set first to block repeated scroll events. Offline, nothing
                    // is requested and the page stays, so a later scroll asks for it again.
                    if (fragment.page < fragment.totalPages && isNetworkAvailable(fragment.activityInstance)) {
                        fragment.isLoading = true
                        fragment.page++
                        fragment.fetchHistory()
                    }
                }
            }
        }
    }
}
