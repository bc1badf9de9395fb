/*
 * Composable content held as a two-argument function: invoked with a Composer and an int, it
 * renders through SelectedBadgeKt.a when mode is 0 and through LoadingIndicatorKt.a for any other
 * mode, passing the stored modifier and flags.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.common.ui.LoadingIndicatorKt;
import com.stripe.android.paymentsheet.ui.SelectedBadgeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BadgeOrLoadingContent implements Function2 {

    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public final int mode;

    public BadgeOrLoadingContent(Modifier modifier, int changedFlags, int defaultsFlags, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // The second argument must be a non-null Number, otherwise the cast or unboxing throws;
        // its value itself is ignored.
        Composer composer0 = (Composer) composer;
        ((Number) num).intValue();
        switch(mode){
            case 0: {
                // Bit 0 of the stored changed mask is set before updateChangedFlags, so a stored 2
                // goes in as 3, while defaultFlags is passed through unchanged.
                SelectedBadgeKt.a(
                        modifier,
                        composer0,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                LoadingIndicatorKt.a(
                        modifier,
                        composer0,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                        defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
