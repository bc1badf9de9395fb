/*
 * Supplier for PollingActivity chosen by kind: 0 reads the launch args, 1 turns C0() values into
 * PollingViewModel.Args, and any other value returns activity.c.
 */
package app.paymentui

import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingContract
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingViewModel
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PollingArgsProvider(
    val activity: PollingActivity,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // requireNotNull throws IllegalArgumentException when "extra_args" is absent.
        0 -> requireNotNull(activity.intent.getParcelableExtra<PollingContract.Args>("extra_args"))

        // c and d are read as seconds, so a value of 300 becomes a 300-second Duration.
        1 -> PollingViewModel.Args(
            activity.C0().a_2,
            activity.C0().c.toDuration(DurationUnit.SECONDS),
            activity.C0().d.toDuration(DurationUnit.SECONDS),
            activity.C0().e,
            activity.C0().f,
        )

        else -> {
            activity.c
        }
    }

}
