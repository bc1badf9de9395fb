/*
 * Holds a text, a modifier and caller flags so that invoking this Function2 with a Composer calls
 * either ErrorMessageKt.a or MandateTextKt.a. Both branches pass the same text and modifier and
 * differ only in the target.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.ui.ErrorMessageKt;
import com.stripe.android.paymentsheet.ui.MandateTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorMandateTextLambda implements Function2 {
    public final Modifier modifier;
    /**
     * Flags supplied at construction. Each branch sets the low bit before passing them through
     * RecomposeScopeImplKt.a.
     */
    public final int changedFlags;
    public final String text;
    // Selects the composable to call: 0 = error message, otherwise mandate text.
    public final int kind;

    public ErrorMandateTextLambda(String text, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (kind) {
            case 0:
                // The low bit is set first, for example changedFlags 2 becomes 3 and changedFlags
                // 3 stays 3.
                ErrorMessageKt.a(this.text, this.modifier, composer, RecomposeScopeImplKt.a(this.changedFlags | 1));
                return Unit.a;
            default:
                MandateTextKt.a(this.text, this.modifier, composer, RecomposeScopeImplKt.a(this.changedFlags | 1));
                return Unit.a;
        }
    }
}
