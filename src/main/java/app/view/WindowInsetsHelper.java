/*
 * Static wrappers that build insets-animation bounds and animations, set insets on a WindowInsets
 * builder, and call setSystemBarsAppearance. noOp has an empty body.
 */
package app.view;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
	public static WindowInsetsAnimation.Bounds createInsetsBounds(Insets lowerBound, Insets upperBound) {
		return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
	}

	public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
		return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
	}

	public static void noOp() {
	}

	public static void applyInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
		builder.setInsets(typeMask, insets);
	}

	public static void clearAppearance(WindowInsetsController controller) {
		// With a mask of 0, no appearance bit is selected for change.
		controller.setSystemBarsAppearance(0, 0);
	}
}
