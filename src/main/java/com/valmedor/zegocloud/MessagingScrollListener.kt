package com.valmedor.zegocloud

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView.OnScrollListener] that tracks scroll position in the chat messages list
 * and manages the "new messages" indicator.
 *
 * Two actions are available as companion helpers:
 * - [scrollToLatestMessage] — scrolls to the last message and hides the new-message indicator
 * - [hideNewMessageIndicator] — hides the new-message indicator without scrolling
 *
 * When [LinearLayoutManager.d1] equals the last index of [JoinChannelActivity.messagingList]
 * the user is at the bottom and the new-message indicator is dismissed.
 *
 * @param activity the live screen instance.
 */
class MessagingScrollListener(private val activity: JoinChannelActivity) : RecyclerView.OnScrollListener() {

    companion object {
        /**
         * Called when the user asks for the latest messages. The last item is refreshed before the
         * list jumps to it.
         */
        fun scrollToLatestMessage(activity: JoinChannelActivity) {
            if (activity.messagingRecyclerviewAdapter != null) {
                activity.messagingRecyclerviewAdapter?.notifyItemChanged(activity.messagingList.lastIndex)
            }
            activity.binding.messagingRecyclerView.scrollToPosition(activity.messagingList.lastIndex)
            activity.binding.newMessageIndicator.setVisibility(View.GONE)
        }

        fun hideNewMessageIndicator(activity: JoinChannelActivity) {
            activity.binding.newMessageIndicator.setVisibility(View.GONE)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // If newState state on RecyclerView is in idle state, we check if user reaches to the bottom
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
            if (linearLayoutManager != null) {
                // If user reach the bottom, hide the new message indicator
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == activity.messagingList.lastIndex) {
                    // runOnUiThread runs the hide immediately when already on the main thread,
                    // which is the case for scroll callbacks.
                    activity.runOnUiThread { hideNewMessageIndicator(activity) }
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // When the scroll reaches the last item, scroll to it and hide the new message indicator
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (linearLayoutManager != null) {
            // Only a scroll that moves more vertically than horizontally is checked. For this
            // vertical list dx is 0, so dy = 12 (toward newer items) qualifies and an upward
            // scroll (dy < 0) does not.
            if (dy > dx) {
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == activity.messagingList.lastIndex) {
                    activity.runOnUiThread { scrollToLatestMessage(activity) }
                }
            }
        }
    }
}
