/*
 * Kotlin Function0 over a Stripe PaymentSheetViewModel with three modes chosen at construction.
 * Mode 0 passes PaymentSheetResult.Completed to q0.a and returns Unit. Mode 1 and the default
 * compare the configured payment method layout with Horizontal and return a Boolean.
 */
package payment.sheet;

import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentSheetViewModelCallback implements Function0 {

    // Selects which value or action of the view model is used
    public final int action;

    public final PaymentSheetViewModel viewModel;

    public PaymentSheetViewModelCallback(PaymentSheetViewModel paymentSheetViewModel, int action) {
        this.action = action;
        this.viewModel = paymentSheetViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int action = this.action;
        PaymentSheetViewModel paymentSheetViewModel = this.viewModel;
        switch (action) {
            case 0:
                paymentSheetViewModel.q0.a(PaymentSheetResult.Completed.a);
                return Unit.INSTANCE;
            case 1:
                // True only when the layout is not Horizontal and the current screen is not
                // CvcRecollection. For example, a non-Horizontal layout on the CvcRecollection
                // screen gives false.
                return Boolean.valueOf((paymentSheetViewModel.a_2.H == PaymentSheet.PaymentMethodLayout.Horizontal || (((PaymentSheetScreen) paymentSheetViewModel.s.e.b.invoke()) instanceof PaymentSheetScreen.CvcRecollection)) ? false : true);
            default:
                // Unlike mode 1, this checks only the layout and ignores the current screen.
                return Boolean.valueOf(paymentSheetViewModel.a_2.H == PaymentSheet.PaymentMethodLayout.Horizontal);
        }
    }
}
