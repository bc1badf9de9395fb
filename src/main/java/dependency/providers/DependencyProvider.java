/*
 * Supplies one of two values through javax.inject.Provider, picked by kind: kind 0 returns
 * PluginDetector.b and every other kind returns null.
 */
package dependency.providers;

import com.stripe.android.core.networking.AnalyticsRequestFactory;
import com.stripe.android.core.utils.PluginDetector;
import com.stripe.android.paymentsheet.ExternalPaymentMethodInterceptor;

import javax.inject.Provider;

public final class DependencyProvider implements Provider {

    // Selects which dependency get() supplies.
    public final int kind;

    public DependencyProvider(int i) {
        this.kind = i;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                AnalyticsRequestFactory.Companion companion = AnalyticsRequestFactory.g;
                PluginDetector.a.getClass();
                return PluginDetector.b;
            // Any kind other than 0, for example 1, lands here, so get() yields null for it.
            default:
                ExternalPaymentMethodInterceptor.a.getClass();
                return null;
        }
    }
}
