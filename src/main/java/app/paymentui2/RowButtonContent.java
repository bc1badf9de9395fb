/*
 * Replays one of three composable calls chosen by kind. Kind 0 passes a displayable payment
 * method, an image loader and a row style to NewPaymentMethodRowButtonKt.b. Kind 1 passes padding,
 * an arrangement and a composable lambda to PaymentMethodRowButtonKt.c. Kind 2 passes a Function1
 * and two Function2 values to CheckboxFieldUIKt.b. The data, extra and style fields are typed
 * Object and change meaning per kind, so the casts in invoke rely on the constructor having stored
 * matching types.
 */
package app.paymentui2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.verticalmode.DisplayablePaymentMethod;
import com.stripe.android.paymentsheet.verticalmode.NewPaymentMethodRowButtonKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;
import com.stripe.android.uicore.elements.CheckboxFieldUIKt;
import com.stripe.android.uicore.image.StripeImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RowButtonContent implements Function2 {

    /**
     * Any value other than 0 and 1 reaches the checkbox branch.
     */
    public final int kind;
    /**
     * Holds the DisplayablePaymentMethod for kind 0, the padding values for kind 1 and the
     * Function1 callback for kind 2.
     */
    public final Object data;
    /**
     * Holds the image loader for kind 0, the arrangement for kind 1 and the first Function2 for
     * kind 2.
     */
    public final Object extra;
    public final Modifier modifier;
    public final int changed;
    public final boolean enabled;
    public final boolean selected;
    /**
     * Holds the row style for kind 0, the composable lambda for kind 1 and the second Function2
     * for kind 2.
     */
    public final Object style;

    /**
     * Takes the kind as its last int and the flags just before it, so swapping them silently picks
     * another branch. For example, kind 1 with flags 8 later calls PaymentMethodRowButtonKt.c with
     * updateChangedFlags(9).
     */
    public RowButtonContent(boolean z, boolean z2, Object obj, Object obj2, Modifier modifier, Object obj3, int i, int i2) {
        this.kind = i2;
        this.selected = z;
        this.enabled = z2;
        this.data = obj;
        this.extra = obj2;
        this.modifier = modifier;
        this.style = obj3;
        this.changed = i;
    }

    /**
     * Builds kind 2. The Modifier is passed first to CheckboxFieldUIKt.b, ahead of selected and
     * enabled, unlike kinds 0 and 1, where it follows data and extra.
     */
    public RowButtonContent(Modifier modifier, boolean z, boolean z2, Function1 function1, Function2 function2, Function2 function22, int i) {
        this.kind = 2;
        this.modifier = modifier;
        this.selected = z;
        this.enabled = z2;
        this.data = function1;
        this.extra = function2;
        this.style = function22;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NewPaymentMethodRowButtonKt.b(
                        this.selected, this.enabled, (DisplayablePaymentMethod) this.data, (StripeImageLoader) this.extra,
                        this.modifier, (PaymentSheet.Appearance.Embedded.RowStyle) this.style, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PaymentMethodRowButtonKt.c(
                        this.selected, this.enabled, (PaddingValuesImpl) this.data, (Arrangement.HorizontalOrVertical) this.extra,
                        this.modifier, (ComposableLambdaImpl) this.style, composer2, flags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CheckboxFieldUIKt.b(
                        this.modifier, this.selected, this.enabled, (Function1) this.data, (Function2) this.extra,
                        (Function2) this.style, composer3, flags3);
                return Unit.INSTANCE;
        }
    }
}
