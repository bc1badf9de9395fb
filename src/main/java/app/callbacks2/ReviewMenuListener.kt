/*
 * Handles the review popup menu. A logged-out user is sent to login for any item. For a logged-in
 * user, the report_review item posts a report for reviewId. Every item click is reported as
 * handled.
 */
package app.callbacks2

import android.view.MenuItem
import android.widget.PopupMenu
import com.valmedor.fragments.Dashboard
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils

class ReviewMenuListener(
    private val dashboard: Dashboard,
    private val reviewId: Int?,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val instance: Dashboard = this.dashboard
        if (instance.activityInstance.userInfo == null) {
            instance.startActivity(TarotUtils.getLoginIntent(instance.requireActivity()))
        } else if (item.getItemId() == R.id.report_review) {
            instance.activityInstance.postReportReview(true, 0, this.reviewId!!)
        }
        return true
    }
}
