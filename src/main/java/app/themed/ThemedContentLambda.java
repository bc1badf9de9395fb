/*
 * Wraps a composable content slot. It re-runs that slot through ColorKt.a when kind is 0, or
 * through ScrollableTopLevelColumnKt.a for any other kind, and returns Unit.
 */
package app.themed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.stripe.android.link.theme.ColorKt;
import com.stripe.android.link.ui.ScrollableTopLevelColumnKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
    public final int kind;
    public final ComposableLambdaImpl content;

    /**
     * changed is accepted but not stored, and kind is taken from the caller rather than fixed by
     * the constructor.
     */
    public ThemedContentLambda(ComposableLambdaImpl content, int changed, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        switch (kind) {
            case 0:
                // Both branches pass the fixed value 7 to updateChangedFlags, so the flags never
                // depend on the constructor's changed.
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                ColorKt.a(this.content, composer, flags);
                return Unit.INSTANCE;
            default:
                int columnFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                ScrollableTopLevelColumnKt.a(this.content, composer, columnFlags);
                return Unit.INSTANCE;
        }
    }
}
