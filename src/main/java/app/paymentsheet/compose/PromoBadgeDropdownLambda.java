/*
 * Captures the arguments of either PromoBadgeKt.b (variant 0, built from a String) or
 * DropdownFieldUIKt.a (variant 1, built from a DropdownFieldController). It makes that call when
 * invoked with a Composer. Both constructors fill the same fields, and controllerOrText is the
 * only field whose type depends on the variant. Both calls get the stored flags with bit 0 set,
 * followed by the stored defaults value.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.ui.PromoBadgeKt;
import com.stripe.android.uicore.elements.DropdownFieldController;
import com.stripe.android.uicore.elements.DropdownFieldUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PromoBadgeDropdownLambda implements Function2 {

    public final int variant;

    /**
     * A String in variant 0 and a DropdownFieldController in variant 1; invoke casts to the
     * matching type, so a mismatch throws ClassCastException.
     */
    public final Object controllerOrText;

    public final boolean enabled;

    public final Modifier modifier;

    public final boolean isVisible;

    public final int changed;

    /**
     * Forwarded untouched as the final argument in both branches.
     */
    public final int defaults;

    /**
     * The parameter order here (text, Modifier, enabled) differs from the dropdown constructor's
     * (controller, enabled, Modifier), matching the argument order each target call uses.
     */
    public PromoBadgeDropdownLambda(String text, Modifier modifier, boolean isEnabled, boolean visible, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.controllerOrText = text;
        this.modifier = modifier;
        this.enabled = isEnabled;
        this.isVisible = visible;
        this.changed = changedFlags;
        this.defaults = defaultFlags;
    }

    public PromoBadgeDropdownLambda(DropdownFieldController dropdownFieldController, boolean isEnabled, Modifier modifier, boolean visible, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.controllerOrText = dropdownFieldController;
        this.enabled = isEnabled;
        this.modifier = modifier;
        this.isVisible = visible;
        this.changed = changedFlags;
        this.defaults = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int currentVariant = this.variant;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        switch (currentVariant) {
            case 0:
                String badgeText = (String) this.controllerOrText;
                boolean badgeVisible = this.isVisible;
                int badgeDefaults = this.defaults;
                // Modifier comes before enabled here and after it in the dropdown call. With
                // changed set to 2, the flags sent are 3.
                PromoBadgeKt.b(badgeText, this.modifier, this.enabled, badgeVisible, composer, RecomposeScopeImplKt.a(this.changed | 1), badgeDefaults);
                return Unit.a;
            default:
                DropdownFieldController dropdownFieldController = (DropdownFieldController) this.controllerOrText;
                boolean dropdownVisible = this.isVisible;
                int dropdownDefaults = this.defaults;
                DropdownFieldUIKt.a(dropdownFieldController, this.enabled, this.modifier, dropdownVisible, composer, RecomposeScopeImplKt.a(this.changed | 1), dropdownDefaults);
                return Unit.a;
        }
    }
}
