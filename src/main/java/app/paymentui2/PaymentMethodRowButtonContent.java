/*
 * Stores the arguments of PaymentMethodRowButtonKt.a and calls it again when a recompose scope
 * invokes it with a Composer. These cover selection state, icon and trailing lambdas, texts, the
 * click callback, the Modifier and the row style. Three int values travel with it: two flag words
 * that are adjusted on each call, and a third that is forwarded untouched.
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

public final class PaymentMethodRowButtonContent implements Function2 {

    public final ComposableLambdaImpl icon;
    public final ComposableLambdaImpl trailing;
    public final Function0 onClick;
    public final Modifier modifier;
    public final PaymentSheet.Appearance.Embedded.RowStyle rowStyle;
    public final String title;
    public final String subtitle;
    public final String label;
    public final String contentDescription;
    /**
     * First flag word. Bit 0 is set before use, so 2 becomes 3.
     */
    public final int changed;
    /**
     * Second flag word. It is adjusted without setting bit 0.
     */
    public final int changedTwo;
    public final boolean selected;
    public final boolean enabled;
    /**
     * Passed last and as stored, never through updateChangedFlags.
     */
    public final int flags;
    public final boolean isLink;
    public final boolean showLogo;

    /**
     * The three trailing ints map to changed, changedTwo and flags in that order. Mixing them up
     * changes which bits the callee sees.
     */
    public PaymentMethodRowButtonContent(boolean z, boolean z2, boolean z3, boolean z4, ComposableLambdaImpl composableLambdaImpl, String str, String str2, String str3, Function0 function0, String str4, Modifier modifier, PaymentSheet.Appearance.Embedded.RowStyle rowStyle, ComposableLambdaImpl composableLambdaImpl2, int i, int i2, int i3) {
        this.selected = z;
        this.enabled = z2;
        this.isLink = z3;
        this.showLogo = z4;
        this.icon = composableLambdaImpl;
        this.title = str;
        this.subtitle = str2;
        this.label = str3;
        this.onClick = function0;
        this.contentDescription = str4;
        this.modifier = modifier;
        this.rowStyle = rowStyle;
        this.trailing = composableLambdaImpl2;
        this.changed = i;
        this.changedTwo = i2;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The int argument from the caller is unboxed and discarded. Only the stored words count.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updated2 = RecomposeScopeImplKt.updateChangedFlags(this.changedTwo);
        // Argument order follows the constructor. The Composer is placed after trailing and before
        // the three ints.
        PaymentMethodRowButtonKt.a(
                this.selected, this.enabled, this.isLink, this.showLogo, this.icon, this.title, this.subtitle, this.label,
                this.onClick, this.contentDescription, this.modifier, this.rowStyle, this.trailing, composer, updated, updated2, this.flags);
        return Unit.INSTANCE;
    }
}
