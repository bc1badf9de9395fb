/*
 * Packs a label, an enabled flag, a CvcState and a value-change callback into a two-argument
 * Compose function. When called with a Composer and an Integer, it forwards the saved values to
 * CvcRecollectionScreenKt. Kind 0 routes to d and every other kind routes to b, with the same
 * argument list.
 */
package app.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CvcRecollectionComposable implements Function2 {
    public final int kind;
    public final String label;
    public final boolean enabled;
    public final CvcState state;
    public final Function1 onValueChange;
    /**
     * Saved change flags; invoke sets the lowest bit before passing them through
     * RecomposeScopeImplKt.a, so 0 becomes 1 and 6 becomes 7.
     */
    public final int changed;

    public CvcRecollectionComposable(String label, boolean enabled, CvcState state, Function1 onValueChange, int changed, int kind) {
        this.kind = kind;
        this.label = label;
        this.enabled = enabled;
        this.state = state;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                CvcState cvcState = this.state;
                Function1 valueChange = this.onValueChange;
                CvcRecollectionScreenKt.d(this.label, this.enabled, cvcState, valueChange, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.a(this.changed | 1);
                CvcState cvcState = this.state;
                Function1 valueChange = this.onValueChange;
                CvcRecollectionScreenKt.b(this.label, this.enabled, cvcState, valueChange, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
