/*
 * Captures the inputs of one PaymentSheetScreenKt.l call and makes that call when invoked with a
 * Composer. The inputs are the wallets state, the processing state, two click handlers, an
 * elevation, a Modifier and a PaymentSheetCardBrandFilter. The stored flag value is sent again
 * with its lowest bit set. The fields are final and typed, so the same values go out on every
 * invoke.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.lpmfoundations.paymentmethod.PaymentSheetCardBrandFilter;
import com.stripe.android.paymentsheet.state.WalletsProcessingState;
import com.stripe.android.paymentsheet.state.WalletsState;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentSheetWalletsLambda implements Function2 {

    public final WalletsState walletsState;

    public final WalletsProcessingState processingState;

    /**
     * Passed third, with onSecondaryClick fourth; swapping the two constructor arguments swaps
     * which handler each position receives.
     */
    public final Function0 onPrimaryClick;

    public final Function0 onSecondaryClick;

    /**
     * Float elevation passed fifth, unchanged.
     */
    public final float elevation;

    public final Modifier modifier;

    public final PaymentSheetCardBrandFilter cardBrandFilter;

    public final int changed;

    public PaymentSheetWalletsLambda(WalletsState walletsState, WalletsProcessingState walletsProcessingState, Function0 primaryClick, Function0 secondaryClick, float elevationValue, Modifier modifier, PaymentSheetCardBrandFilter paymentSheetCardBrandFilter, int changedFlags) {
        this.walletsState = walletsState;
        this.processingState = walletsProcessingState;
        this.onPrimaryClick = primaryClick;
        this.onSecondaryClick = secondaryClick;
        this.elevation = elevationValue;
        this.modifier = modifier;
        this.cardBrandFilter = paymentSheetCardBrandFilter;
        this.changed = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // 6 | 1 gives 7 and 5 | 1 stays 5, since only the lowest bit changes. The Integer argument
        // is checked for null by getClass and reaches no call.
        int updatedChanged = RecomposeScopeImplKt.a(this.changed | 1);
        Function0 primaryClick = this.onPrimaryClick;
        Function0 secondaryClick = this.onSecondaryClick;
        PaymentSheetCardBrandFilter paymentSheetCardBrandFilter = this.cardBrandFilter;
        PaymentSheetScreenKt.l(this.walletsState, this.processingState, primaryClick, secondaryClick, this.elevation, this.modifier, paymentSheetCardBrandFilter, composer, updatedChanged);
        return Unit.a;
    }
}
