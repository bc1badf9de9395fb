/*
 * Supplies Stripe-related dependencies through javax.inject, with kind choosing both how source is
 * cast and what is returned. Kinds 0 and 2 return field a of a PaymentConfiguration taken from a
 * factory or a dagger provider. Kind 1 returns a StringSupplier's text, and kind 3 calls the
 * network type detector. Kind 4 invokes a Lambda, and any other kind loads a configuration from
 * the card widget factory's context. Each get() calls through again and caches nothing, and a
 * source that does not match its kind fails only at get() with ClassCastException.
 */
package app.payment.providers;

import app.functions.Lambda;
import app.text.StringSupplier;

import android.content.Context;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.StripePaymentController;
import com.stripe.android.core.networking.NetworkTypeDetector;
import com.stripe.android.customersheet.injection.CustomerSheetViewModelModule;
import com.stripe.android.paymentsheet.injection.PaymentSheetCommonModule_Companion_ProvidePaymentConfigurationFactory;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.CardWidgetViewModel;

import javax.inject.Provider;

public final class DependencyProvider implements Provider {
    public final int kind;
    public final Object source;

    /**
     * The arguments are source, kind, in reverse of the order the fields are declared.
     */
    public DependencyProvider(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ((PaymentConfiguration) ((PaymentSheetCommonModule_Companion_ProvidePaymentConfigurationFactory) this.source).get()).a;
            case 1: {
                StripePaymentController.Companion companion = StripePaymentController.l;
                return ((StringSupplier) this.source).text;
            }
            case 2: {
                CustomerSheetViewModelModule.Companion companion2 = CustomerSheetViewModelModule.Companion.a;
                return ((PaymentConfiguration) ((dagger.internal.Provider) this.source).get()).a;
            }
            case 3:
                return ((NetworkTypeDetector) this.source).a();
            case 4: {
                int current = CardNumberEditText.s0;
                // A non-String result from the lambda throws ClassCastException here, while null
                // passes the cast and is returned.
                return (String) ((Lambda) this.source).invoke();
            }
            default: {
                PaymentConfiguration.Companion companion3 = PaymentConfiguration.c;
                Context context = ((CardWidgetViewModel.Factory) this.source).a_2;
                return PaymentConfiguration.Companion.a(context);
            }
        }
    }
}
