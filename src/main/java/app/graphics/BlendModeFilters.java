/*
 * Wraps Android's BlendModeColorFilter constructor in a static factory that pairs one color int
 * with one blend mode.
 */
package app.graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public abstract class BlendModeFilters {

    public static BlendModeColorFilter createBlendModeFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    // Intentionally empty.
    public static void warmUp() {
    }
}
