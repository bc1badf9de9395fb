/*
 * Keeps the arguments of PaymentMethodRowButtonKt.e and calls it again with them when invoked with
 * a Composer. These are row style, selection and enabled state, a float, a Modifier, two
 * composable lambdas and a click callback. Only the single stored flag word is adjusted; the int
 * the caller passes is read as an Integer and ignored.
 */
package app.paymentui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentMethodRowLambda implements Function2 {

    public final PaymentSheet.Appearance.Embedded.RowStyle rowStyle;
    /**
     * Forwarded as the fourth argument without change.
     */
    public final float elevation;
    public final Modifier modifier;
    public final ComposableLambdaImpl leading;
    public final Function0 onClick;
    public final ComposableLambdaImpl trailing;
    public final int changed;
    public final boolean enabled;
    public final boolean selected;

    /**
     * Selected comes before enabled here, and the float sits right after them. Invoke repeats this
     * order exactly.
     */
    public PaymentMethodRowLambda(PaymentSheet.Appearance.Embedded.RowStyle rowStyle, boolean selected, boolean z, float f, Modifier modifier, ComposableLambdaImpl composableLambdaImpl, Function0 function0, ComposableLambdaImpl composableLambdaImpl2, int i) {
        this.rowStyle = rowStyle;
        this.selected = selected;
        this.enabled = z;
        this.elevation = f;
        this.modifier = modifier;
        this.leading = composableLambdaImpl;
        this.onClick = function0;
        this.trailing = composableLambdaImpl2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 so the restarted call is forced; for example, a stored 0 becomes 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PaymentMethodRowButtonKt.e(
                this.rowStyle, this.selected, this.enabled, this.elevation, this.modifier, this.leading,
                this.onClick, this.trailing, composer, flags);
        return Unit.INSTANCE;
    }
}
