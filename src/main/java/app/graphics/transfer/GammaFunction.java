/*
 * A DoubleFunction that raises its input to a fixed exponent chosen at construction, with kind
 * selecting the direction: kind 0 applies 1/exponent and any other kind applies the exponent
 * itself.
 */
package app.graphics.transfer;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class GammaFunction implements DoubleFunction {

    public final int kind;
    public final double exponent;

    public GammaFunction(double exponent, int kind) {
        this.kind = kind;
        this.exponent = exponent;
    }

    @Override
    public final double invoke(double x) {
        double exponent = this.exponent;
        int i = this.kind;
        Rgb.Companion companion = Rgb.Companion;
        switch (i) {
            // Example: with exponent 2.2 and x 0.5 the result is 0.5^(1/2.2), about 0.73.
            case 0:
                // Inverse gamma; negative input is treated as zero.
                return Math.pow(x < 0.0 ? 0.0 : x, 1.0 / exponent);
            // Example: with exponent 2.2 and x 0.5 the result is 0.5^2.2, about 0.218.
            default:
                // Gamma; negative input is treated as zero.
                return Math.pow(x < 0.0 ? 0.0 : x, exponent);
        }
    }
}
