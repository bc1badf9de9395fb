/*
 * Holds the arguments for InputAddressScreenKt.b and replays them when invoked as a two-argument
 * function that receives a Composer and an Integer. invoke checks the second argument's type,
 * derives an int through RecomposeScopeImplKt.a, and passes the stored fields, the composer and
 * that int to InputAddressScreenKt.b, returning Unit. The fields are final and set only in the
 * constructor, so every invocation forwards the same values.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.stripe.android.paymentsheet.addresselement.InputAddressScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InputAddressContent implements Function2 {
    public final ComposableLambdaImpl content;
    public final boolean enabled;
    public final ComposableLambdaImpl footer;
    public final Function0 onCancel;
    public final Function0 onDone;
    public final String value;

    public final String label;

    public InputAddressContent(final boolean enabled, final String label, final String value, final Function0 onDone, final Function0 onCancel,
                               final ComposableLambdaImpl content, final ComposableLambdaImpl footer, final int changed) {
        this.enabled = enabled;
        this.label = label;
        this.value = value;
        this.onDone = onDone;
        this.onCancel = onCancel;
        this.content = content;
        this.footer = footer;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Integer) o2).getClass();
        final int a = RecomposeScopeImplKt.a(1769473);
        final ComposableLambdaImpl content = this.content;
        final ComposableLambdaImpl footer = this.footer;
        InputAddressScreenKt.b(this.enabled, this.label, this.value, this.onDone, this.onCancel, content,
                footer, (Composer) o, a);
        return Unit.INSTANCE;
    }
}
