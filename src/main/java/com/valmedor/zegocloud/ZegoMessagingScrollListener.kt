/*
 * Keeps the chat list's new-message indicator, statusText, in step with scrolling. When a scroll
 * settles with the last message fully visible, the indicator is hidden. During a mostly downward
 * scroll that reaches the end, scrollToLatestMessage refreshes the last item, scrolls to it and
 * hides the indicator. Both steps are posted through Utils.runOnUiThread.
 */
package com.valmedor.zegocloud

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.clevertap.android.sdk.Utils

class ZegoMessagingScrollListener(
    private val fragment: ZegoLiveSessionFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == fragment.messagingList.lastIndex) {
                Utils.runOnUiThread { hideScrollToBottomButton(fragment) }
            }
        }

    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (layoutManager != null) {
            // For example, dy 12 with dx 0 passes, while an upward scroll (negative dy) with dx 0
            // does not.
            if (dy > dx) {
                if (layoutManager.findLastCompletelyVisibleItemPosition() == fragment.messagingList.lastIndex)
                    Utils.runOnUiThread { scrollToLatestMessage(fragment) }
            }
        }
    }

    companion object {
        @JvmStatic
        fun scrollToLatestMessage(fragment: ZegoLiveSessionFragment) {
            fragment.messagingRecyclerviewAdapter?.notifyItemChanged(fragment.messagingList.lastIndex)
            // This uses binding.rvMessages without a null check, unlike dispatchBroadcastMessage.
            fragment.binding.rvMessages.scrollToPosition(fragment.messagingList.lastIndex)
            fragment.binding.statusText.visibility = View.GONE
        }

        @JvmStatic
        fun hideScrollToBottomButton(fragment: ZegoLiveSessionFragment) {
            fragment.binding.statusText.visibility = View.GONE
        }
    }
}
