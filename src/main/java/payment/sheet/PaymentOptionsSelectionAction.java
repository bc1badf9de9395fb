/*
 * Kotlin Function0 that makes a wallet choice on a Stripe PaymentOptionsViewModel. Mode 0 passes
 * PaymentSelection.GooglePay to the view model's p method, and every other mode passes
 * PaymentSelection.Link. In both modes q is then called and Unit is returned.
 */
package payment.sheet;

import com.stripe.android.paymentsheet.PaymentOptionsViewModel;
import com.stripe.android.paymentsheet.model.PaymentSelection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentOptionsSelectionAction implements Function0 {

    // 0: select Google Pay, otherwise select Link
    public final int action;

    public final PaymentOptionsViewModel viewModel;

    public PaymentOptionsSelectionAction(PaymentOptionsViewModel paymentOptionsViewModel, int action) {
        this.action = action;
        this.viewModel = paymentOptionsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                int ignored = PaymentOptionsViewModel.q0;
                PaymentOptionsViewModel paymentOptionsViewModel = this.viewModel;
                // Both modes keep the same order, p with the selection first and then q, so q
                // always runs after the new selection has been handed over.
                paymentOptionsViewModel.p(PaymentSelection.GooglePay.a);
                paymentOptionsViewModel.q();
                return Unit.INSTANCE;
            }
            default: {
                int ignored = PaymentOptionsViewModel.q0;
                PaymentOptionsViewModel paymentOptionsViewModel2 = this.viewModel;
                paymentOptionsViewModel2.p(PaymentSelection.Link.a);
                paymentOptionsViewModel2.q();
                return Unit.INSTANCE;
            }
        }
    }
}
