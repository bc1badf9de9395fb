/*
 * Holds the eleven arguments of NewPaymentMethodTabKt.a plus caller flags, and calls that function
 * when invoked with a Composer. No state changes after construction, so repeated invocations pass
 * identical values.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.ui.NewPaymentMethodTabKt;
import com.stripe.android.uicore.image.StripeImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NewPaymentMethodTabLambda implements Function2 {
    public final boolean enabled;
    public final boolean hasBadge;
    public final String label;
    public final StripeImageLoader imageLoader;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean showDivider;
    public final String subtitle;
    public final String name;
    public final float spacing;
    public final int selectedIndex;
    /**
     * Passed on with the low bit set, for example 0 becomes 1 and 8 becomes 9.
     */
    public final int changedFlags;

    /**
     * Parameter order matches the call in invoke exactly, so reordering either side silently swaps
     * same-typed values. The three booleans, and the label, name and subtitle Strings, are
     * especially easy to mix up.
     */
    public NewPaymentMethodTabLambda(float spacing, int selectedIndex, String label, StripeImageLoader imageLoader, String name, boolean enabled, boolean showDivider, boolean hasBadge, String subtitle, Modifier modifier, Function0 onClick, int changedFlags) {
        this.spacing = spacing;
        this.selectedIndex = selectedIndex;
        this.label = label;
        this.imageLoader = imageLoader;
        this.name = name;
        this.enabled = enabled;
        this.showDivider = showDivider;
        this.hasBadge = hasBadge;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The second invoke argument plays no part. Only the stored changedFlags, with its low bit
        // set, reaches RecomposeScopeImplKt.a.
        NewPaymentMethodTabKt.a(this.spacing, this.selectedIndex, this.label, this.imageLoader, this.name, this.enabled, this.showDivider, this.hasBadge, this.subtitle, this.modifier, this.onClick, composer, RecomposeScopeImplKt.a(this.changedFlags | 1));
        return Unit.a;
    }
}
