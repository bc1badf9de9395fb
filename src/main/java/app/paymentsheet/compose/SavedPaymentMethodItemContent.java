/*
 * Holds a payment options item with its display state, three callbacks and a modifier. On invoke
 * with a Composer and an int, it calls SavedPaymentMethodTabLayoutUIKt.f with them in constructor
 * order, then returns Unit.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.PaymentOptionsItem;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SavedPaymentMethodItemContent implements Function2 {

    public final PaymentOptionsItem item;
    public final Modifier modifier;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function0 onClick;
    public final float borderWidth;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final boolean isExpanded;

    public SavedPaymentMethodItemContent(
            PaymentOptionsItem item,
            float borderWidth,
            boolean isSelected,
            boolean isEnabled,
            boolean isExpanded,
            Function0 onClick,
            Function1 onSelect,
            Function1 onChange,
            Modifier modifier,
            int changedFlags
    ) {
        // The changedFlags parameter is not stored. The call in invoke always uses
        // updateChangedFlags(1) as its mask, whatever value the caller supplied.
        this.item = item;
        this.borderWidth = borderWidth;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.isExpanded = isExpanded;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // A null or non-Number second argument throws here; otherwise its value is ignored.
        Composer composer0 = (Composer) composer;
        ((Number) num).intValue();
        // item is passed as the general PaymentOptionsItem, not narrowed to a saved payment
        // method. onClick takes no argument and comes before the two Function1 callbacks.
        SavedPaymentMethodTabLayoutUIKt.f(
                item,
                borderWidth,
                isSelected,
                isEnabled,
                isExpanded,
                onClick,
                onSelect,
                onChange,
                modifier,
                composer0,
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
