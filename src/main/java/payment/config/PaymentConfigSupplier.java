/*
 * Returns a value from the stored PaymentConfiguration when invoked: field a for kind 0 and field
 * b for every other kind, read afresh on each call.
 */
package payment.config;

import com.stripe.android.PaymentConfiguration;

import kotlin.jvm.functions.Function0;

public final class PaymentConfigSupplier implements Function0 {

    // Selects which configuration value invoke() returns.
    public final int kind;
    public final PaymentConfiguration configuration;

    public PaymentConfigSupplier(PaymentConfiguration paymentConfiguration, int i) {
        this.kind = i;
        this.configuration = paymentConfiguration;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.configuration.a;
            default:
                return this.configuration.b;
        }
    }
}
