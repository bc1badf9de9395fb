/*
 * Handles a review row's popup menu in PsyDetailActivity. A logged-out user is sent to login
 * whatever item was picked. Otherwise the review is reported or blocked. It always returns true,
 * so every click counts as handled.
 */
package com.valmedor.activities

import android.view.MenuItem
import android.widget.PopupMenu

import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils

import kotlin.jvm.internal.Ref

class ReviewMenuClickListener(private val activity: PsyDetailActivity
                              , private val positionRef: Ref.IntRef
                              , private val reviewId: Int?
                              , private val position: Int): PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val defaultStatus = 0

        if (activity.userInfo == null)
            activity.startActivity(TarotUtils.getLoginIntent(activity))
        else {

            when (item.itemId) {
                // positionRef is read at click time, so it can differ from position, which is
                // fixed when the listener is built.
                R.id.report_review -> activity.postReportReview(false, positionRef.element, reviewId ?: 0)
            }

            if (item.itemId == R.id.block_review) {
                // A null reviewId falls back to 0, and the same 0 is passed as the last argument.
                activity.postBlockReview(positionRef.element, reviewId ?: defaultStatus, defaultStatus)
                // The row is dropped from giftList and the adapter is told, right after the block
                // call returns.
                activity.giftList.removeAt(position)
                activity.reviewsAdapter.notifyItemRemoved(position)
            }
        }

        return true
    }
}
