/*
 * Stores two values, a flag and a content object so that one of three composable calls can be made
 * later with only a Composer. The variant comes from the caller and picks the target. 0 calls
 * PaymentSheetScreenKt.g with a BaseSheetViewModel, a ScrollState and a ComposableLambdaImpl. 1
 * calls PrimaryButtonNewKt.b with a String, a processing state and a Function0. Any other value
 * calls UpdatePaymentMethodUIKt.h with two Integers and a Modifier. Each branch passes a fixed
 * constant through RecomposeScopeImplKt.a rather than a stored flag.
 */
package app.paymentsheet.compose;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonProcessingState;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetComposableLambda implements Function2 {

    /**
     * Not checked at construction. Any value other than 0 or 1 selects the last branch, so the
     * Object fields must already hold that branch's types or invoke throws ClassCastException.
     */
    public final int variant;

    /**
     * ComposableLambdaImpl, Function0 or Modifier depending on the variant; it is always passed
     * fourth, right after enabled.
     */
    public final Object content;

    public final boolean enabled;

    public final Object primaryValue;

    public final Object secondaryValue;

    public PaymentSheetComposableLambda(int flags, int variantId, Object primary, Object secondary, Object contentValue, boolean isEnabled) {
        this.variant = variantId;
        this.primaryValue = primary;
        this.secondaryValue = secondary;
        this.enabled = isEnabled;
        this.content = contentValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // This branch uses the constant 3073, where the other two branches pass 1.
                int screenChanged = RecomposeScopeImplKt.a(3073);
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.content;
                PaymentSheetScreenKt.g((BaseSheetViewModel) this.primaryValue, (ScrollState) this.secondaryValue, this.enabled, composableLambdaImpl, composer, screenChanged);
                return Unit.a;
            case 1:
                Composer buttonComposer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int buttonChanged = RecomposeScopeImplKt.a(1);
                boolean buttonEnabled = this.enabled;
                Function0 onClick = (Function0) this.content;
                PrimaryButtonNewKt.b((String) this.primaryValue, (PrimaryButtonProcessingState) this.secondaryValue, buttonEnabled, onClick, buttonComposer, buttonChanged);
                return Unit.a;
            default:
                Composer updateComposer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int updateChanged = RecomposeScopeImplKt.a(1);
                boolean updateEnabled = this.enabled;
                Modifier modifier = (Modifier) this.content;
                // primaryValue and secondaryValue are read as Integers only in this branch; in
                // variant 0 they hold the view model and the scroll state.
                UpdatePaymentMethodUIKt.h((Integer) this.primaryValue, (Integer) this.secondaryValue, updateEnabled, modifier, updateComposer, updateChanged);
                return Unit.a;
        }
    }
}
