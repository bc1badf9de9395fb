/*
 * Zero-argument supplier for CvcRecollectionActivity whose result depends on kind: 0 reads the
 * launch args, 1 builds the view model factory, and any other value sends a back-press action.
 */
package app.payment

import androidx.core.os.BundleCompat
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionContract
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionViewAction
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionViewModel

class CvcRecollectionSupplier(
    val activity: CvcRecollectionActivity,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Throws IllegalStateException when the intent has no extras or has no Args under
        // "extra_activity_args".
        0 -> activity.intent.extras?.let {
            BundleCompat.getParcelable(it, "extra_activity_args", CvcRecollectionContract.Args::class.java)
        } ?: throw IllegalStateException("Cannot start CVC Recollection flow without args")

        // activity.b.value must be CvcRecollectionContract.Args, or the cast throws.
        1 -> CvcRecollectionViewModel.Factory(activity.b.value as CvcRecollectionContract.Args)

        else -> {
            (activity.c.value as CvcRecollectionViewModel).c(CvcRecollectionViewAction.OnBackPressed)
            Unit
        }
    }

}
