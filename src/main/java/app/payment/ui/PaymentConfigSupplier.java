/*
 * Supplies one of three values tied to an Application, picked by the mode set at construction.
 * Mode 0 returns the Application itself, mode 1 returns field a and any other mode returns field b
 * of the PaymentConfiguration that PaymentConfiguration.Companion.a returns for it. The lookup
 * happens on every call, so nothing is cached here.
 */
package app.payment.ui;

import android.app.Application;

import com.stripe.android.PaymentConfiguration;

import kotlin.jvm.functions.Function0;

public final class PaymentConfigSupplier implements Function0 {

    public final Application application;

    public final int mode;

    public PaymentConfigSupplier(Application application, int i) {
        this.mode = i;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.application;
            case 1:
                PaymentConfiguration.Companion companion = PaymentConfiguration.c;
                final Application application2 = this.application;
                companion.getClass();
                return PaymentConfiguration.Companion.a(application2).a;
            default:
                PaymentConfiguration.Companion companion2 = PaymentConfiguration.c;
                final Application application3 = this.application;
                companion2.getClass();
                return PaymentConfiguration.Companion.a(application3).b;
        }
    }
}
