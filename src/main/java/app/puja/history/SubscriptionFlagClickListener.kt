/*
 * Forwards a view click to the adapter's subscriptionClickCallback along with the bound model,
 * passing false for mode 0 and true for any other mode.
 */
package app.puja.history

import android.view.View
import com.valmedor.adapter.ManageSubscriptionAdapter
import com.valmedor.model.response.SubscriptionViewModel

class SubscriptionFlagClickListener(
    val adapter: ManageSubscriptionAdapter,
    val model: SubscriptionViewModel,
    val mode: Int,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        when (mode) {
            0 -> {
                adapter.subscriptionClickCallback.invoke(model, false)
            }
            else -> {
                adapter.subscriptionClickCallback.invoke(model, true)
            }
        }
    }
}
