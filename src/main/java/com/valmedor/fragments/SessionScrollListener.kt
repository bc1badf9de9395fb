/*
 * Starts the next page load when dy exceeds dx, no load is pending, and the last visible position
 * is the last index of callSessions; it fetches readings, or audio history in audio mode until
 * audioHistoryLoaded.
 */
package com.valmedor.fragments

import androidx.recyclerview.widget.RecyclerView
import com.valmedor.util.NpaLinearLayoutManager

class SessionScrollListener(private val fragment: CallSessionFragment): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as NpaLinearLayoutManager?
        if (!fragment.loading && dy > dx){
            // Load the next page once the last item is reached
            if (layoutManager != null && layoutManager.findLastVisibleItemPosition() == fragment.callSessions.size - 1) {
                // Example: page 1 with ten readings and item 9 visible makes page 2 and runs
                // fetchCallReading; once audio history is loaded, audio mode changes nothing.
                if (!fragment.audioHistoryMode || !fragment.audioHistoryLoaded) fragment.page = fragment.page + 1
                if(!fragment.audioHistoryMode){
                    fragment.fetchCallReading()
                    fragment.loading = true
                } else if(!fragment.audioHistoryLoaded) {
                    fragment.fetchAudioHistory()
                    fragment.loading = true
                }
            }
        }
    }
}
