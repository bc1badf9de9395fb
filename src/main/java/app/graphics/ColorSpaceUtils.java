/*
 * Static helpers over android.graphics.ColorSpace that read a space's value bounds and build RGB
 * transfer parameters from seven coefficients, passed through in order a to g.
 */
package app.graphics;

import android.graphics.ColorSpace;

public abstract class ColorSpaceUtils {

    /**
     * Only component 0 is queried, so this reports the first component's lower bound.
     */
    public static float minValue(ColorSpace colorSpace) {
        return colorSpace.getMinValue(0);
    }

    public static ColorSpace.Rgb.TransferParameters createTransferParameters(
        double a,
        double b,
        double c,
        double d,
        double e,
        double f,
        double g
    ) {
        return new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, g);
    }

    public static float maxValue(ColorSpace colorSpace) {
        return colorSpace.getMaxValue(0);
    }
}
