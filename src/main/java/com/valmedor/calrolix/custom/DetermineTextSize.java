package com.valmedor.calrolix.custom;

import android.graphics.Paint;
import android.graphics.Typeface;

public abstract class DetermineTextSize {
    /**
     * Finds a text size whose line height fits the target zone and returns it.
     *
     * @param tf         Typeface of the text which is to be resized
     * @param textHeight Height of the target zone according to which font size would be varied.
     * @return A font size fitting the target zone height, or textHeight if none was found.
     */
    public static float fitTextSize(Typeface tf, int textHeight) {
        int tempSize = textHeight;

        Paint paint = new Paint();
        paint.setTypeface(tf);
        paint.setTextSize(tempSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Full line height from top to bottom, including font padding.
        float span = fm.bottom - fm.top;

        // Shrinks one size at a time until the line fits. If no size fits before reaching 0,
        // textHeight is returned unchanged.
        while (0 != tempSize && span > textHeight) {
            paint.setTextSize(tempSize);
            fm = paint.getFontMetrics();
            span = fm.bottom - fm.top;
            tempSize--;
        }
        return tempSize == 0 ? textHeight : tempSize;
    }


}
