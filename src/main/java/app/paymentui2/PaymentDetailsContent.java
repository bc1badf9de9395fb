/*
 * Replays one of two composable calls. Kind 0 passes a composable lambda and three strings to
 * PaymentMethodRowButtonKt.d, and kind 1 passes payment details and two callbacks to
 * PaymentDetailsKt.f. The fields details, modifier, primary and secondary are typed Object and
 * hold different values per kind, so each constructor fixes both the kind and what those fields
 * contain. Both branches pass constant flag values rather than a stored one.
 */
package app.paymentui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.ui.wallet.PaymentDetailsKt;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentDetailsContent implements Function2 {

    public final int kind;
    public final Object details;
    /**
     * For kind 0 this holds the composable lambda, not a Modifier. The name only fits kind 1.
     */
    public final Object modifier;
    public final Object primary;
    public final Object secondary;
    public final boolean selected;
    public final boolean enabled;

    /**
     * Builds kind 1. The two callbacks are stored in primary and secondary and reach
     * PaymentDetailsKt.f in that order, after the two booleans.
     */
    public PaymentDetailsContent(Modifier modifier, ConsumerPaymentDetails.PaymentDetails paymentDetails, boolean selected, boolean enabled, Function0 function0, Function0 function02, int i) {
        this.kind = 1;
        this.modifier = modifier;
        this.details = paymentDetails;
        this.selected = selected;
        this.enabled = enabled;
        this.primary = function0;
        this.secondary = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Flags come from the constant 1 rather than from a captured value.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                PaymentMethodRowButtonKt.d(
                        this.selected, this.enabled, (ComposableLambdaImpl) this.modifier, (String) this.details,
                        (String) this.primary, (String) this.secondary, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // A fixed constant is passed for the flags, independent of anything given at
                // construction.
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(24583);
                PaymentDetailsKt.f(
                        (Modifier) this.modifier, (ConsumerPaymentDetails.PaymentDetails) this.details, this.selected, this.enabled,
                        (Function0) this.primary, (Function0) this.secondary, composer2, flags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds kind 0. Title, subtitle and label land in details, primary and secondary, and are
     * passed as strings in that order after the lambda.
     */
    public PaymentDetailsContent(boolean z, boolean z2, ComposableLambdaImpl modifier, String title, String subtitle, String label, int i) {
        this.kind = 0;
        this.selected = z;
        this.enabled = z2;
        this.modifier = modifier;
        this.details = title;
        this.primary = subtitle;
        this.secondary = label;
    }
}
