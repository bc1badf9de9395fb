/*
 * Zero-argument function whose index chooses its result for a GooglePayLauncherActivity: 0 builds
 * a GooglePayLauncherViewModel.Factory from the activity, and any other index returns
 * ErrorReporter.Companion.b for that activity.
 */
package googlepay.launcher

import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayLauncherViewModel
import com.stripe.android.payments.core.analytics.ErrorReporter

class GooglePayLauncherLambda(
    val activity: GooglePayLauncherActivity,
    val index: Int
) : Function0<Any> {
    override fun invoke(): Any {
        val activity = activity
        return when (index) {
            0 -> GooglePayLauncherViewModel.Factory(activity.d)
            else -> ErrorReporter.Companion.b(ErrorReporter.a_2, activity)
        }
    }
}
