/*
 * Animates a LinearLayout closed by shrinking its height each frame from startHeight toward zero.
 * On the last frame it hides the layout with GONE instead of setting the height to 0.
 */
package com.valmedor.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

class Utils$3 extends Animation {

    public final LinearLayout layout;
    public final int startHeight;

    public Utils$3(LinearLayout v, int height){
        layout = v;
        startHeight = height;
    }
    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        if(interpolatedTime == 1){
            layout.setVisibility(View.GONE);
        }else{
            // With startHeight 200 at 0.25, the height is 200 - 50 = 150.
            layout.getLayoutParams().height = startHeight - (int)(startHeight * interpolatedTime);
            layout.requestLayout();
        }
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
