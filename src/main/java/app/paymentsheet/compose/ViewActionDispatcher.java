/*
 * A no-argument function that, when invoked, sends one fixed ViewAction singleton to the stored
 * DefaultUpdatePaymentMethodInteractor through its c method and returns Unit. The action code set
 * at construction selects which singleton is sent.
 */
package app.paymentsheet.compose;

import com.stripe.android.paymentsheet.ui.DefaultUpdatePaymentMethodInteractor;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodInteractor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewActionDispatcher implements Function0 {

    public final DefaultUpdatePaymentMethodInteractor interactor;
    public final int action;

    public ViewActionDispatcher(DefaultUpdatePaymentMethodInteractor interactor, int action) {
        this.action = action;
        this.interactor = interactor;
    }

    @Override
    public final Object invoke() {
        // Action 0 sends SaveButtonPressed, action 1 sends BrandChoiceOptionsShown, and every
        // other value sends BrandChoiceOptionsDismissed, so an unexpected code counts as a
        // dismissal. Each invoke sends the action again, so calling it twice sends two.
        switch (action) {
            case 0: {
                UpdatePaymentMethodInteractor.ViewAction.SaveButtonPressed viewAction = UpdatePaymentMethodInteractor.ViewAction.SaveButtonPressed.INSTANCE;
                interactor.c(viewAction);
                return Unit.INSTANCE;
            }
            case 1: {
                UpdatePaymentMethodInteractor.ViewAction.BrandChoiceOptionsShown viewAction = UpdatePaymentMethodInteractor.ViewAction.BrandChoiceOptionsShown.INSTANCE;
                interactor.c(viewAction);
                return Unit.INSTANCE;
            }
            default: {
                UpdatePaymentMethodInteractor.ViewAction.BrandChoiceOptionsDismissed viewAction = UpdatePaymentMethodInteractor.ViewAction.BrandChoiceOptionsDismissed.INSTANCE;
                interactor.c(viewAction);
                return Unit.INSTANCE;
            }
        }
    }
}
