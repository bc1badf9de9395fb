/*
 * Maps an integer kind to a customer analytics event and, whenever invoked, builds the request
 * through repository.h.c with the stored product usage tokens and passes it to repository.t. The
 * Result argument is never read, so success and failure are reported alike.
 */
package analytics

import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.networking.StripeApiRepository

/**
 * Result callback that fires a Stripe analytics request for a customer call,
 * chosen by kind, with the given product usage tokens.
 */
class ProductUsageCallback(
    private val repository: StripeApiRepository,
    private val productUsageTokens: Set<String>,
    private val kind: Int
) : (Result<*>) -> Unit {

    override fun invoke(result: Result<*>) {
        // Kinds 0 and 1 both select CustomerDetachPaymentMethod and 2 selects CustomerRetrieve.
        // Any other value, negative ones included, falls to CustomerRetrievePaymentMethods.
        when (kind) {
            0 -> {
                repository.t(
                    repository.h.c(
                        PaymentAnalyticsEvent.CustomerDetachPaymentMethod,
                        productUsageTokens
                    )
                )
            }
            1 -> {
                repository.t(
                    repository.h.c(
                        PaymentAnalyticsEvent.CustomerDetachPaymentMethod,
                        productUsageTokens
                    )
                )
            }
            2 -> {
                repository.t(
                    repository.h.c(
                        PaymentAnalyticsEvent.CustomerRetrieve,
                        productUsageTokens
                    )
                )
            }
            else -> {
                repository.t(
                    repository.h.c(
                        PaymentAnalyticsEvent.CustomerRetrievePaymentMethods,
                        productUsageTokens
                    )
                )
            }
        }
    }
}
