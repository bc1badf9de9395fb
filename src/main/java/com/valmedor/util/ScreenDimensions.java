package com.valmedor.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.valmedor.activities.ActivityImageViewer;

/**
 * This class calculates the screen dimensions in pixels.
 */
public class ScreenDimensions {
    public final int height;
    public final int width;

    /**
     * Constructor initializes the {@link ScreenDimensions#height} and {@link ScreenDimensions#width}
     *
     * @param activity holds the reference to {@link ActivityImageViewer} to get {@link WindowManager}
     */
    public ScreenDimensions(ActivityImageViewer activity) {
        // Measured once here. A later rotation or resize is not reflected in height and width,
        // which are in pixels of the default display.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
    }

}
