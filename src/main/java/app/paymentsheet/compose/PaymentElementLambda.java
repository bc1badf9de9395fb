/*
 * Captures eleven arguments for PaymentElementKt.b and two flag words, and makes that call when
 * invoked with a Composer. The first flag word gets its low bit set and goes through
 * RecomposeScopeImplKt.a. The second is passed last exactly as stored.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.model.PaymentMethodIncentive;
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.ui.PaymentElementKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentElementLambda implements Function2 {
    public final FormArguments formArguments;
    public final List fields;
    public final ArrayList items;
    public final Modifier modifier;
    public final Function1 onBankChange;
    public final boolean isEnabled;
    public final Function1 onFormChange;
    public final USBankAccountFormArguments bankArguments;
    public final Function0 onClick;
    public final int changedFlags;
    public final String title;
    /**
     * Passed unchanged as the final argument, so it is not combined with 1 the way changedFlags
     * is.
     */
    public final int changedFlags2;
    public final PaymentMethodIncentive incentive;

    /**
     * The constructor parameter fieldValues is stored in the field named fields, and changedFlag2
     * in changedFlags2.
     */
    public PaymentElementLambda(boolean isEnabled, ArrayList items, String title, PaymentMethodIncentive incentive, List fieldValues, Function1 onFormChange, FormArguments formArguments, USBankAccountFormArguments bankArguments, Function1 onBankChange, Modifier modifier, Function0 onClick, int changedFlags, int changedFlag2) {
        this.isEnabled = isEnabled;
        this.items = items;
        this.title = title;
        this.incentive = incentive;
        this.fields = fieldValues;
        this.onFormChange = onFormChange;
        this.formArguments = formArguments;
        this.bankArguments = bankArguments;
        this.onBankChange = onBankChange;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlag2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Copying the fields into locals does not change the values passed. The order of the call
        // below follows the constructor parameter order.
        boolean enabled = this.isEnabled;
        ArrayList items = this.items;
        String title = this.title;
        PaymentMethodIncentive incentive = this.incentive;
        List fields = this.fields;
        Function1 onFormChange = this.onFormChange;
        FormArguments formArguments = this.formArguments;
        USBankAccountFormArguments bankArguments = this.bankArguments;
        Function1 onBankChange = this.onBankChange;
        Modifier modifier = this.modifier;
        Function0 onClick = this.onClick;
        // For example, changedFlags 2 and changedFlags2 0 are passed as the result of
        // RecomposeScopeImplKt.a(3) and 0.
        PaymentElementKt.b(enabled, items, title, incentive, fields, onFormChange, formArguments, bankArguments, onBankChange, modifier, onClick, composer, RecomposeScopeImplKt.a(this.changedFlags | 1), this.changedFlags2);
        return Unit.a;
    }
}
