/*
 * Captures a modifier and a selector so that invoking this Function2 with a Composer calls one of
 * two composables with that modifier. The selector is read on each call, so one class serves both
 * targets.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.ui.WalletsDividerKt;
import com.stripe.android.ui.core.elements.AffirmElementUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerAffirmLambda implements Function2 {
    public final Modifier modifier;
    // Selects the composable to call: 0 = wallets divider, otherwise the Affirm element.
    public final int kind;

    /**
     * The changed argument is not stored, so invoke passes a fixed 1 to RecomposeScopeImplKt.a
     * rather than any caller-supplied flags.
     */
    public DividerAffirmLambda(Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (kind) {
            case 0:
                WalletsDividerKt.b(this.modifier, composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
            // Any kind other than 0, negatives included, reaches this branch.
            default:
                AffirmElementUIKt.a(this.modifier, composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
        }
    }
}
