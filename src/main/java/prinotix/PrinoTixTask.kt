package prinotix

import androidx.room.InvalidationTracker
import androidx.room.RoomTrackingLiveData
import java.util.concurrent.Executor

/**
 * Task of a [RoomTrackingLiveData]: type 0 refreshes the value, any other type schedules
 * a refresh after an invalidation.
 */
class PrinoTixTask<T>(
    val liveData: RoomTrackingLiveData<T>,
    val currentTask: Int,
) : Runnable {
    override fun run() {
        when (currentTask) {
            0 -> {
                // Only the first run that flips this flag registers the weak observer, so later
                // runs never add a duplicate.
                if (
                    liveData.s.compareAndSet(
                        false,
                        true,
                    )
                ) {
                    val tracker = liveData.l.e
                    tracker.a(InvalidationTracker.WeakObserver(tracker, liveData.p))
                }

                var computed: Boolean
                do {
                    // Only one thread computes at a time; a thread that loses this race skips
                    // computing.
                    if (liveData.r.compareAndSet(false, true)) {
                        var value: T? = null
                        computed = false
                        try {
                            // as long as it is invalid, keep computing.
                            while (liveData.q.compareAndSet(true, false)) {
                                try {
                                    value = liveData.o.call()
                                    computed = true
                                } catch (e: Exception) {
                                    // Wrapping lets the failure escape the executor; the finally
                                    // block still releases the compute lock.
                                    throw RuntimeException(
                                        "Exception while computing database live data.", e,
                                    )
                                }
                            }
                            // Delivered only if a computation ran, so a null result is still
                            // posted, while a run that found nothing invalid posts nothing.
                            if (computed) {
                                @Suppress("UNCHECKED_CAST")
                                liveData.j(value as T)
                            }
                        } finally {
                            // release compute lock
                            liveData.r.set(false)
                        }
                    } else {
                        // A lost race counts as no computation, which ends the loop.
                        computed = false
                    }
                    // check invalid after releasing compute lock to avoid the following scenario.
                    // Thread A runs compute()
                    // Thread A checks invalidation, it is false
                    // Main thread sets invalid to true
                    // Thread B runs, fails to acquire compute lock and skips
                    // Thread A releases compute lock
                    // We've left invalid in set state. The check below recovers.
                } while (computed && liveData.q.get())
            }
            else -> {
                // Any type other than 0 lands here.
                val hasActiveObservers = liveData.c > 0
                // Only the change from valid to invalid schedules a refresh, so repeated
                // invalidations queue one task. The flag is set even without active observers, but
                // then nothing is scheduled.
                if (liveData.q.compareAndSet(false, true) && hasActiveObservers) {
                    // A missing executor throws the same exception a lateinit access would.
                    val executor: Executor =
                        if (liveData.n) {
                            liveData.l.c
                                ?: throw UninitializedPropertyAccessException(
                                    "lateinit property internalTransactionExecutor has not been initialized",
                                )
                        } else {
                            liveData.l.b
                                ?: throw UninitializedPropertyAccessException(
                                    "lateinit property internalQueryExecutor has not been initialized",
                                )
                        }
                    executor.execute(liveData.t)
                }
            }
        }
    }
}
