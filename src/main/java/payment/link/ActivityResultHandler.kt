/*
 * One activity-result callback serves two uses, chosen by index, and target and extra are cast
 * differently for each. For index 0 the result is a LinkActivityResult and target is a
 * LinkPaymentLauncher. The handler reports the outcome as a Link analytics event and, on success
 * only, records in shared preferences that Link has been used. Only after both steps does it hand
 * the result on to extra, which it invokes as a callback. Any other index treats target as a
 * StripeBrowserLauncherActivity and passes extra, cast to PaymentBrowserAuthContract.Args, to its
 * C0 method.
 */
package payment.link

import android.content.SharedPreferences
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.edit
import com.stripe.android.auth.PaymentBrowserAuthContract
import com.stripe.android.core.exception.ExceptionUtilsKt
import com.stripe.android.link.LinkActivityResult
import com.stripe.android.link.LinkPaymentLauncher
import com.stripe.android.link.analytics.DefaultLinkAnalyticsHelper
import com.stripe.android.link.analytics.DefaultLinkEventsReporter
import com.stripe.android.link.analytics.LinkEvent
import com.stripe.android.payments.StripeBrowserLauncherActivity

class ActivityResultHandler(
    val index: Int,
    val target: Any,
    val extra: Any
) : ActivityResultCallback<Any> {
    /**
     * The casts follow index, so a handler built with a target or extra that does not match its
     * index fails with a ClassCastException when the first result arrives.
     */
    override fun onActivityResult(result: Any) {
        when (index) {
            0 -> {
                val activityResult = result as LinkActivityResult
                // The cast requires launcher.c to be a DefaultLinkAnalyticsHelper, and the
                // reporter taken from it must be a DefaultLinkEventsReporter.
                val launcher = target as LinkPaymentLauncher
                val analyticsHelper = launcher.c as DefaultLinkAnalyticsHelper
                val eventsReporter = analyticsHelper.a

                // Report how the Link popup ended
                when (activityResult) {
                    is LinkActivityResult.Canceled -> when (activityResult.a) {
                        // Back press and logout each log their own cancel event, while
                        // PayAnotherWay is a cancel that logs nothing.
                        LinkActivityResult.Canceled.Reason.BackPressed ->
                            (eventsReporter as DefaultLinkEventsReporter).a(LinkEvent.PopupCancel.a, null)
                        LinkActivityResult.Canceled.Reason.LoggedOut ->
                            (eventsReporter as DefaultLinkEventsReporter).a(LinkEvent.PopupLogout.a, null)
                        LinkActivityResult.Canceled.Reason.PayAnotherWay -> Unit
                        else -> throw NoWhenBranchMatchedException()
                    }
                    is LinkActivityResult.PaymentMethodObtained, LinkActivityResult.Completed.a ->
                        (eventsReporter as DefaultLinkEventsReporter).a(LinkEvent.PopupSuccess.a, null)
                    is LinkActivityResult.Failed -> {
                        val reporter = eventsReporter as DefaultLinkEventsReporter
                        val error = activityResult.a
                        // The failure event carries a single error_message entry, built from the
                        // error by ExceptionUtilsKt.a.
                        reporter.a(
                            LinkEvent.PopupError.a,
                            androidx.concurrent.futures.a.y("error_message", ExceptionUtilsKt.a(error))
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                // Only a successful result marks Link as used
                when (activityResult) {
                    is LinkActivityResult.PaymentMethodObtained, LinkActivityResult.Completed.a ->
                        (launcher.b.a.value as SharedPreferences)
                            .edit { putBoolean("has_used_link", true) }
                    is LinkActivityResult.Canceled, is LinkActivityResult.Failed -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }

                (extra as com.stripe.android.paymentelement.confirmation.a)(activityResult)
            }
            else -> {
                val activityResult = result as ActivityResult
                (target as StripeBrowserLauncherActivity).C0(
                    extra as PaymentBrowserAuthContract.Args
                )
            }
        }
    }
}
