/*
 * Adapts a Kotlin two-argument predicate to the platform's Layout.TextInclusionStrategy, so a
 * lambda can decide segment inclusion. Each call passes both rectangles straight to the function
 * and unboxes the Boolean it returns.
 */
package app.compat3;

import android.graphics.RectF;
import android.text.Layout;

import androidx.compose.ui.text.android.AndroidLayoutApi34;

import kotlin.jvm.functions.Function2;

public final class InclusionStrategyAdapter implements Layout.TextInclusionStrategy {
    public final Function2<? super RectF, ? super RectF, Boolean> inclusionCheck;

    public InclusionStrategyAdapter(Function2<? super RectF, ? super RectF, Boolean> inclusionCheck) {
        this.inclusionCheck = inclusionCheck;
    }

    @Override
    public final boolean isSegmentInside(RectF outerRect, RectF innerRect) {
        Function2<? super RectF, ? super RectF, Boolean> inclusionCheck = this.inclusionCheck;
        AndroidLayoutApi34 layoutApi = AndroidLayoutApi34.a_2;
        // The function must return a non-null Boolean, because unboxing a null throws
        // NullPointerException.
        return ((Boolean) inclusionCheck.invoke(outerRect, innerRect)).booleanValue();
    }
}
