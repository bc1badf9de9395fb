package com.valmedor.activities

import android.view.MenuItem
import android.widget.PopupMenu
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils

/**
 * The menu of one review on the reviews screen: report the review, or block it and drop the row.
 * Without a signed-in user either item opens the login screen instead.
 */
class ReviewMenuItemClickListener(
    private val activity: ReviewActivity,
    private val reviewId: Int?,
    private val position: Int
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (activity.userInfo == null) {
            activity.startActivity(TarotUtils.getLoginIntent(activity))
        } else {
            if (item.itemId == R.id.report_review) {
                activity.postReportReview(false, activity.psyId, reviewId ?: 0)
            }
            if (item.itemId == R.id.block_review) {
                // A missing reviewId is sent as 0.
                activity.postBlockReview(activity.psyId, reviewId ?: 0, 0)
                activity.reviews.removeAt(position)
                activity.adapter.notifyItemRemoved(position)
            }
        }
        return true
    }
}
