/*
 * Captures every argument of NewPaymentMethodRowButtonKt.a so a recompose scope can call it again
 * with the same values. Invoke ignores its own int argument and forwards the two stored flag words
 * after passing each through updateChangedFlags.
 */
package app.paymentui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.verticalmode.NewPaymentMethodRowButtonKt;
import com.stripe.android.uicore.image.StripeImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NewPaymentMethodRowContent implements Function2 {

    public final PaymentSheet.Appearance.Embedded.RowStyle rowStyle;
    public final StripeImageLoader imageLoader;
    public final Function0 onClick;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String label;
    public final String description;
    /**
     * Forwarded as the third argument. Invoke never branches on it.
     */
    public final int kind;
    /**
     * First flag word. Bit 0 is set before use, so 4 becomes 5.
     */
    public final int changed;
    /**
     * Second flag word. It is passed through updateChangedFlags without setting bit 0, which only
     * the first word receives.
     */
    public final int changedTwo;
    public final boolean enabled;
    public final boolean selected;
    public final boolean showLogo;

    /**
     * Parameter order here differs from the field declaration order. Invoke passes the fields back
     * in this constructor's order, so a new argument must be inserted at the same place in both.
     */
    public NewPaymentMethodRowContent(boolean z, boolean z2, int i, String str, StripeImageLoader stripeImageLoader, String str2, String str3, String str4, boolean z3, Function0 function0, Modifier modifier, PaymentSheet.Appearance.Embedded.RowStyle rowStyle, int i2, int i3) {
        this.selected = z;
        this.enabled = z2;
        this.kind = i;
        this.title = str;
        this.imageLoader = stripeImageLoader;
        this.subtitle = str2;
        this.label = str3;
        this.description = str4;
        this.showLogo = z3;
        this.onClick = function0;
        this.modifier = modifier;
        this.rowStyle = rowStyle;
        this.changed = i2;
        this.changedTwo = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedTwo);
        // Argument order must match the target signature exactly. The two adjusted flag words come
        // last, after the Composer.
        NewPaymentMethodRowButtonKt.a(
                this.selected, this.enabled, this.kind, this.title, this.imageLoader, this.subtitle, this.label, this.description,
                this.showLogo, this.onClick, this.modifier, this.rowStyle, composer, flags, flags2);
        return Unit.INSTANCE;
    }
}
