/*
 * Compose restart lambda that calls one of two composables with the stored label, modifier and
 * enabled values plus the Composer passed in. Kind 0 calls BacsMandateConfirmationFormKt.e, and
 * any other kind calls PlaceHolderKt.a.
 */
package app.checkout.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt;
import com.stripe.android.uicore.elements.PlaceHolderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormFieldsLambda implements Function2 {
    public final int kind;
    public final String label;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Call-site change flags. invoke ORs in 1 and passes the result through updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed unchanged as the last argument of either call.
     */
    public final int mask;

    /**
     * The constructor takes kind last, unlike the field order.
     */
    public FormFieldsLambda(String label, Modifier modifier, boolean enabled, int changed, int mask, int kind) {
        this.kind = kind;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                String label = this.label;
                boolean enabled = this.enabled;
                // Both branches pass their arguments in the same order, so only the target
                // function differs between kinds.
                BacsMandateConfirmationFormKt.e(label, this.modifier, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.mask);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                PlaceHolderKt.a(this.label, this.modifier, this.enabled, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.mask);
                return Unit.INSTANCE;
        }
    }
}
