/*
 * When invoked with a Composer and an int, passes the stored interactor and an adjusted changed
 * mask to one of three UpdatePaymentMethodUIKt functions chosen by mode, then returns Unit.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.stripe.android.paymentsheet.ui.DefaultUpdatePaymentMethodInteractor;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdatePaymentMethodContent implements Function2 {

    public final DefaultUpdatePaymentMethodInteractor interactor;
    public final int changedFlags;
    public final int mode;

    public UpdatePaymentMethodContent(DefaultUpdatePaymentMethodInteractor interactor, int changedFlags, int mode) {
        this.mode = mode;
        this.interactor = interactor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // A null or non-Number second argument throws; the value is otherwise ignored.
        Composer composer0 = (Composer) composer;
        ((Number) num).intValue();
        // Mode 0 calls g, mode 1 calls n, and any other value, negative ones included, calls l.
        // Each gets changedFlags with bit 0 set, so 4 becomes 5 before updateChangedFlags.
        switch(mode)
        {
            case 0: {
                UpdatePaymentMethodUIKt.g(
                        interactor,
                        composer0,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                UpdatePaymentMethodUIKt.n(
                        interactor,
                        composer0,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                UpdatePaymentMethodUIKt.l(
                        interactor,
                        composer0,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
