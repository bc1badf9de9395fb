/*
 * Holds a label, a color, two booleans and a click handler so RemoveButtonKt.a can be called later
 * with just a Composer. invoke passes those five fields in declaration order, then the Composer,
 * then RecomposeScopeImplKt.a(196609) as a fixed value whatever Integer it receives.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.stripe.android.core.strings.IdentifierResolvableString;
import com.stripe.android.paymentsheet.ui.RemoveButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RemoveButtonLambda implements Function2 {

    public final IdentifierResolvableString label;

    /**
     * Color kept as a long and passed second without conversion.
     */
    public final long color;

    public final boolean enabled;

    public final boolean isLoading;

    public final Function0 onClick;

    public RemoveButtonLambda(IdentifierResolvableString identifierResolvableString, long colorValue, boolean isEnabled, boolean loading, Function0 clickHandler, int changedFlags) {
        this.label = identifierResolvableString;
        this.color = colorValue;
        this.enabled = isEnabled;
        this.isLoading = loading;
        this.onClick = clickHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        RemoveButtonKt.a(this.label, this.color, this.enabled, this.isLoading, this.onClick, composer, RecomposeScopeImplKt.a(196609));
        return Unit.a;
    }
}
