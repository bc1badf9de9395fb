/*
 * Captures the full argument list of SavedPaymentMethodTabKt.d and replays it when invoked with a
 * Composer and an int. The list runs from layout and state values to labels, two callbacks and
 * three int masks. The call passes the fields in constructor order, then the Composer, then two
 * adjusted changed masks and the default mask.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SavedPaymentMethodTabContent implements Function2 {

    public final String title;
    public final String subtitle;
    public final Function0 onSelect;
    public final String label;
    public final Function0 onDismiss;
    public final int changedFlags;
    public final int defaultFlags;
    public final int changedFlags2;
    public final Modifier modifier;
    public final float borderWidth;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final boolean isExpanded;
    public final boolean showDivider;
    public final boolean isLoading;
    /**
     * A plain int passed just before badgeCount; no range is checked here.
     */
    public final int index;
    /**
     * A boxed Integer, so null can be stored and is passed on as null.
     */
    public final Integer badgeCount;

    public SavedPaymentMethodTabContent(
            Modifier modifier,
            float borderWidth,
            boolean isSelected,
            boolean isEnabled,
            boolean isExpanded,
            boolean showDivider,
            boolean isLoading,
            int index,
            Integer badgeCount,
            String title,
            String subtitle,
            Function0 onSelect,
            String label,
            Function0 onDismiss,
            int changedFlags,
            int changedFlags2,
            int defaultFlags
    ) {
        // All fields are final and set once, so each instance replays identical arguments every
        // time it is invoked.
        this.modifier = modifier;
        this.borderWidth = borderWidth;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.isExpanded = isExpanded;
        this.showDivider = showDivider;
        this.isLoading = isLoading;
        this.index = index;
        this.badgeCount = badgeCount;
        this.title = title;
        this.subtitle = subtitle;
        this.onSelect = onSelect;
        this.label = label;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // The second argument must be a non-null Number; its value is not used.
        Composer composer0 = (Composer) composer;
        ((Number) num).intValue();
        // The two changed masks are treated differently. changedFlags gets bit 0 set before
        // updateChangedFlags, so 8 goes in as 9. changedFlags2 goes through updateChangedFlags
        // unchanged, and defaultFlags is passed raw.
        SavedPaymentMethodTabKt.d(
                modifier,
                borderWidth,
                isSelected,
                isEnabled,
                isExpanded,
                showDivider,
                isLoading,
                index,
                badgeCount,
                title,
                subtitle,
                onSelect,
                label,
                onDismiss,
                composer0,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(changedFlags2),
                defaultFlags);
        return Unit.INSTANCE;
    }
}
