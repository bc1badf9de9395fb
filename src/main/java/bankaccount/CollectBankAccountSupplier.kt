/*
 * Supplies lazily evaluated values for CollectBankAccountActivity, chosen by kind. Kind 0 reads
 * the launch Args from the intent, kind 1 builds a view-model Factory that fetches those Args
 * through kind 0, and any other kind returns activity.b's value or throws.
 */
package bankaccount

import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountViewModel

class CollectBankAccountSupplier(
    val activity: CollectBankAccountActivity,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> activity.intent.getParcelableExtra<CollectBankAccountContract.Args>(
            "com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract.extra_args"
        )

        1 -> CollectBankAccountViewModel.Factory {
            // The intent is read only when the factory calls this lambda. A missing extra makes
            // the non-null cast throw.
            CollectBankAccountSupplier(activity, 2)
                .invoke() as CollectBankAccountContract.Args
        }

        else -> activity.b.value
            ?: throw IllegalArgumentException("Required value was null.")
    }
}
