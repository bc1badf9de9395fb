/*
 * Replays a call to SavedPaymentMethodTabLayoutUIKt.e with values fixed at construction: a saved
 * payment method, a border width, three state flags, two Function1 callbacks and a modifier.
 * Invoking it with a Composer and an int runs that call with the stored changed mask adjusted,
 * then returns Unit. The mode field splits invoke into two branches that differ only in how they
 * touch the int argument.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.PaymentOptionsItem;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SavedPaymentMethodContent implements Function2 {

    public final int mode; // both modes make the same call
    public final float borderWidth;
    public final PaymentOptionsItem.SavedPaymentMethod paymentMethod;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Modifier modifier;
    public final int changedFlags;
    public final boolean isExpanded;
    public final boolean isEnabled;
    public final boolean isSelected;

    // Shared constructor used by both modes
    public SavedPaymentMethodContent(
            PaymentOptionsItem.SavedPaymentMethod paymentMethod,
            float borderWidth,
            boolean isSelected,
            boolean isEnabled,
            boolean isExpanded,
            Function1 onSelect,
            Function1 onChange,
            Modifier modifier,
            int changedFlags,
            int mode) {
        // Any int is accepted: 0 takes the first branch and every other value takes the default
        // one.
        this.mode = mode;
        this.paymentMethod = paymentMethod;
        this.borderWidth = borderWidth;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.isExpanded = isExpanded;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (mode) {
            case 0: {
                // The second argument must be a non-null Number. The first branch unboxes it and
                // the default branch calls getClass, and both discard it.
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                // Bit 0 of changedFlags is forced on before updateChangedFlags, so a stored 0
                // passes 1 in and a stored 6 passes 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PaymentOptionsItem.SavedPaymentMethod paymentMethod = this.paymentMethod;
                Function1 onChange = this.onChange;
                Modifier modifier = this.modifier;
                // The arguments follow the constructor order, except that mode and changedFlags
                // are not passed themselves.
                SavedPaymentMethodTabLayoutUIKt.e(paymentMethod, borderWidth, isSelected, isEnabled, isExpanded, onSelect, onChange, modifier, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                ((Number) p1).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PaymentOptionsItem.SavedPaymentMethod paymentMethod = this.paymentMethod;
                Function1 onChange = this.onChange;
                Modifier modifier = this.modifier;
                SavedPaymentMethodTabLayoutUIKt.e(paymentMethod, borderWidth, isSelected, isEnabled, isExpanded, onSelect, onChange, modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
