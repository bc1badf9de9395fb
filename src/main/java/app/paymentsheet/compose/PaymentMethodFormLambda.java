/*
 * Holds the arguments of one of two composables and calls it when invoked with a Composer:
 * PaymentMethodFormKt.a for kind 0, or UpdatePaymentMethodUIKt.e otherwise. Each constructor fixes
 * kind and fills shared slots whose type depends on kind, and invoke casts them back. Both
 * branches set the low bit of changedFlags and pass changedFlags2 unchanged.
 */
package app.paymentsheet.compose;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;
import com.stripe.android.paymentsheet.ui.PaymentMethodFormKt;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentMethodFormLambda implements Function2 {
    public final int changedFlags;
    /**
     * Holds the List for kind 0 or the RoundedCornerShape for kind 1.
     */
    public final Object extra;
    /**
     * Holds the Function1 callback for kind 0 or the ComposableLambdaImpl content for kind 1,
     * hence the shared Function type.
     */
    public final Function callback;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changedFlags2;
    public final String title;
    // Selects the composable to call: 0 = payment method form, otherwise update payment method UI.
    public final int kind;
    /**
     * Holds FormArguments for kind 0 or a String for kind 1.
     */
    public final Object value;

    /**
     * Sets kind to 0. The default branch is never reached through this constructor.
     */
    public PaymentMethodFormLambda(String title, FormArguments formArguments, boolean enabled, Function1 callback, List list, Modifier modifier, int changedFlags, int changedFlags2) {
        this.kind = 0;
        this.title = title;
        this.value = formArguments;
        this.enabled = enabled;
        this.callback = callback;
        this.extra = list;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Sets kind to 1, which invoke handles in the default branch.
     */
    public PaymentMethodFormLambda(String title, String value, Modifier modifier, ComposableLambdaImpl content, boolean enabled, RoundedCornerShape shape, int changedFlags, int changedFlags2) {
        this.kind = 1;
        this.title = title;
        this.value = value;
        this.modifier = modifier;
        this.callback = content;
        this.enabled = enabled;
        this.extra = shape;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // A kind of 0 comes only from the first constructor, and any other value is treated like
        // 1.
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (kind) {
            case 0:
                String title = this.title;
                FormArguments formArguments = (FormArguments) this.value;
                boolean enabled = this.enabled;
                Function1 callback = (Function1) this.callback;
                List list = (List) this.extra;
                Modifier modifier = this.modifier;
                PaymentMethodFormKt.a(title, formArguments, enabled, callback, list, modifier, composer, RecomposeScopeImplKt.a(this.changedFlags | 1), this.changedFlags2);
                return Unit.a;
            // The title slot is passed as the first String argument and value as the second. For
            // example, a title of A and a value of B arrive as A and B, in that order.
            default:
                String text = this.title;
                Modifier modifier2 = this.modifier;
                RoundedCornerShape shape = (RoundedCornerShape) this.extra;
                UpdatePaymentMethodUIKt.e(text, (String) this.value, modifier2, (ComposableLambdaImpl) this.callback, this.enabled, shape, composer, RecomposeScopeImplKt.a(this.changedFlags | 1), this.changedFlags2);
                return Unit.a;
        }
    }
}
