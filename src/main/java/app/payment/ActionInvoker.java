/*
 * Adapts a stored no-argument function to Function0, so calling invoke runs it and hands back a
 * fixed result picked by the integer kind. Every kind runs the stored action at most once. Kind 2
 * returns Boolean.TRUE and all other kinds return Unit. Kinds 3, 8 and 10 first read a static
 * field, and only kind 3 tolerates a null action.
 */
package app.payment;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabKt;
import com.stripe.android.uicore.elements.DropdownFieldUIKt;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final Function0 action;

    /**
     * The kind picks the branch in invoke and stays fixed for the object's life; any value outside
     * 0 to 11 takes the default branch.
     */
    public ActionInvoker(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Function0 action = this.action;
        switch (this.kind) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                action.invoke();
                return Boolean.TRUE;
            case 3:
                // Static read kept for its class-initialization side effect.
                float tabValue = SavedPaymentMethodTabKt.e;
                // Only this branch checks for null: a null action is skipped here and Unit is
                // still returned after the switch, while in every other branch a null action
                // throws NullPointerException.
                if (action != null) {
                    action.invoke();
                    break;
                }
                break;
            case 4:
                action.invoke();
                return Unit.INSTANCE;
            case 5:
                action.invoke();
                return Unit.INSTANCE;
            case 6:
                action.invoke();
                return Unit.INSTANCE;
            case 7:
                action.invoke();
                return Unit.INSTANCE;
            case 8:
                // Like kind 3, this branch reads a static field before the action runs; kind 10
                // does the same with a different field.
                float dropdownValue = DropdownFieldUIKt.a_2;
                action.invoke();
                return Unit.INSTANCE;
            case 9:
                action.invoke();
                return Unit.INSTANCE;
            case 10:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal = TextFieldUIKt.a_2;
                action.invoke();
                return Unit.INSTANCE;
            case 11:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
