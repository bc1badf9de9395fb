/*
 * Captures eight arguments for PaymentElementKt.a and a flag word, and makes that call when
 * invoked with a Composer. It differs from the other PaymentElementKt wrapper in targeting a and
 * carrying a spacing float with a single flag word.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.ui.PaymentElementKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentElementSimpleLambda implements Function2 {
    public final FormArguments formArguments;
    public final float spacing;
    public final List items;
    public final Function0 onClick;
    public final Function1 onChange;
    public final boolean isEnabled;
    public final USBankAccountFormArguments bankArguments;
    public final String title;
    /**
     * Only this value is combined with 1 before RecomposeScopeImplKt.a, for example 0 becomes 1.
     */
    public final int changedFlags;

    public PaymentElementSimpleLambda(boolean isEnabled, String title, List items, FormArguments formArguments, USBankAccountFormArguments bankArguments, float spacing, Function1 onChange, Function0 onClick, int changedFlags) {
        this.isEnabled = isEnabled;
        this.title = title;
        this.items = items;
        this.formArguments = formArguments;
        this.bankArguments = bankArguments;
        this.spacing = spacing;
        this.onChange = onChange;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The call uses the same argument order as the constructor, ending with the Composer and
        // the adjusted flags.
        PaymentElementKt.a(this.isEnabled, this.title, this.items, this.formArguments, this.bankArguments, this.spacing, this.onChange, this.onClick, composer, RecomposeScopeImplKt.a(this.changedFlags | 1));
        return Unit.a;
    }
}
