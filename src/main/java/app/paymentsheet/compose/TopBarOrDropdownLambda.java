/*
 * Stores an int, a boolean, a long color and one object so invoke can call PaymentSheetTopBarKt.a
 * (variant 0, with a Function0) or DropdownFieldUIKt.d (variant 1, with a String). The int plays a
 * different role in each variant: data in variant 0 and flags in variant 1.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.stripe.android.paymentsheet.ui.PaymentSheetTopBarKt;
import com.stripe.android.uicore.elements.DropdownFieldUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopBarOrDropdownLambda implements Function2 {

    public final int variant;

    /**
     * Variant 0 passes it first as data. Variant 1 sets its bit 0 and passes it as flags, so a
     * value of 2 becomes 3.
     */
    public final int value;

    public final boolean enabled;

    public final long color;

    public final Object content;

    public TopBarOrDropdownLambda(int intValue, boolean isEnabled, long colorValue, Function0 clickHandler, int changedFlags) {
        this.variant = 0;
        this.value = intValue;
        this.enabled = isEnabled;
        this.color = colorValue;
        this.content = clickHandler;
    }

    /**
     * Takes no separate flag value; intValue fills that role for this variant.
     */
    public TopBarOrDropdownLambda(long colorValue, int intValue, String text, boolean isEnabled) {
        this.variant = 1;
        this.content = text;
        this.color = colorValue;
        this.enabled = isEnabled;
        this.value = intValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int currentVariant = this.variant;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        switch (currentVariant) {
            case 0:
                // The flags here are the constant 1, since value is already used as a data
                // argument.
                PaymentSheetTopBarKt.a(this.value, this.enabled, this.color, (Function0) this.content, composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
            default:
                DropdownFieldUIKt.d((String) this.content, this.color, this.enabled, composer, RecomposeScopeImplKt.a(this.value | 1));
                return Unit.a;
        }
    }
}
