/*
 * Compose restart lambda that holds four untyped arguments and a kind. invoke casts the arguments
 * to the parameter types of one of three library composables and calls it with the Composer. Kind
 * 0 calls the Bacs form function with four Strings, kind 1 calls PaymentSheetScreenKt.h, and any
 * other kind calls the customer sheet select-payment-method screen.
 */
package app.checkout.compose;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.customersheet.CustomerSheetViewState;
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt;
import com.stripe.android.paymentsheet.ui.PaymentSheetFlowType;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int kind;
    /**
     * first to fourth are cast per kind in invoke, so their runtime types must match the kind or a
     * ClassCastException is thrown.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ScreenLambda(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The flags are built from a constant here, not from a field, so each branch's
                // flags are fixed for its kind.
                int a = RecomposeScopeImplKt.updateChangedFlags(1);
                String str = (String) this.first;
                BacsMandateConfirmationFormKt.c(str, (String) this.second, (String) this.third, (String) this.fourth, composer, a);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                // Kind 1 passes 49 rather than 1 to updateChangedFlags, so its flags differ from
                // those of the other two branches.
                int a2 = RecomposeScopeImplKt.updateChangedFlags(49);
                PaymentSheetScreenKt.h((BaseSheetViewModel) this.first, (PaymentSheetFlowType) this.second, (Modifier.Companion) this.third, (ScrollState) this.fourth, composer2, a2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                int a3 = RecomposeScopeImplKt.updateChangedFlags(1);
                CustomerSheetScreenKt.d((CustomerSheetViewState.SelectPaymentMethod) this.first, (Function1) this.second, (Function1) this.third, (Modifier.Companion) this.fourth, composer3, a3);
                return Unit.INSTANCE;
        }
    }
}
