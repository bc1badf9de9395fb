/*
 * Function2 that reruns one of five Stripe composables with arguments captured at construction,
 * selected by kind. Kinds 0 and 2 can only be built through the general constructor. The three
 * typed constructors fix kinds 3, 4 and 1 and place their arguments in the shared first, second,
 * modifier, changed and defaults fields. When Compose invokes it with a Composer and an Integer,
 * the Integer is only null-checked, and the stored fields are cast back to the types the chosen
 * composable expects.
 */
package app.paymentui;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;

import com.stripe.android.link.ui.wallet.PaymentDetailsKt;
import com.stripe.android.model.ConsumerPaymentDetails;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingUiState;
import com.stripe.android.paymentsheet.ui.PaymentMethodIconKt;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.uicore.elements.TextFieldController;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda shared by several screens. For kind 1, {@code changed} holds the icon
 * argument and {@code defaults} holds the changed flags.
 */
public final class PaymentComposeLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
    public final int kind;

    /**
     * The caller must supply first and second objects of the types the chosen kind casts to in
     * invoke, for example a PollingUiState and a Function0 for kind 0, or two Strings for kind 2.
     * A mismatch surfaces as ClassCastException only when Compose invokes the lambda.
     */
    public PaymentComposeLambda(Object first, Object second, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 3. The controller and the lambda land in first and second, and invoke passes them
     * after the modifier.
     */
    public PaymentComposeLambda(Modifier modifier, TextFieldController textFieldController, ComposableLambdaImpl composableLambdaImpl, int changed, int defaults) {
        this.kind = 3;
        this.modifier = modifier;
        this.first = textFieldController;
        this.second = composableLambdaImpl;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 4. The row scope goes in first and the payment details in second, matching the
     * argument order of the call in invoke.
     */
    public PaymentComposeLambda(RowScopeInstance rowScopeInstance, Modifier modifier, ConsumerPaymentDetails.PaymentDetails paymentDetails, int changed, int defaults) {
        this.kind = 4;
        this.first = rowScopeInstance;
        this.modifier = modifier;
        this.second = paymentDetails;
        this.changed = changed;
        this.defaults = defaults;
    }

    public PaymentComposeLambda(int icon, ColorFilter colorFilter, BiasAlignment biasAlignment, Modifier modifier, int changedFlags) {
        this.kind = 1;
        this.changed = icon;
        this.first = colorFilter;
        this.second = biasAlignment;
        this.modifier = modifier;
        this.defaults = changedFlags;
    }


    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // In every kind except 1, changed is OR-ed with 1 and passed through
                // updateChangedFlags, and defaults is passed last unchanged; for example, changed
                // 6 becomes 7.
                int pollingFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PollingScreenKt.c((PollingUiState) this.first, (Function0) this.second, this.modifier, composer, pollingFlags, this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // Here defaults holds the flags, so it is the value forced with 1, and this call
                // takes no separate defaults argument.
                int iconFlags = RecomposeScopeImplKt.updateChangedFlags(this.defaults | 1);
                PaymentMethodIconKt.b(this.changed, (ColorFilter) this.first, (BiasAlignment) this.second, this.modifier, composer2, iconFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int updateFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UpdatePaymentMethodUIKt.a((String) this.first, (String) this.second, this.modifier, composer3, updateFlags, this.defaults);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int textFieldFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TextFieldUIKt.d(this.modifier, (TextFieldController) this.first, (ComposableLambdaImpl) this.second, composer4, textFieldFlags, this.defaults);
                return Unit.INSTANCE;
            // Any kind other than 0 to 3 reaches this branch, so a kind outside 0 to 4 set through
            // the general constructor is handled as kind 4.
            default:
                Composer composer5 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int detailsFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PaymentDetailsKt.e((RowScopeInstance) this.first, this.modifier, (ConsumerPaymentDetails.PaymentDetails) this.second, composer5, detailsFlags, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
