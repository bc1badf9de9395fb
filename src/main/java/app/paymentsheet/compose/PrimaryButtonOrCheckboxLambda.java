/*
 * Holds the arguments for one of two composable calls, PrimaryButtonNewKt.c or
 * CheckboxElementUIKt.a, and makes that call when given a Composer. The constructor taking a
 * PrimaryButtonProcessingState sets variant 0, and the one taking a Modifier sets variant 1. Three
 * fields change type with the variant, onClickOrText, stateOrModifier and onValueChange, and
 * invoke casts each one back to match. Both branches pass the stored flags with bit 0 set and then
 * the stored defaults value as the last argument.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonProcessingState;
import com.stripe.android.uicore.elements.CheckboxElementUIKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PrimaryButtonOrCheckboxLambda implements Function2 {

    public final int variant;

    public final String label;

    public final boolean enabled;

    public final Object onClickOrText;

    public final boolean isLoading;

    public final Object stateOrModifier;

    /**
     * Declared as kotlin.Function so it can hold either the Function0 of variant 0 or the
     * Function1 of variant 1.
     */
    public final Function onValueChange;

    public final int changed;

    /**
     * Forwarded unchanged as the final argument of both calls, after the adjusted flags.
     */
    public final int defaults;

    public PrimaryButtonOrCheckboxLambda(String labelText, boolean isEnabled, boolean loading, PrimaryButtonProcessingState primaryButtonProcessingState, Function0 clickHandler, Function0 valueChangeHandler, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.label = labelText;
        this.enabled = isEnabled;
        this.isLoading = loading;
        this.stateOrModifier = primaryButtonProcessingState;
        // In this variant onClickOrText holds a Function0; variant 1 stores a String there.
        this.onClickOrText = clickHandler;
        this.onValueChange = valueChangeHandler;
        this.changed = changedFlags;
        this.defaults = defaultFlags;
    }

    public PrimaryButtonOrCheckboxLambda(Modifier modifier, String labelText, boolean isEnabled, String text, boolean loading, Function1 valueChangeHandler, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.stateOrModifier = modifier;
        this.label = labelText;
        this.enabled = isEnabled;
        this.onClickOrText = text;
        this.isLoading = loading;
        this.onValueChange = valueChangeHandler;
        this.changed = changedFlags;
        this.defaults = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int currentVariant = this.variant;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The Composer cast and the getClass null check run before the switch, so both branches
        // fail the same way on a wrong or null argument.
        switch (currentVariant) {
            case 0:
                Function0 valueChangeHandler = (Function0) this.onValueChange;
                int buttonDefaults = this.defaults;
                PrimaryButtonNewKt.c(this.label, this.enabled, this.isLoading, (PrimaryButtonProcessingState) this.stateOrModifier, (Function0) this.onClickOrText, valueChangeHandler, composer, RecomposeScopeImplKt.a(this.changed | 1), buttonDefaults);
                return Unit.a;
            default:
                Function1 checkedChangeHandler = (Function1) this.onValueChange;
                int checkboxDefaults = this.defaults;
                // Argument order follows the second constructor: Modifier, label, enabled, text,
                // isLoading, then the Function1 handler.
                CheckboxElementUIKt.a((Modifier) this.stateOrModifier, this.label, this.enabled, (String) this.onClickOrText, this.isLoading, checkedChangeHandler, composer, RecomposeScopeImplKt.a(this.changed | 1), checkboxDefaults);
                return Unit.a;
        }
    }
}
