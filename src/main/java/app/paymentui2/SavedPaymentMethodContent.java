/*
 * Replays one of two composable calls with fixed flags. Kind 0 passes a saved payment method and
 * two booleans to ManageScreenUIKt.b. Kind 1 passes two booleans and a callback to
 * VerificationScreenKt.b. The saved field holds either the payment method or the callback,
 * depending on which constructor set the kind.
 */
package app.paymentui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.stripe.android.link.ui.verification.VerificationScreenKt;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SavedPaymentMethodContent implements Function2 {

    /**
     * Set only by the constructors: 0 by the first and 1 by the second.
     */
    public final int kind;
    public final Object saved;
    public final boolean selected;
    public final boolean enabled;

    public SavedPaymentMethodContent(DisplayableSavedPaymentMethod displayableSavedPaymentMethod, boolean z, boolean z2, int i) {
        this.kind = 0;
        this.saved = displayableSavedPaymentMethod;
        this.selected = z;
        this.enabled = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The Composer cast and the Integer check run before the switch, so both kinds fail the
        // same way on a wrong argument type.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Both branches use the constant 1 rather than a captured flag word.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ManageScreenUIKt.b((DisplayableSavedPaymentMethod) this.saved, this.selected, this.enabled, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                VerificationScreenKt.b(this.selected, this.enabled, (Function0) this.saved, composer, flags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds kind 1. The booleans come first and the callback last, and that order is kept in the
     * call.
     */
    public SavedPaymentMethodContent(boolean z, boolean z2, Function0 function0, int i) {
        this.kind = 1;
        this.selected = z;
        this.enabled = z2;
        this.saved = function0;
    }
}
