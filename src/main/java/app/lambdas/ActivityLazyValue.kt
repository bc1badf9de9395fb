/*
 * Supplies a value from a Stripe3ds2TransactionActivity on demand, chosen by type: 0 returns
 * activity.d, 1 builds a new transaction layout binding, and any other value returns
 * activity.args.
 */
package app.lambdas

import androidx.fragment.app.FragmentContainerView
import com.stripe.android.R
import com.stripe.android.databinding.Stripe3ds2TransactionLayoutBinding
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity

class ActivityLazyValue(private val activity: Stripe3ds2TransactionActivity, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> activity.d
            1 -> {
                // The root of the inflated layout must be a FragmentContainerView, or the cast
                // below throws.
                val view = activity.layoutInflater
                    .inflate(R.layout.stripe_3ds2_transaction_layout, null, false)
                    ?: throw NullPointerException("rootView")
                Stripe3ds2TransactionLayoutBinding(view as FragmentContainerView)
            }
            else -> activity.args
        }
    }
}
