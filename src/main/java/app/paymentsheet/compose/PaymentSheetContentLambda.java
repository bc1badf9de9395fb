/*
 * Keeps every argument of one PaymentSheetScreenKt.d call so invoke can make that call later with
 * the Composer it is given: view model, header and subtitle strings, wallets and processing state,
 * screen, mandate text and Modifier. There is a single shape, with typed fields and no variant
 * switch. The only value worked out at call time is the flag integer.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.paymentsheet.model.MandateText;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.state.WalletsProcessingState;
import com.stripe.android.paymentsheet.state.WalletsState;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetContentLambda implements Function2 {

    public final BaseSheetViewModel viewModel;

    public final ResolvableString header;

    public final WalletsState walletsState;

    public final WalletsProcessingState walletsProcessingState;

    public final ResolvableString subtitle;

    public final PaymentSheetScreen screen;

    public final MandateText mandateText;

    public final Modifier modifier;

    /**
     * Caller's flag value, stored as given and never altered inside the object.
     */
    public final int changed;

    public PaymentSheetContentLambda(BaseSheetViewModel baseSheetViewModel, ResolvableString headerText, WalletsState walletsState, WalletsProcessingState walletsProcessingState, ResolvableString subtitleText, PaymentSheetScreen paymentSheetScreen, MandateText mandateText, Modifier modifier, int changedFlags) {
        this.viewModel = baseSheetViewModel;
        this.header = headerText;
        this.walletsState = walletsState;
        this.walletsProcessingState = walletsProcessingState;
        this.subtitle = subtitleText;
        this.screen = paymentSheetScreen;
        this.mandateText = mandateText;
        this.modifier = modifier;
        this.changed = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Setting bit 0 with OR turns a stored 0 into 1 and 8 into 9 before
        // RecomposeScopeImplKt.a. The Integer argument of invoke does not feed this value, and a
        // null there throws NullPointerException on intValue.
        int updatedChanged = RecomposeScopeImplKt.a(this.changed | 1);
        // Argument order matches field order, with the Composer and the flags last.
        PaymentSheetScreenKt.d(this.viewModel, this.header, this.walletsState, this.walletsProcessingState, this.subtitle, this.screen, this.mandateText, this.modifier, composer, updatedChanged);
        return Unit.a;
    }
}
