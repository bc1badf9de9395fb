/*
 * Keyframe-animation listener that keeps the layer's flag x equal to whether r.m() is exactly
 * 1.0f, and calls o.invalidateSelf() only when that flag flips.
 */
package app.animation.layer;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class LayerAnimationListener implements BaseKeyframeAnimation.AnimationListener {
    public final BaseLayer layer;

    public LayerAnimationListener(BaseLayer baseLayer) {
        this.layer = baseLayer;
    }

    @Override
    public final void onValueChanged() {
        BaseLayer baseLayer = this.layer;
        boolean z = baseLayer.r.m() == 1.0f;
        // Comparing first means repeated ticks with the same result cause no redraw request.
        if (z != baseLayer.x) {
            baseLayer.x = z;
            baseLayer.o.invalidateSelf();
        }
    }
}
