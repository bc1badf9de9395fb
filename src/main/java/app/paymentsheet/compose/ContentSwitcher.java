/*
 * Holds the arguments for one of three composable calls and replays them when invoked with a
 * Composer and an int. With the first constructor the caller supplies the mode: 0 goes to
 * SavedPaymentMethodTabLayoutUIKt.c, 1 goes to SavedPaymentMethodTabLayoutUIKt.d, and any other
 * value falls to the default branch. The second constructor fixes mode 2, which calls
 * LinkInlineSignupKt.a. In invoke, the untyped content and modifier fields are cast back to the
 * types the chosen constructor stored.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.link.ui.inline.LinkInlineSignupKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentSwitcher implements Function2 {

    /**
     * With the first constructor only 0 and 1 fit. Any other value reaches the default branch,
     * whose String and Function0 casts do not match the Function1 and Modifier that constructor
     * stores.
     */
    public final int mode;

    // Common fields
    public final float borderWidth;
    public final boolean isSelected;
    public final boolean isExpanded;
    public final Object modifier; // Modifier in modes 0 and 1, click callback in mode 2
    public final Object content; // content lambda in modes 0 and 1, String in mode 2
    public final int changedFlags;

    public ContentSwitcher(
            float borderWidth,
            boolean isSelected,
            boolean isExpanded,
            Function1 content,
            Modifier modifier,
            int changed,
            int mode
    ) {
        this.mode = mode;
        this.borderWidth = borderWidth;
        this.isSelected = isSelected;
        this.isExpanded = isExpanded;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changed;
    }

    /**
     * Mode is fixed at 2. param4 becomes the border width, passed as the fourth argument of
     * LinkInlineSignupKt.a, and i becomes the changed mask.
     */
    public ContentSwitcher(String content, boolean isSelected, boolean isExpanded, float param4, Function0 onClick, int i) {
        this.mode = 2; // Link inline signup
        this.borderWidth = param4;
        this.isSelected = isSelected;
        this.isExpanded = isExpanded;
        this.modifier = onClick;
        this.content = content;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                // Every branch sets bit 0 of the stored mask and passes it through
                // updateChangedFlags before the call. The int argument of invoke is only checked
                // to be a Number.
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Function1 content = (Function1) this.content;
                Modifier modifier = (Modifier) this.modifier;
                SavedPaymentMethodTabLayoutUIKt.c(borderWidth, isSelected, isExpanded, content, modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Function1 content = (Function1) this.content;
                Modifier modifier = (Modifier) this.modifier;
                SavedPaymentMethodTabLayoutUIKt.d(borderWidth, isSelected, isExpanded, content, modifier, composer, changed);
                return Unit.INSTANCE;
            }
            default:
            {
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                String content = (String) this.content;
                Function0<Unit> onClick = (Function0<Unit>) this.modifier;
                LinkInlineSignupKt.a(content, isSelected, isExpanded, borderWidth, onClick, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
