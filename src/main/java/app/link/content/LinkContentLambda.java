/*
 * Re-runs LinkContentKt.d with a NavHostController and seven callbacks captured at construction.
 * It passes the Composer given to invoke and returns Unit. The boxed Integer argument is
 * dereferenced only so that a null throws NullPointerException.
 */
package app.link.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.stripe.android.link.ui.LinkContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LinkContentLambda implements Function2 {
    public final NavHostController navController;
    public final Function0 onBack;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function1 onError;
    public final Function1 onNavigate;
    public final Function0 onRetry;

    /**
     * The changed argument is accepted but not stored, so no caller-supplied flags ever reach the
     * call in invoke.
     */
    public LinkContentLambda(NavHostController navController, Function0 onBack, Function0 onDismiss, Function1 onSelect, Function1 onChange, Function1 onError, Function1 onNavigate, Function0 onRetry, int changed) {
        this.navController = navController;
        this.onBack = onBack;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onError = onError;
        this.onNavigate = onNavigate;
        this.onRetry = onRetry;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The flags come from the constant 1 alone, which is bit 0 only, whatever value was passed
        // to the constructor. updateChangedFlags then converts that constant.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        NavHostController navController = this.navController;
        Function1 onNavigate = this.onNavigate;
        Function0 onRetry = this.onRetry;
        LinkContentKt.d(navController, this.onBack, this.onDismiss, this.onSelect, this.onChange, this.onError, onNavigate, onRetry, composer, flags);
        return Unit.INSTANCE;
    }
}
