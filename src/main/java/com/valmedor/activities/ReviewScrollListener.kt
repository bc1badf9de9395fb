package com.valmedor.activities

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ReviewScrollListener(private val activity: PsyDetailActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val llm: LinearLayoutManager? = recyclerView.layoutManager as LinearLayoutManager?
        // Set the flag once the last item of the list has been reached
        if (!activity.isOnline && llm != null) {
            // Compares against the last index of giftList, so an empty list gives -1. Nothing here
            // clears the flag once set.
            if (llm.c1() == activity.giftList.size - 1) {
                activity.isOnline = true
            }
        }
    }
}
