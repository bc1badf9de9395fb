/*
 * Chooses among three composable calls by variant. 0 calls PromoBadgeKt.a with a
 * ComposableLambdaImpl, 1 calls SavedPaymentMethodTabKt.c with an int and a Modifier, and any
 * other value calls PaymentDetailsKt.d with a Function0. The first constructor sets variant 1. The
 * second takes the variant from its caller, and contentOrModifier must then hold the type that
 * branch casts to.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.ui.wallet.PaymentDetailsKt;
import com.stripe.android.paymentsheet.ui.PromoBadgeKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PromoBadgeTabLambda implements Function2 {

    public final int variant;

    public final boolean enabled;

    /**
     * A flag value in variants 0 and 2, but in variant 1 a plain data argument that reaches
     * SavedPaymentMethodTabKt.c unchanged.
     */
    public final int changed;

    public final Object contentOrModifier;

    public PromoBadgeTabLambda(boolean isEnabled, int changedValue, Modifier modifier, int changedFlags) {
        this.variant = 1;
        this.enabled = isEnabled;
        this.changed = changedValue;
        this.contentOrModifier = modifier;
    }

    public PromoBadgeTabLambda(boolean isEnabled, Function content, int changedFlags, int variantId) {
        this.variant = variantId;
        this.enabled = isEnabled;
        this.contentOrModifier = content;
        this.changed = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int currentVariant = this.variant;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        switch (currentVariant) {
            case 0:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.contentOrModifier;
                PromoBadgeKt.a(this.enabled, composableLambdaImpl, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.a;
            case 1:
                // The flags here are the constant 1 because changed is used as data; a changed of
                // 5 is passed as 5, not as 5 | 1.
                int tabChanged = RecomposeScopeImplKt.a(1);
                int tabValue = this.changed;
                SavedPaymentMethodTabKt.c(this.enabled, tabValue, (Modifier) this.contentOrModifier, composer, tabChanged);
                return Unit.a;
            default:
                // Like variant 0, this sends changed with bit 0 set, so 4 becomes 5.
                PaymentDetailsKt.d(this.enabled, (Function0) this.contentOrModifier, composer, RecomposeScopeImplKt.a(this.changed | 1));
                return Unit.a;
        }
    }
}
