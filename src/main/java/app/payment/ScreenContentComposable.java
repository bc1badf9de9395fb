/*
 * Wraps an enabled flag and a click callback as a two-argument Compose function. By kind, it
 * forwards them with the Composer to one of five screen functions: CvcRecollectionScreenKt a or f,
 * AddressOptionsAppBarKt.a, or WalletScreenKt i or b. The value given to RecomposeScopeImplKt.a is
 * a fixed literal in every branch, not a stored field.
 */
package app.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;
import com.stripe.android.paymentsheet.ui.AddressOptionsAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentComposable implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Function0 onClick;

    public ScreenContentComposable(boolean enabled, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int flags;
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                flags = RecomposeScopeImplKt.a(1);
                CvcRecollectionScreenKt.a(this.enabled, this.onClick, composer, flags);
                return Unit.INSTANCE;
            case 1:
                flags = RecomposeScopeImplKt.a(1);
                CvcRecollectionScreenKt.f(this.enabled, this.onClick, composer, flags);
                return Unit.INSTANCE;
            case 2:
                // Only the app bar kind passes 7; each other kind passes 1.
                flags = RecomposeScopeImplKt.a(7);
                AddressOptionsAppBarKt.a(this.enabled, this.onClick, composer, flags);
                return Unit.INSTANCE;
            case 3:
                flags = RecomposeScopeImplKt.a(1);
                WalletScreenKt.i(this.enabled, this.onClick, composer, flags);
                return Unit.INSTANCE;
            default:
                flags = RecomposeScopeImplKt.a(1);
                WalletScreenKt.b(this.enabled, this.onClick, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
