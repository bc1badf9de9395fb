/*
 * Kotlin Function0 that returns one of two values from a Stripe PaymentLauncherContract.Args,
 * chosen at construction. Mode 0 calls f() and every other mode calls i(). The value is read from
 * the stored args each time invoke runs.
 */
package payment.launcher;

import com.stripe.android.payments.paymentlauncher.PaymentLauncherContract;

import kotlin.jvm.functions.Function0;

public final class LauncherArgsProvider implements Function0 {

    // Selects which value of the arguments is returned
    public final int action;

    public final PaymentLauncherContract.Args args;

    public LauncherArgsProvider(PaymentLauncherContract.Args args, int action) {
        this.action = action;
        this.args = args;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return this.args.f();
            default:
                return this.args.i();
        }
    }
}
