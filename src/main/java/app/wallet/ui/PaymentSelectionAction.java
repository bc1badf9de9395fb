/*
 * Zero-argument callback that runs the before action and then passes the captured payment details
 * to onSelect; all three mode branches do exactly this and return Unit.
 */
package app.wallet.ui;

import com.stripe.android.model.ConsumerPaymentDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PaymentSelectionAction implements Function0 {
    public final int mode;
    public final Function0 before;
    public final Function1 onSelect;
    public final ConsumerPaymentDetails.PaymentDetails details;

    public PaymentSelectionAction(Function0 before, Function1 onSelect, ConsumerPaymentDetails.PaymentDetails paymentDetails, int i) {
        this.mode = i;
        this.before = before;
        this.onSelect = onSelect;
        this.details = paymentDetails;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // before runs first; if it throws, onSelect is not called.
                this.before.invoke();
                // onSelect receives the details fixed at construction, not a value read at call
                // time.
                this.onSelect.invoke(this.details);
                return Unit.INSTANCE;
            case 1:
                this.before.invoke();
                this.onSelect.invoke(this.details);
                return Unit.INSTANCE;
            default:
                this.before.invoke();
                this.onSelect.invoke(this.details);
                return Unit.INSTANCE;
        }
    }
}
