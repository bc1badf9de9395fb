/*
 * Replays one of two composable calls on PaymentMethodVerticalLayoutUIKt, each given only the
 * stored Function0 and the flags. Kind 0 calls e, and any other kind calls a.
 */
package app.paymentui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VerticalLayoutContent implements Function2 {

    public final int kind;
    public final Function0 content;
    public final int changed;

    /**
     * The first int is the flags and the second is the kind, so the kind is not first.
     */
    public VerticalLayoutContent(int i, int i2, Function0 function0) {
        this.kind = i2;
        this.content = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Sets bit 0 so the restarted call is forced; a stored 2 becomes 3.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PaymentMethodVerticalLayoutUIKt.e(this.content, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PaymentMethodVerticalLayoutUIKt.a(this.content, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
