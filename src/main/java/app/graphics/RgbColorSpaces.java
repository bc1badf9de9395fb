/*
 * Builds android.graphics.ColorSpace.Rgb instances in two ways: from primaries, a white point and
 * parametric transfer parameters, or from primaries, a white point, two function objects and an
 * explicit value range.
 */
package app.graphics;

import android.graphics.ColorSpace;

public abstract class RgbColorSpaces {

    public static ColorSpace.Rgb createRgbColorSpace(
        String name,
        float[] xy,
        float[] wp,
        ColorSpace.Rgb.TransferParameters transferParameters
    ) {
        return new ColorSpace.Rgb(name, xy, wp, transferParameters);
    }

    /**
     * The oetf and eotf objects go to the platform constructor as given, and min and max set the
     * range of valid component values.
     */
    public static ColorSpace.Rgb createRgbColorSpaceWithFunctions(
        String name,
        float[] xy,
        float[] wp,
        androidx.compose.ui.graphics.a oetf,
        androidx.compose.ui.graphics.a eotf,
        float min,
        float max
    ) {
        return new ColorSpace.Rgb(name, xy, wp, oetf, eotf, min, max);
    }

    // Intentionally empty.
    public static void warmUp() {
    }

    // Intentionally empty.
    public static void cleanUp() {
    }
}
