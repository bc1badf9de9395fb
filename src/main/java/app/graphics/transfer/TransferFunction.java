package app.graphics.transfer;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

/**
 * Kinds 0 and 1 invert kinds 2 and 3. With a=2, b=1, c=0, d=1 and e=0, kind 2 maps 0.5 to 0.25 and
 * kind 0 maps 0.25 back to 0.5.
 */
public final class TransferFunction implements DoubleFunction {
    public final int kind;
    public final TransferParameters parameters;

    public TransferFunction(TransferParameters parameters, int kind) {
        this.kind = kind;
        this.parameters = parameters;
    }

    @Override
    public final double invoke(double x) {
        int i = this.kind;
        TransferParameters k = this.parameters;
        Rgb.Companion companion = Rgb.Companion;
        // The inverse switches branch at e*d, the value the linear branch of the forward function
        // gives at x = e. The linear branch of the inverse divides by d, so d = 0 gives an
        // infinite or NaN result.
        switch (i) {
            case 0:
                // Inverse of the parametric transfer function without offsets.
                return (x >= k.e * k.d) ? (Math.pow(x, 1.0 / k.a) - k.c) / k.b : x / k.d;
            case 1:
                // Inverse of the parametric transfer function with offsets.
                return ((x >= k.e * k.d) ? (Math.pow(x - k.f, 1.0 / k.a) - k.c) / k.b : (x - k.g) / k.d);
            case 2:
                // Parametric transfer function without offsets.
                return (x >= k.e) ? Math.pow(k.b * x + k.c, k.a) : x * k.d;
            default:
                // Parametric transfer function with offsets.
                return (x >= k.e) ? Math.pow(k.b * x + k.c, k.a) + k.f : k.d * x + k.g;
        }
    }
}
