/*
 * Handles the dashboard review popup's item clicks: a sign-in check runs first, then only the
 * report item sends a request, whose reply goes to DashboardCallbacks and whose failures go to
 * ErrorHandler(12).
 */
package menus

import android.view.MenuItem
import android.widget.PopupMenu
import app.callbacks2.DashboardCallbacks
import app.instrument.ErrorHandler
import com.valmedor.fragments.Dashboard
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.valmedor.models.ReviewReportRequest
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.webretroservice.ApiClient
import com.valmedor.valmedor.webretroservice.RetroService
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * The testimonial popup menu of the dashboard (popup_menu): "report review" reports the review
 * [reviewId] for a signed-in user (the result goes to DashboardCallbacks); a signed-out user is
 * sent to login instead.
 */
class ReviewMenuClickListener(
    private val dashboard: Dashboard,
    private val reviewId: Int?
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val context = dashboard.requireContext()
        // The sign-in check runs before the item id is read, so tapping any item while signed out
        // opens login.
        if (!AppPref.getBooleanPref(context, "is_logged_in")) {
            val loginIntent = TarotUtils.getLoginIntent(context)
            loginIntent.putExtra("ENUMVALUE", 0)
            dashboard.startActivity(loginIntent)
            return false
        }
        if (item.itemId == R.id.report_review) {
            // A null reviewId puts a null id into the request rather than skipping the call.
            val call = ApiClient.createCoreService(context).reportReview(ReviewReportRequest(reviewId?.toString(), "1"))
            // The cast needs the fragment's context to be a Hilt FragmentContextWrapper; any other
            // context throws ClassCastException here.
            RetroService.enqueueWithFragmentContext(
                dashboard.context as ViewComponentManager.FragmentContextWrapper,
                call, DashboardCallbacks(dashboard), ErrorHandler(12)
            )
        }
        // Every path returns false, so the click is never reported as consumed.
        return false
    }
}
