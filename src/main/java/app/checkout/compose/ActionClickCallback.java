/*
 * Zero-argument callback that passes one fixed action or value to the stored onAction function,
 * chosen by kind, and returns Unit. Kinds 0 to 15 each have their own value. Any other kind, such
 * as 16 or -1, falls to the default branch and sends Boolean.TRUE.
 */
package app.checkout.compose;

import com.stripe.android.customersheet.CustomerSheetViewAction;
import com.stripe.android.link.ui.ComposableSingletons$LinkAppBarKt;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationViewAction;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionViewAction;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionClickCallback implements Function0 {
    /**
     * Selects the value that invoke sends. It is fixed at construction, so one instance sends the
     * same value on every call.
     */
    public final int kind;
    /**
     * Receives the chosen value; the field is final, so an instance always reports to the same
     * function.
     */
    public final Function1 onAction;

    public ActionClickCallback(int kind, Function1 onAction) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        // Kinds 6 and 9 both send CustomerSheetViewAction.OnPrimaryButtonPressed, so two kinds
        // produce the same action.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 send the two Bacs mandate confirmation actions: confirm, and
                // modify details.
                this.onAction.invoke(BacsMandateConfirmationViewAction.OnConfirmPressed.a);
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(BacsMandateConfirmationViewAction.OnModifyDetailsPressed.a);
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 and 3 send the CVC recollection back and confirm actions.
                this.onAction.invoke(CvcRecollectionViewAction.OnBackPressed.a);
                return Unit.INSTANCE;
            case 3:
                this.onAction.invoke(CvcRecollectionViewAction.OnConfirmPressed.a);
                return Unit.INSTANCE;
            case 4:
                List tabLayoutItems = SavedPaymentMethodTabLayoutUIKt.a_2;
                this.onAction.invoke(PaymentSelection.GooglePay.a);
                return Unit.INSTANCE;
            case 5:
                List tabLayoutItemsForLink = SavedPaymentMethodTabLayoutUIKt.a_2;
                this.onAction.invoke(PaymentSelection.Link.a);
                return Unit.INSTANCE;
            case 6:
                this.onAction.invoke(CustomerSheetViewAction.OnPrimaryButtonPressed.a);
                return Unit.INSTANCE;
            case 7:
                this.onAction.invoke(CustomerSheetViewAction.OnDismissed.a);
                return Unit.INSTANCE;
            case 8:
                this.onAction.invoke(CustomerSheetViewAction.OnCancelClose.a);
                return Unit.INSTANCE;
            case 9:
                this.onAction.invoke(CustomerSheetViewAction.OnPrimaryButtonPressed.a);
                return Unit.INSTANCE;
            case 10:
                this.onAction.invoke(CustomerSheetViewAction.OnAddCardPressed.a);
                return Unit.INSTANCE;
            case 11:
                this.onAction.invoke(CustomerSheetViewAction.OnEditPressed.a);
                return Unit.INSTANCE;
            case 12:
                this.onAction.invoke(CustomerSheetViewAction.OnBackPressed.a);
                return Unit.INSTANCE;
            case 13:
                ComposableSingletons$LinkAppBarKt.a.getClass();
                this.onAction.invoke(ComposableSingletons$LinkAppBarKt.b);
                return Unit.INSTANCE;
            case 14:
                // Kind 14 passes null, so onAction must accept a null argument.
                this.onAction.invoke(null);
                return Unit.INSTANCE;
            case 15:
                // Kind 15 and the default branch form a boolean pair: 15 sends FALSE, and every
                // other unlisted kind sends TRUE. For example, kind 16 sends TRUE.
                this.onAction.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
