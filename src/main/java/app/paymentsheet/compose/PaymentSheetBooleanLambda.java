/*
 * Holds one boolean so PaymentSheetScreenKt.a can be called later with only a Composer, passing
 * RecomposeScopeImplKt.a(1) as the last argument instead of a stored flag value.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetBooleanLambda implements Function2 {

    /**
     * Passed unchanged as the first argument on every invoke.
     */
    public final boolean visible;

    public PaymentSheetBooleanLambda(boolean isVisible, int changedFlags) {
        this.visible = isVisible;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        PaymentSheetScreenKt.a(this.visible, composer, RecomposeScopeImplKt.a(1));
        return Unit.a;
    }
}
