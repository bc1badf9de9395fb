/*
 * Re-runs PrimaryButtonKt.a with the modifier, label, button state, click callback and optional
 * icon captured at construction. It passes the Composer given to invoke and returns Unit.
 */
package app.link.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.ui.PrimaryButtonKt;
import com.stripe.android.link.ui.PrimaryButtonState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PrimaryButtonLambda implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final PrimaryButtonState state;
    public final Function0 onClick;
    /**
     * The icon is a boxed Integer, so a null icon can be stored and forwarded here without any
     * unboxing.
     */
    public final Integer icon;
    public final int changed;
    public final int changed2;

    public PrimaryButtonLambda(Modifier modifier, String label, PrimaryButtonState state, Function0 onClick, Integer icon, int changed, int changed2) {
        this.modifier = modifier;
        this.label = label;
        this.state = state;
        this.onClick = onClick;
        this.icon = icon;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // changed gets bit 0 set before updateChangedFlags, so 0 becomes 1, while changed2 is
        // passed on as stored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Integer icon = this.icon;
        int changed2 = this.changed2;
        PrimaryButtonKt.a(this.modifier, this.label, this.state, this.onClick, icon, composer, flags, changed2);
        return Unit.INSTANCE;
    }
}
