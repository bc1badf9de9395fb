/*
 * Forwards to single platform calls on Paint, RenderNode, Canvas, AudioAttributes.Builder, Window
 * and View through static methods, fixing some of their arguments. The methods share no state and
 * need no call order, and the abstract class holds only static members.
 */
package app.compat2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.media.AudioAttributes;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

abstract public class ApiCompat {
    public static int getNextTextRunCursor(
            int contextEnd, int position, TextPaint paint, CharSequence text) {
        // Context start is fixed at 0 and direction at left-to-right, so the result is the next
        // cursor stop after position within text[0, contextEnd). For an emoji stored as a
        // surrogate pair at indices 0 and 1, position 0 yields 2.
        return paint.getTextRunCursor(text, 0, contextEnd, false, position, Paint.CURSOR_AFTER);
    }

    public static RenderNode createShadowRenderNode() {
                return new RenderNode("OffscreenLayer.shadow");
    }

    public static int getPreviousTextRunCursor(
            int limit, int position, TextPaint paint, CharSequence text) {
                return paint.getTextRunCursor(text, 0, limit, false, position, Paint.CURSOR_BEFORE);
    }

    public static RenderNode createMainRenderNode() {
                return new RenderNode("OffscreenLayer.main");
    }

    public static void drawBlendedColor(Canvas canvas, BlendMode mode) {
        // Filling with fully transparent black means the outcome depends only on mode: CLEAR wipes
        // the canvas to transparent, while SRC_OVER leaves it unchanged.
        canvas.drawColor(Color.TRANSPARENT, mode);
    }

    public static void setCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }

    public static void enforceNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static void saveAttributeData(
            CoordinatorLayout coordinatorLayout,
            Context context,
            int[] attrs,
            AttributeSet attributeSet,
            TypedArray t,
            int defStyleRes) {

        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attributeSet, t, 0,
                defStyleRes);
    }

}
