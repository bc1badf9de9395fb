/*
 * Re-runs one of two composables with arguments captured at construction, chosen by kind: kind 0
 * calls CheckboxKt.a and kind 1 calls LinkTermsKt.a. Each constructor fixes kind. The two
 * overloads differ only in parameter order, (boolean, Modifier, boolean, ...) versus (boolean,
 * boolean, Modifier, ...). invoke takes a Composer and a boxed Integer. It dereferences the
 * Integer only so that a null throws NullPointerException, ignores its value and returns Unit.
 */
package app.checkbox;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.ui.LinkTermsKt;
import com.stripe.android.uicore.elements.menu.CheckboxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckboxTermsLambda implements Function2 {
    public final int kind;
    public final boolean checked;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;
    public final int changed2;

    public CheckboxTermsLambda(boolean checked, Modifier modifier, boolean enabled, int changed, int changed2) {
        this.kind = 0;
        this.checked = checked;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // The first kind sets bit 0 on changed before updateChangedFlags, so a changed of
                // 6 becomes 7, and it hands changed2 on as stored.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean enabled = this.enabled;
                int changed2 = this.changed2;
                CheckboxKt.a(flags, changed2, composer, this.modifier, this.checked, enabled);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // The second kind swaps the roles: changed2 gets the bit-0 OR and the conversion,
                // while changed goes to LinkTermsKt.a unchanged.
                int termsFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed2 | 1);
                Modifier modifier = this.modifier;
                LinkTermsKt.a(this.changed, termsFlags, composer2, modifier, this.checked, this.enabled);
                return Unit.INSTANCE;
        }
    }

    /**
     * This overload is chosen by putting enabled before the Modifier, and it sets kind 1, which
     * routes invoke to the default branch.
     */
    public CheckboxTermsLambda(boolean checked, boolean enabled, Modifier modifier, int changed, int changed2) {
        this.kind = 1;
        this.checked = checked;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }
}
