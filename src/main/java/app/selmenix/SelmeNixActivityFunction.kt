/*
 * Returns a value or performs an action for a Stripe CustomerSheetActivity, chosen by taskId: the
 * launch args, a view model factory, the result of c, or a back-press or dismiss action passed to
 * D0().k, which returns Unit.
 */
package app.selmenix

import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.customersheet.CustomerSheetContract
import com.stripe.android.customersheet.CustomerSheetViewAction
import com.stripe.android.customersheet.CustomerSheetViewModel

class SelmeNixActivityFunction(
    private val activity: CustomerSheetActivity,
    private val taskId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (taskId) {
            // Yields null when the intent has no args extra.
            0 -> activity.intent.getParcelableExtra<CustomerSheetContract.Args>("args")
            // The !! throws NullPointerException if b.value is null.
            1 -> CustomerSheetViewModel.Factory(activity.b.value!!)
            2 -> activity.c.invoke()
            3 -> {
                activity.D0().k(CustomerSheetViewAction.OnBackPressed)
                Unit
            }
            else -> {
                activity.D0().k(CustomerSheetViewAction.OnDismissed)
                Unit
            }
        }
    }
}
