/*
 * Replaces a PrimaryButton.UIState with a new one built entirely from the label, enabled flag,
 * arguments and click handling captured at construction.
 */
package paymentsheet.compose;

import com.stripe.android.core.strings.IdentifierResolvableString;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.ui.PrimaryButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PrimaryButtonStateMapper2 implements Function1 {
    public final IdentifierResolvableString label;
    public final boolean enabled;
    public final USBankAccountFormArguments arguments;
    public final boolean isProcessing;
    public final Function0 onClick;

    public PrimaryButtonStateMapper2(IdentifierResolvableString label, boolean enabled, USBankAccountFormArguments arguments, boolean isProcessing, Function0 onClick) {
        this.label = label;
        this.enabled = enabled;
        this.arguments = arguments;
        this.isProcessing = isProcessing;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o) {
        // The incoming state is cast but none of its values are read, so the result depends only
        // on the captured fields. An input that is not a UIState throws ClassCastException.
        PrimaryButton.UIState state = (PrimaryButton.UIState) o;
        Function0 onClick = this.onClick;
        boolean isProcessing = this.isProcessing;
        USBankAccountFormArguments arguments = this.arguments;
        // The new state's click handler is a b_2 instance holding isProcessing, arguments and
        // onClick; onClick is not passed on directly.
        com.stripe.android.paymentsheet.paymentdatacollection.ach.b_2 primaryButtonClick = new com.stripe.android.paymentsheet.paymentdatacollection.ach.b_2(isProcessing,
                arguments, onClick);
        boolean argumentsFlag = arguments.f;
        IdentifierResolvableString label = this.label;
        boolean enabled = this.enabled;
        // The fourth UIState argument comes from arguments.f, not from isProcessing or enabled.
        return new PrimaryButton.UIState(label, primaryButtonClick, enabled, argumentsFlag);
    }
}
