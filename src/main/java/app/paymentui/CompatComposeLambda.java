/*
 * Function2 that reruns one of two Stripe composables with arguments captured at construction:
 * kind 0 calls PollingScreenKt.a, and any other value calls CompatTextFieldKt.c. Compose invokes
 * it with a Composer and an Integer, and the Integer is only checked for null. The stored first
 * and second objects are cast back to the types the chosen call expects.
 */
package app.paymentui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingScreenKt;
import com.stripe.android.uicore.elements.compat.CompatTextFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CompatComposeLambda implements Function2 {
    public final Object first;
    public final long value;
    public final Object second;
    public final int firstFlags;
    public final int secondFlags;
    public final int kind;

    public CompatComposeLambda(long value, Object first, Object second, int firstFlags, int secondFlags, int kind) {
        this.kind = kind;
        this.value = value;
        this.first = first;
        this.second = second;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Which flag field is combined with 1 depends on the branch. Kind 0 forces secondFlags,
        // other kinds force firstFlags, and the remaining field is passed unchanged.
        int i = this.firstFlags;
        int i2 = this.secondFlags;

        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // OR-ing 1 sets the lowest bit before the flags go through updateChangedFlags; for
                // example, 4 becomes 5.
                int pollingFlags = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                PollingScreenKt.a(this.value, (Function0) this.first, (Modifier) this.second, i, composer, pollingFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int textFieldFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                // Here the value comes first, and the unforced secondFlags is passed last.
                CompatTextFieldKt.c(this.value, (TextStyle) this.first, (Function2) this.second, composer2, textFieldFlags, i2);
                return Unit.INSTANCE;
        }
    }
}
