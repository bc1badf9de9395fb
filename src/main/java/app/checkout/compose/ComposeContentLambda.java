/*
 * Compose restart lambda: the runtime calls it with a Composer and an Integer, and it re-runs one
 * library composable on the stored target, chosen by kind. Each branch casts target to the type
 * that composable needs. Each branch also passes changed, with bit 1 set, through
 * updateChangedFlags. Kinds 0 to 4 are listed, and any other kind runs the LinkButtonKt.f branch.
 */
package app.checkout.compose;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt;
import com.stripe.android.paymentsheet.ui.DefaultPaymentMethodLabelKt;
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.uicore.elements.SectionUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    /**
     * Chooses the branch. target must hold the matching type, or the cast in invoke throws
     * ClassCastException.
     */
    public final int kind;

    public final Object target;

    /**
     * Change-flag bits from the call site. Each branch ORs in 1, which sets the lowest bit, before
     * updateChangedFlags processes them.
     */
    public final int changed;

    /**
     * The argument order differs from the field order: changed comes first, then kind, then
     * target.
     */
    public ComposeContentLambda(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Composer composer = (Composer) p1;
        // Its value never feeds the call. Each branch only dereferences it, so a null p2 throws
        // NullPointerException.
        Integer num = (Integer) p2;
        switch (i) {
            case 0:
                num.intValue();
                BacsMandateConfirmationFormKt.f((Function1) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                DefaultPaymentMethodLabelKt.a((Modifier) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                PaymentSheetScreenKt.i((BaseSheetViewModel) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                SectionUIKt.c((String) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                SectionUIKt.d((Integer) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                LinkButtonKt.f((RowScope) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
