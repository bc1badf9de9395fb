/*
 * Stores two flags, a text and one object so invoke can call either PrimaryButtonNewKt.d with a
 * BoxScopeInstance (variant 0) or SavedPaymentMethodTabKt.b with a click handler (variant 1). The
 * constructor's parameter types choose the variant, and boxOrOnClick is cast back to the matching
 * type. Each branch passes a fixed constant through RecomposeScopeImplKt.a: 7 for variant 0 and 1
 * for variant 1.
 */
package app.paymentsheet.compose;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PrimaryButtonSavedTabLambda implements Function2 {

    public final int variant;

    /**
     * A BoxScopeInstance in variant 0 and a Function0 in variant 1; it is passed first in variant
     * 0 and third in variant 1.
     */
    public final Object boxOrOnClick;

    public final String text;

    public final boolean flagOne;

    public final boolean flagTwo;

    public PrimaryButtonSavedTabLambda(boolean firstFlag, boolean secondFlag, Function0 clickHandler, String textValue, int changedFlags) {
        this.variant = 1;
        this.flagOne = firstFlag;
        this.flagTwo = secondFlag;
        this.boxOrOnClick = clickHandler;
        this.text = textValue;
    }

    public PrimaryButtonSavedTabLambda(BoxScopeInstance boxScopeInstance, String textValue, boolean firstFlag, boolean secondFlag, int changedFlags) {
        this.variant = 0;
        this.boxOrOnClick = boxScopeInstance;
        this.text = textValue;
        this.flagOne = firstFlag;
        this.flagTwo = secondFlag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int currentVariant = this.variant;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        switch (currentVariant) {
            case 0:
                PrimaryButtonNewKt.d((BoxScopeInstance) this.boxOrOnClick, this.text, this.flagOne, this.flagTwo, composer, RecomposeScopeImplKt.a(7));
                return Unit.a;
            default:
                // The flags come before the handler and the text here, the reverse of the order in
                // the other branch.
                SavedPaymentMethodTabKt.b(this.flagOne, this.flagTwo, (Function0) this.boxOrOnClick, this.text, composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
        }
    }
}
