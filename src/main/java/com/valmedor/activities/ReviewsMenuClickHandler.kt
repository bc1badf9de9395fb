/*
 * Shows the reviews popup menu anchored to the tapped review's image. Clicks on its items go to
 * ReviewMenuClickListener, which receives the expert id, the review id and the list position.
 */
package com.valmedor.activities

import android.widget.PopupMenu
import androidx.appcompat.widget.AppCompatImageView
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.ReviewsItemClickListener
import kotlin.jvm.internal.Ref

class ReviewsMenuClickHandler(
    private val activity: PsyDetailActivity
) : ReviewsItemClickListener {

    override fun onMenuClick(position: Int, reviewId: Int?, imgPopup: AppCompatImageView) {
        // The id stays 0 when both fallbackItems and expertItems are null; fallbackItems wins when
        // both are set.
        val eid = Ref.IntRef()
        activity.fallbackItems?.let {
            eid.element = it.eid
        } ?: activity.expertItems?.let {
            eid.element = it.eid
        }

        val popup = PopupMenu(activity, imgPopup)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.pop_up_menu_reviews, popup.menu)

        popup.setOnMenuItemClickListener(
            ReviewMenuClickListener(activity, eid, reviewId, position)
        )

        popup.show()
    }
}
