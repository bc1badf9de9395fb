/*
 * Captures a payment method list, the selected index and the supporting UI objects, and calls
 * NewPaymentMethodTabLayoutUIKt.a with them when invoked with a Composer. The list reference is
 * held rather than copied, so changes made to it elsewhere are visible at call time.
 */
package app.paymentsheet.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.model.PaymentMethodIncentive;
import com.stripe.android.paymentsheet.ui.NewPaymentMethodTabLayoutUIKt;
import com.stripe.android.uicore.image.StripeImageLoader;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NewPaymentMethodTabLayoutLambda implements Function2 {
    public final StripeImageLoader imageLoader;
    public final Function1 onItemSelected;
    public final boolean enabled;
    /**
     * Stored by reference. Any mutation before invoke runs is what gets passed on.
     */
    public final ArrayList paymentMethods;
    public final LazyListState listState;
    public final Modifier modifier;
    public final int changedFlags;
    public final PaymentMethodIncentive incentive;
    /**
     * Passed through as is, with no bounds check against paymentMethods here.
     */
    public final int selectedIndex;

    public NewPaymentMethodTabLayoutLambda(ArrayList paymentMethods, int selectedIndex, boolean enabled, PaymentMethodIncentive incentive, Function1 onItemSelected, StripeImageLoader imageLoader, Modifier modifier, LazyListState listState, int changedFlags) {
        this.paymentMethods = paymentMethods;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.incentive = incentive;
        this.onItemSelected = onItemSelected;
        this.imageLoader = imageLoader;
        this.modifier = modifier;
        this.listState = listState;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Arguments go through in constructor order, followed by the Composer and changedFlags
        // with its low bit set, for example 4 becomes 5.
        NewPaymentMethodTabLayoutUIKt.a(this.paymentMethods, this.selectedIndex, this.enabled, this.incentive, this.onItemSelected, this.imageLoader, this.modifier, this.listState, composer, RecomposeScopeImplKt.a(this.changedFlags | 1));
        return Unit.a;
    }
}
