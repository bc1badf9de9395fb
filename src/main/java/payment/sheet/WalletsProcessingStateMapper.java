/*
 * Kotlin Function1 that filters a PaymentSheetViewState according to which CheckoutIdentifier the
 * view model's t0 value matches. Mode 0 passes the state through unchanged only for
 * SheetBottomBuy. Any other mode keeps the state only for SheetTopWallet and converts it into a
 * WalletsProcessingState. Both modes return null when the identifier does not match.
 */
package payment.sheet;

import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.paymentsheet.model.PaymentSheetViewState;
import com.stripe.android.paymentsheet.state.WalletsProcessingState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class WalletsProcessingStateMapper implements Function1 {

    // 0: state for the bottom buy button, otherwise wallet processing state
    public final int action;

    public final PaymentSheetViewModel viewModel;

    public WalletsProcessingStateMapper(PaymentSheetViewModel paymentSheetViewModel, int action) {
        this.action = action;
        this.viewModel = paymentSheetViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int action = this.action;
        PaymentSheetViewModel paymentSheetViewModel = this.viewModel;
        // The cast is unchecked: a null argument stays null, but any other type throws
        // ClassCastException.
        PaymentSheetViewState paymentSheetViewState = (PaymentSheetViewState) obj;
        switch (action) {
            case 0: {
                int ignored = PaymentSheetViewModel.D0;
                if (paymentSheetViewModel.t0 == PaymentSheetViewModel.CheckoutIdentifier.SheetBottomBuy) {
                    return paymentSheetViewState;
                }
                // Every other identifier, including a null t0, gives null.
                return null;
            }
            default: {
                int ignored = PaymentSheetViewModel.D0;
                // A state for any identifier other than SheetTopWallet becomes null here and skips
                // the conversion below.
                PaymentSheetViewState paymentSheetViewState2 = paymentSheetViewModel.t0 != PaymentSheetViewModel.CheckoutIdentifier.SheetTopWallet ? null : paymentSheetViewState;
                if (paymentSheetViewState2 != null) {
                    if (paymentSheetViewState2 instanceof PaymentSheetViewState.Reset) {
                        PaymentSheetViewState.UserErrorMessage userErrorMessage = ((PaymentSheetViewState.Reset) paymentSheetViewState2).a;
                        // Reset becomes Idle carrying the user error message's a field, or null
                        // when there is no message.
                        return new WalletsProcessingState.Idle(userErrorMessage != null ? userErrorMessage.a : null);
                    }
                    if (paymentSheetViewState2 instanceof PaymentSheetViewState.StartProcessing) {
                        return WalletsProcessingState.Processing.a;
                    }
                    if (paymentSheetViewState2 instanceof PaymentSheetViewState.FinishProcessing) {
                        // FinishProcessing becomes Completed carrying the state's b field.
                        return new WalletsProcessingState.Completed(((PaymentSheetViewState.FinishProcessing) paymentSheetViewState2).b);
                    }
                    // A view state of any other subclass reaches this line and throws, so a new
                    // state subtype needs its own branch above.
                    throw new NoWhenBranchMatchedException();
                }
                return null;
            }
        }
    }
}
