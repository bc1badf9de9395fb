/*
 * Replays SavedPaymentMethodTabLayoutUIKt.b with a stored StateFlow, an expanded flag and two int
 * values each time it is invoked with a Composer and an int, returning Unit.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

public final class TabLayoutFlowContent implements Function2 {

    public final StateFlow stateFlow;
    public final int changedFlags;
    public final boolean isExpanded;
    public final int changedFlags2;


    public TabLayoutFlowContent(
            StateFlow stateFlow,
            boolean isExpanded,
            int changedFlags,
            int changedFlags2,
            int resFlag
    ) {
        // resFlag is not stored. changedFlags and changedFlags2 are passed to b as plain
        // arguments, and the Composer mask is always updateChangedFlags(1).
        this.stateFlow = stateFlow;
        this.isExpanded = isExpanded;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // The second argument must be a non-null Number and is otherwise ignored.
        Composer composer0 = (Composer) composer;
        ((Number) num).intValue();
        SavedPaymentMethodTabLayoutUIKt.b(
                stateFlow,
                isExpanded,
                changedFlags,
                changedFlags2,
                composer0,
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
