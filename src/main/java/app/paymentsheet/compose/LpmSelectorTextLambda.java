/*
 * Captures every argument of LpmSelectorTextKt.a so that invoking this Function2 with a Composer
 * makes that single call. The second invoke argument is unboxed but otherwise ignored.
 */
package app.paymentsheet.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.ui.LpmSelectorTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LpmSelectorTextLambda implements Function2 {
    public final long color;
    public final int changedFlags;
    /**
     * Forwarded unchanged as the last argument, unlike changedFlags, which is modified before it
     * is passed.
     */
    public final int extraFlags;
    public final Modifier modifier;
    public final Integer resId;
    public final boolean selected;
    public final String text;

    public LpmSelectorTextLambda(Integer resId, String text, long color, Modifier modifier, boolean selected, int changedFlags, int extraFlags) {
        this.resId = resId;
        this.text = text;
        this.color = color;
        this.modifier = modifier;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Only changedFlags gets its low bit set before RecomposeScopeImplKt.a, for example 6
        // becomes 7, while extraFlags goes through as stored.
        LpmSelectorTextKt.a(this.resId, this.text, this.color, this.modifier, this.selected, composer, RecomposeScopeImplKt.a(this.changedFlags | 1), this.extraFlags);
        return Unit.a;
    }
}
