package app.graphics.transfer;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.ranges.RangesKt;

/**
 * Kind picks where the clamp goes: 0 clamps the output, any other value clamps the input.
 */
public final class ClampedTransform implements DoubleFunction {
    public final int kind;
    public final Rgb rgb;

    public ClampedTransform(Rgb rgb, int kind) {
        this.kind = kind;
        this.rgb = rgb;
    }

    @Override
    public final double invoke(double x) {
        int i = this.kind;
        Rgb rgb = this.rgb;
        // coerceIn throws IllegalArgumentException if rgb.e is greater than rgb.f, so both kinds
        // need e ≤ f.
        switch (i) {
            case 0:
                // Apply the transform, then clamp the result to the range.
                return RangesKt.coerceIn(rgb.k.invoke(x), rgb.e, rgb.f);
            default:
                // Clamp the input to the range, then apply the transform.
                return rgb.n.invoke(RangesKt.coerceIn(x, rgb.e, rgb.f));
        }
    }
}
