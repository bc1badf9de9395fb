/*
 * Re-runs StripeImageKt.a for an image URL, with a loader, modifier, content scale, alignment,
 * progress switch and two composable slots, all captured at construction. invoke passes the given
 * Composer through and returns Unit. The boxed Integer it also receives is only dereferenced, so a
 * null fails with NullPointerException. Each of the three stored flag ints is treated differently
 * before the call, so their order in the constructor must match their order in the call.
 */
package app.image;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale$Companion$Fit$1;

import com.stripe.android.uicore.image.StripeImageKt;
import com.stripe.android.uicore.image.StripeImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StripeImageLambda implements Function2 {
    public final String url;
    public final StripeImageLoader imageLoader;
    public final Modifier modifier;
    public final ContentScale$Companion$Fit$1 contentScale;
    public final BiasAlignment alignment;
    public final boolean showProgress;
    public final ComposableLambdaImpl placeholder;
    public final ComposableLambdaImpl errorContent;
    public final int changed;
    public final int changed2;
    public final int changed3;

    public StripeImageLambda(String url, StripeImageLoader imageLoader, Modifier modifier, ContentScale$Companion$Fit$1 contentScale, BiasAlignment alignment, boolean showProgress, ComposableLambdaImpl placeholder, ComposableLambdaImpl errorContent, int changed, int changed2, int changed3) {
        this.url = url;
        this.imageLoader = imageLoader;
        this.modifier = modifier;
        this.contentScale = contentScale;
        this.alignment = alignment;
        this.showProgress = showProgress;
        this.placeholder = placeholder;
        this.errorContent = errorContent;
        this.changed = changed;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Only the first flag word gets bit 0 set: a changed of 2 becomes 3, which then goes
        // through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // changed2 goes through updateChangedFlags without the OR, and changed3 is passed raw as
        // the last argument.
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        ComposableLambdaImpl errorContent = this.errorContent;
        int changed3 = this.changed3;
        StripeImageKt.a(this.url, this.imageLoader, this.modifier, this.contentScale, this.alignment, this.showProgress, this.placeholder, errorContent, composer, flags, flags2, changed3);
        return Unit.INSTANCE;
    }
}
