/*
 * Suspends until the constraint tracker reports that a work spec's constraints are not met, then
 * returns the reason carried by that state.
 */
package androidx.work.impl.workers

import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

private val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")

const val a = 0

suspend fun awaitConstraintsNotMet(tracker: WorkConstraintsTracker, workSpec: WorkSpec): Int {
    // Logger.get() is called for every emitted state. first() stops collecting at the first
    // ConstraintsNotMet, and it throws if the flow ends before one appears.
    return tracker.track(workSpec).onEach {
        Logger.get()
    }.filterIsInstance<ConstraintsState.ConstraintsNotMet>().first().reason
}
