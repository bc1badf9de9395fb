/*
 * Captures the arguments of one of three composable calls and makes that call when invoked with a
 * Composer. Variant 0 calls PaymentSheetTopBarKt.b and variant 1 calls PaymentSheetTopBarKt.c.
 * Variant 2 calls SavedPaymentMethodTabLayoutUIKt.a with a Modifier. All three constructors take
 * five parameters, and the order of their parameter types alone picks the variant. Every branch
 * sends the stored flags with bit 0 set.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.ui.PaymentSheetTopBarKt;
import com.stripe.android.paymentsheet.ui.PaymentSheetTopBarState;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopBarLambda implements Function2 {

    public final int variant;

    public final float elevation;

    public final boolean enabled;

    public final Function0 onClick;

    /**
     * A PaymentSheetTopBarState in variants 0 and 1, and a Modifier in variant 2.
     */
    public final Object topBarStateOrModifier;

    public final int changed;

    /**
     * The order (state, boolean, float, Function0) selects variant 1. The variant 0 constructor
     * takes the same types with the float and the Function0 swapped, so reordering a call site's
     * arguments switches the target.
     */
    public TopBarLambda(PaymentSheetTopBarState paymentSheetTopBarState, boolean isEnabled, float elevationValue, Function0 clickHandler, int changedFlags) {
        this.variant = 1;
        this.topBarStateOrModifier = paymentSheetTopBarState;
        this.enabled = isEnabled;
        this.elevation = elevationValue;
        this.onClick = clickHandler;
        this.changed = changedFlags;
    }

    /**
     * Starting with a float is what selects variant 2.
     */
    public TopBarLambda(float elevationValue, boolean isEnabled, Function0 clickHandler, Modifier modifier, int changedFlags) {
        this.variant = 2;
        this.elevation = elevationValue;
        this.enabled = isEnabled;
        this.onClick = clickHandler;
        this.topBarStateOrModifier = modifier;
        this.changed = changedFlags;
    }

    public TopBarLambda(PaymentSheetTopBarState paymentSheetTopBarState, boolean isEnabled, Function0 clickHandler, float elevationValue, int changedFlags) {
        this.variant = 0;
        this.topBarStateOrModifier = paymentSheetTopBarState;
        this.enabled = isEnabled;
        this.onClick = clickHandler;
        this.elevation = elevationValue;
        this.changed = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int topBarChanged = RecomposeScopeImplKt.a(this.changed | 1);
                Function0 clickHandler = this.onClick;
                // Argument order differs from field order: elevation, flags and Composer come
                // first, then state, handler and enabled. Variant 1 uses the same order.
                PaymentSheetTopBarKt.b(this.elevation, topBarChanged, composer, (PaymentSheetTopBarState) this.topBarStateOrModifier, clickHandler, this.enabled);
                return Unit.a;
            case 1:
                Composer titleComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Only this branch unboxes the Integer with intValue; the others use getClass.
                // Either throws NullPointerException for null.
                int titleChanged = RecomposeScopeImplKt.a(this.changed | 1);
                PaymentSheetTopBarState paymentSheetTopBarState = (PaymentSheetTopBarState) this.topBarStateOrModifier;
                boolean isEnabled = this.enabled;
                PaymentSheetTopBarKt.c(this.elevation, titleChanged, titleComposer, paymentSheetTopBarState, this.onClick, isEnabled);
                return Unit.a;
            default:
                Composer tabComposer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int tabChanged = RecomposeScopeImplKt.a(this.changed | 1);
                Function0 tabClickHandler = this.onClick;
                Modifier modifier = (Modifier) this.topBarStateOrModifier;
                // Here elevation, enabled, handler and Modifier come first, with the Composer and
                // the flags last. With changed set to 10, the flags sent are 11.
                SavedPaymentMethodTabLayoutUIKt.a(this.elevation, this.enabled, tabClickHandler, modifier, tabComposer, tabChanged);
                return Unit.a;
        }
    }
}
