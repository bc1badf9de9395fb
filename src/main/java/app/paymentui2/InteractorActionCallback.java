/*
 * Turns a stored action number into a click callback on a vertical-layout interactor. Kind 0
 * passes the Link selection and kind 1 the Google Pay selection to the interactor's k. Every other
 * kind asks the interactor to move to the manage-saved-payment-methods screen.
 */
package app.paymentui2;

import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InteractorActionCallback implements Function0 {

    /**
     * Fixed at construction. Only 0 and 1 are special-cased.
     */
    public final int kind;
    public final DefaultPaymentMethodVerticalLayoutInteractor interactor;

    public InteractorActionCallback(DefaultPaymentMethodVerticalLayoutInteractor defaultPaymentMethodVerticalLayoutInteractor, int i) {
        this.kind = i;
        this.interactor = defaultPaymentMethodVerticalLayoutInteractor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.interactor.k.invoke(PaymentSelection.Link.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.interactor.k.invoke(PaymentSelection.GooglePay.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Goes through handleViewAction rather than k, so this branch sends a view action,
                // not a selection.
                this.interactor.handleViewAction(PaymentMethodVerticalLayoutInteractor.ViewAction.TransitionToManageSavedPaymentMethods.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
