/*
 * Defers a callback: invoking it passes the stored saved payment method to the stored Function1
 * and returns Unit.
 */
package app.paymentui2;

import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SavedPaymentMethodSelectedAction implements Function0 {

    /**
     * Both kinds take the same path, so the value does not change what happens.
     */
    public final int kind;
    public final Function1 callback;
    public final DisplayableSavedPaymentMethod method;

    public SavedPaymentMethodSelectedAction(Function1 function1, DisplayableSavedPaymentMethod displayableSavedPaymentMethod, int i) {
        this.kind = i;
        this.callback = function1;
        this.method = displayableSavedPaymentMethod;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The callback's own return value is dropped, and Unit is returned instead.
                this.callback.invoke(this.method);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.method);
                return Unit.INSTANCE;
        }
    }
}
