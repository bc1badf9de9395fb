/*
 * Animates a LinearLayout open. Each frame sets its height to startHeight times the progress, and
 * the last frame hands sizing back to WRAP_CONTENT.
 */
package com.valmedor.util;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

class Utils$2 extends Animation{

    public final LinearLayout layout;
    public final int startHeight;

    public Utils$2(LinearLayout v, int height){
        layout = v;
        startHeight = height;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // With startHeight 200, progress 0.5 gives a height of 100.
        layout.getLayoutParams().height = interpolatedTime == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int)(startHeight * interpolatedTime);
        layout.requestLayout();
    }
}
