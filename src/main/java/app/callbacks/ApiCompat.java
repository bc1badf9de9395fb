/*
 * Static one-line wrappers that forward their arguments unchanged to platform methods on `View`,
 * `JobInfo.Builder` and `Canvas`.
 */
package app.callbacks;

import android.app.job.JobInfo;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

public abstract class ApiCompat {
    /**
     * `focusable` takes the `View` focus constants `NOT_FOCUSABLE`, `FOCUSABLE` or
     * `FOCUSABLE_AUTO`.
     */
    public static void applyFocusable(int focusable, View view) {
        view.setFocusable(focusable);
    }

    public static void requiresBatteryNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void requiresStorageNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        // Removes the rectangle from the current clip, so later drawing skips that area.
        canvas.clipOutRect(rectF);
    }
}
