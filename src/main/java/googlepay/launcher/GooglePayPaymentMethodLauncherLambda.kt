/*
 * Zero-argument function whose index chooses its result for a
 * GooglePayPaymentMethodLauncherActivity: 0 builds a
 * GooglePayPaymentMethodLauncherViewModel.Factory from the activity, and every other index returns
 * ErrorReporter.Companion.b applied to that activity.
 */
package googlepay.launcher

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherViewModel
import com.stripe.android.payments.core.analytics.ErrorReporter

class GooglePayPaymentMethodLauncherLambda(
    val activity: GooglePayPaymentMethodLauncherActivity,
    val index: Int
) : Function0<Any> {
    override fun invoke(): Any {
        val activity = activity
        return when (index) {
            0 -> GooglePayPaymentMethodLauncherViewModel.Factory(activity.d)
            else -> ErrorReporter.Companion.b(ErrorReporter.a_2, activity)
        }
    }
}
