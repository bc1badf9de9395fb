/*
 * Holds arguments for one of three composables and calls it when invoked with a Composer:
 * PaymentSheetScaffoldKt.a for kind 0, SectionUIKt.a for kind 1 and PaymentDetailsKt.b otherwise.
 * The three constructors fix kind and fill shared slots whose types depend on it. The two flag
 * words also swap roles in the default branch.
 */
package app.paymentsheet.compose;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.ui.wallet.PaymentDetailsKt;
import com.stripe.android.paymentsheet.ui.PaymentSheetScaffoldKt;
import com.stripe.android.uicore.elements.SectionUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetScaffoldLambda implements Function2 {
    /**
     * Holds ComposableLambdaImpl content for kinds 0 and 1, or a RowScopeInstance for kind 2.
     */
    public final Object content;
    public final Object secondary;
    public final Modifier modifier;
    public final int changedFlags;
    /**
     * Holds the ScrollState for kind 0, the title String for kind 1 or the second String for kind
     * 2.
     */
    public final Object state;
    // Selects the composable to call: 0 = scaffold, 1 = section, otherwise payment details.
    public final int kind;
    public final int changedFlags2;

    /**
     * Sets kind to 2. Here changedFlags2 is the word combined with 1, and changedFlags is
     * forwarded as a plain int argument.
     */
    public PaymentSheetScaffoldLambda(RowScopeInstance rowScope, Modifier modifier, String text, int changedFlags, String text2, int changedFlags2) {
        this.kind = 2;
        this.content = rowScope;
        this.modifier = modifier;
        this.secondary = text;
        this.changedFlags = changedFlags;
        this.state = text2;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Sets kind to 0. The second lambda goes into secondary and the ScrollState into state.
     */
    public PaymentSheetScaffoldLambda(ComposableLambdaImpl content, ComposableLambdaImpl secondary, Modifier modifier, ScrollState scrollState, int changedFlags, int changedFlags2) {
        this.kind = 0;
        this.content = content;
        this.secondary = secondary;
        this.modifier = modifier;
        this.state = scrollState;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Sets kind to 1. The Integer title resource goes into secondary and the String title into
     * state, and invoke reads them from those same slots.
     */
    public PaymentSheetScaffoldLambda(Integer titleRes, String title, Modifier modifier, ComposableLambdaImpl content, int changedFlags, int changedFlags2) {
        this.kind = 1;
        this.secondary = titleRes;
        this.state = title;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (kind) {
            case 0:
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.content;
                ComposableLambdaImpl secondary = (ComposableLambdaImpl) this.secondary;
                ScrollState state = (ScrollState) this.state;
                PaymentSheetScaffoldKt.a(content, secondary, this.modifier, state, composer, RecomposeScopeImplKt.a(this.changedFlags | 1), this.changedFlags2);
                return Unit.a;
            // The content slot is passed last among the section arguments, after the Integer, the
            // String and the modifier.
            case 1:
                ComposableLambdaImpl title = (ComposableLambdaImpl) this.content;
                int a = RecomposeScopeImplKt.a(this.changedFlags | 1);
                Object text = this.state;
                Modifier modifier = this.modifier;
                SectionUIKt.a((Integer) this.secondary, (String) text, modifier, title, composer, a, this.changedFlags2);
                return Unit.a;
            default:
                // The roles are reversed compared with the other branches. For example, with
                // changedFlags 5 and changedFlags2 2, the call gets 5 as its fourth argument and
                // the result of RecomposeScopeImplKt.a(3) last.
                int a2 = RecomposeScopeImplKt.a(this.changedFlags2 | 1);
                int changed = this.changedFlags;
                String str = (String) this.state;
                PaymentDetailsKt.b((RowScopeInstance) this.content, this.modifier, (String) this.secondary, changed, str, composer, a2);
                return Unit.a;
        }
    }
}
