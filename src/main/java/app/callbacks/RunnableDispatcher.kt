/*
 * Runs short UI actions that were posted as Runnables, such as cancelling a job, starting a list
 * refresh, showing a please-wait progress dialog or scrolling a view back to the top. The caller
 * picks the action with a numeric caseId and passes the object to act on.
 */
package app.callbacks

import android.os.Trace
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.valmedor.fragments.LiveAstrologersFrag
import com.valmedor.calrolix.kundlifragments.PanchangJanamCalrolixFrag
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.paymentdata.StripePaymentGatwayActivity
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.tarotutil.passkey.LoginApiHelper
import com.valmedor.valmedor.tarotutil.passkey.PickAccountActivityResultHandler
import com.valmedor.tormedor.fragment.SunriseChartFrag


import kotlinx.coroutines.Job

/** Runs one of several posted tasks on [target], chosen by [caseId]. */
class RunnableDispatcher(
    val target: Any?,
    val caseId: Int
) : Runnable {
    override fun run() {
        // Each caseId fixes both the type target is cast to and the action. A target of another
        // type throws ClassCastException.
        when (caseId) {
            3 -> {
                // Casting to a nullable Job lets a null target through, in which case nothing is
                // cancelled.
                target as Job?
                target?.cancel(null)
            }
            6 -> {
                target as LiveAstrologersFrag
                // The refresh indicator is switched on before refreshList runs, so it is already
                // showing while the list reloads.
                target.binding.swipeRefreshLiveAstroList.isRefreshing = true
                target.refreshList()
            }
            7 -> {
                target as StripePaymentGatwayActivity
                TarotUtils.showProgressDialog(target,target.getString(R.string.please_wait))
            }
            15 ->  {
                target as LoginApiHelper
                // Cases 15 and 16 show the same dialog, but through the helper's mActivity rather
                // than the target itself, since the target is not an activity.
                TarotUtils.showProgress(target.mActivity, target.mActivity.resources.getString(R.string.please_wait))
            }
            16 -> {
                target as PickAccountActivityResultHandler
                TarotUtils.showProgress(target.mActivity, target.mActivity.resources.getString(R.string.please_wait))
            }
            22 -> {
                target as SunriseChartFrag
                // Both calls go through nullable bindings, so a fragment whose binding is null is
                // left untouched.
                target.binding?.scrollContainer?.scrollTo(0,0)
                target.binding?.scrollContainer?.smoothScrollBy(0,0)
            }
            23 -> {
                target as ScrollView
                target.scrollTo(0, 0)
            }
            24 -> {
                target as NestedScrollView
                target.scrollTo(0, 0)
            }
            25 -> {
                target as PanchangJanamCalrolixFrag
                // findViewById returns null when the inflated layout has no scroll_nsv view, and
                // both scroll calls are then skipped.
                val scrollView = target.binding.root.findViewById<NestedScrollView>(R.id.scroll_nsv)
                scrollView?.scrollTo(0, 0)
                // Any caseId not matched above, including a null target for those cases, falls
                // through and does nothing.
                scrollView?.smoothScrollTo(0, 0)
            }
        }
    }
}
