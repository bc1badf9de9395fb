/*
 * Runnable that finishes deferred UI work on a report activity: kind 0 hides the progress layout
 * and builds the prediction list, while kind 1 and every other value scroll a timeline's scroll
 * view fully to the bottom.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity

import android.view.View
import com.valmedor.valmedor.ParentAdActivity

/** Deferred UI work for several activities; [kind] selects the activity. */
class ActivityDeferredTask(val activity: ParentAdActivity, val kind: Int) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (activity as PersonalizedPredActivity).progressLayout!!.setVisibility(View.GONE)
                activity.setupRecyclerView()
            }

            1 -> (activity as PlanTimelineActivity).scrollView.fullScroll(View.FOCUS_DOWN)
            else -> (activity as PredictionsTimelineActivity).scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }
}
