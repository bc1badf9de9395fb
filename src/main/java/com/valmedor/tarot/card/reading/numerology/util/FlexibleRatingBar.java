/*
 * Draws a rating bar as a row of polygon stars, or circles, filled through a bitmap shader whose
 * colour switches at the rating position, so a fractional rating fills part of one star. onMeasure
 * fixes starSize and, if none was given, the stroke width. onDraw builds one path from those
 * values, optionally scales and rotates it, then shifts it into each star's slot and paints fill
 * and outline. Styled attributes set the starting values, and the setters only assign fields, so
 * changes show at the next draw or measure.
 */
package com.valmedor.tarot.card.reading.numerology.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

import res.Styleables;

public class FlexibleRatingBar extends AppCompatRatingBar {
    /**
     * A colour int of 0 is fully transparent, so by default the part past the rating shows only
     * its outline.
     */
    public int colorFillOff = 0;
    public int colorFillOn;
    public int colorFillPressedOff = 0;
    public int colorFillPressedOn;
    public int colorOutlineOff;
    public int colorOutlineOn;
    public int colorOutlinePressed;
    public final float displayDensity;
    public final Paint fillPaint;
    /**
     * The inner radius is the outer radius divided by this; for a 40 px star the points reach 20
     * px from the centre and the notches about 9.1 px.
     */
    public float interiorAngleModifier = 2.2f;
    public final Matrix matrix;
    public final RectF pathBounds;
    public int polygonRotation = 0;
    /**
     * Number of star points; 0 makes onDraw draw circles instead.
     */
    public int polygonVertices = 5;
    public Bitmap shaderBitmap;
    /**
     * Star box size in pixels, set by onMeasure after the stroke width is subtracted; onDraw needs
     * onMeasure to have run first.
     */
    public float starSize;
    public Path starPath;
    public final Paint strokePaint;
    /**
     * A negative value means unset, and the next onMeasure derives the width from the star size.
     */
    public int strokeWidth;

    public FlexibleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint paint = new Paint();
        this.fillPaint = paint;
        Paint paint2 = new Paint();
        this.strokePaint = paint2;
        this.starPath = new Path();
        this.pathBounds = new RectF();
        this.matrix = new Matrix();
        this.colorFillOn = Color.rgb(255, 152, 0);
        this.colorFillPressedOn = Color.rgb(255, 183, 77);
        this.colorOutlineOff = Color.rgb(97, 97, 97);
        this.colorOutlineOn = Color.rgb(17, 17, 17);
        this.colorOutlinePressed = Color.rgb(255, 183, 77);
        this.displayDensity = getResources().getDisplayMetrics().density;
        // Attribute indices follow the Styleables.FlexibleRatingBar array; each default matches
        // the field's initial value, so a missing attribute keeps the built-in look.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, Styleables.FlexibleRatingBar, 0, 0);
        try {
            this.colorOutlineOn = typedArray.getInteger(5, Color.rgb(17, 17, 17));
            this.colorOutlineOff = typedArray.getInteger(4, Color.rgb(97, 97, 97));
            this.colorOutlinePressed = typedArray.getInteger(6, Color.rgb(255, 183, 77));
            this.colorFillOn = typedArray.getInteger(1, Color.rgb(255, 152, 0));
            this.colorFillOff = typedArray.getInteger(0, 0);
            this.colorFillPressedOn = typedArray.getInteger(3, Color.rgb(255, 183, 77));
            this.colorFillPressedOff = typedArray.getInteger(2, 0);
            this.polygonVertices = typedArray.getInteger(8, 5);
            this.polygonRotation = typedArray.getInteger(7, 0);
            // The default of -1 leaves the width negative, which is the sign onMeasure uses to
            // compute one.
            this.strokeWidth = (int) typedArray.getDimension(9, -1.0f);
        } finally {
            typedArray.recycle();
        }
        paint.setAntiAlias(true);
        paint2.setStrokeWidth((float) this.strokeWidth);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeJoin(Paint.Join.ROUND);
        paint2.setAntiAlias(true);
    }

    /**
     * Returns a shader over a view-sized bitmap: colorOn up to the rating edge, colorOff after it.
     * With width 250, 5 stars and rating 3.5, 3.5 * 250 / 5 = 175 px are colorOn and 75 px are
     * colorOff.
     */
    public final BitmapShader createSplitShader(int colorOn, int colorOff) {
        int ratingWidth = (int) ((getRating() * ((float) getWidth())) / ((float) getNumStars()));
        // Both parts need at least 1 px, since Bitmap.createBitmap rejects zero widths; a rating
        // of 0 or a full rating takes the single-colour branch.
        if (ratingWidth > 0 && getWidth() - ratingWidth > 0) {
            Bitmap onBitmap = Bitmap.createBitmap(ratingWidth, getHeight(), Bitmap.Config.ARGB_8888);
            onBitmap.eraseColor(colorOn);
            Bitmap offBitmap = Bitmap.createBitmap(getWidth() - ratingWidth, getHeight(), Bitmap.Config.ARGB_8888);
            offBitmap.eraseColor(colorOff);
            Bitmap combinedBitmap = Bitmap.createBitmap(onBitmap.getWidth() + offBitmap.getWidth(), onBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            this.shaderBitmap = combinedBitmap;
            Canvas canvas = new Canvas(combinedBitmap);
            canvas.drawBitmap(onBitmap, 0.0f, 0.0f, (Paint) null);
            canvas.drawBitmap(offBitmap, (float) onBitmap.getWidth(), 0.0f, (Paint) null);
        } else {
            Bitmap fullBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            this.shaderBitmap = fullBitmap;
            // A ratingWidth above 0 in this branch means the rating covers the whole width.
            fullBitmap.eraseColor(ratingWidth > 0 ? colorOn : colorOff);
        }
        // CLAMP over a view-sized bitmap keeps the shader in view coordinates, so each star picks
        // up the colour at its own position and only the star under the rating edge is split.
        return new BitmapShader(this.shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        BitmapShader fillShader = createSplitShader(this.colorFillOn, this.colorFillOff);
        BitmapShader pressedShader = createSplitShader(this.colorFillPressedOn, this.colorFillPressedOff);
        this.fillPaint.setShader(isPressed() ? pressedShader : fillShader);
        this.starPath.rewind();
        float size = this.starSize;
        int vertices = this.polygonVertices;
        if (vertices == 0) {
            this.starPath.addOval(new RectF(0.0f, 0.0f, size, size), Path.Direction.CW);
            this.starPath.close();
        } else {
            // Points lie on a circle centred at (outerRadius, outerRadius), and angle 0 is the top
            // point. With 5 vertices the step is 72°, so outer points fall at 0°, 72°, 144° and so
            // on, and the inner notches at 36°, 108° and so on.
            float outerRadius = size / 2.0f;
            float innerRadius = outerRadius / this.interiorAngleModifier;
            float angleStep = (float) Math.toRadians(360.0f / vertices);
            float halfStep = angleStep / 2.0f;
            this.starPath.setFillType(Path.FillType.EVEN_ODD);
            this.starPath.moveTo(outerRadius, 0.0f);
            // Alternate between outer and inner points around the centre
            for (double angle = 0.0; angle < 6.2831855f; angle += angleStep) {
                this.starPath.lineTo((float) (outerRadius - Math.sin(angle) * outerRadius),
                        (float) (outerRadius - Math.cos(angle) * outerRadius));
                double innerAngle = halfStep + angle;
                this.starPath.lineTo((float) (outerRadius - Math.sin(innerAngle) * innerRadius),
                        (float) (outerRadius - Math.cos(innerAngle) * innerRadius));
            }
            this.starPath.close();
        }
        // With a rotation set, the shape is scaled so its larger side becomes starSize / 1.15. For
        // 40 px bounds and a starSize of 40 the scale is 40 / 46 ≈ 0.87. Because of preRotate,
        // points are rotated by polygonRotation degrees about the origin before they are scaled;
        // the offsets below re-centre them.
        if (this.polygonRotation != 0) {
            this.starPath.computeBounds(this.pathBounds, true);
            float maxSide = Math.max(this.pathBounds.height(), this.pathBounds.width());
            float scaledSide = maxSide * 1.15f;
            this.matrix.setScale(this.starSize / scaledSide, this.starSize / scaledSide);
            this.matrix.preRotate(this.polygonRotation);
            this.starPath.transform(this.matrix);
        }
        // offset moves the path from where it is now, so its bounds are recomputed on each pass.
        // Star i is centred at (i + 0.5) * width / numStars, which gives 25, 75, 125, 175 and 225
        // px for width 250 and 5 stars, and vertically at the middle.
        for (int i = 0; i < getNumStars(); i++) {
            // The pressed state wins; otherwise a star counts as on when its index is below the
            // rating, so with rating 3.5 the half-filled star at i = 3 gets the on outline.
            this.strokePaint.setColor(isPressed() ? this.colorOutlinePressed
                    : i < getRating() ? this.colorOutlineOn : this.colorOutlineOff);
            this.starPath.computeBounds(this.pathBounds, true);
            this.starPath.offset((i + 0.5f) * getWidth() / getNumStars() - this.pathBounds.centerX(),
                    getHeight() / 2 - this.pathBounds.centerY());
            // The fill is drawn first and the outline second, so the stroke stays visible on top.
            canvas.drawPath(this.starPath, this.fillPaint);
            canvas.drawPath(this.starPath, this.strokePaint);
        }
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default width is 50 dp per star. For the width, mode 0 (UNSPECIFIED) uses the
        // default, EXACTLY takes the given size and AT_MOST (Integer.MIN_VALUE) caps the default
        // at that size.
        int initialWidth = (int) ((50.0f * this.displayDensity) * ((float) getNumStars()));
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = widthMode != 0 ? widthMode != 1073741824 ? widthMode != Integer.MIN_VALUE ? initialWidth : Math.min(initialWidth, widthSize) : widthSize : initialWidth;
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // Under AT_MOST the height is capped at one slot width, under EXACTLY it is kept, and
        // otherwise it is one slot width. Example with density 2, 5 stars and both modes
        // unspecified: width 500, height 100, starSize 100, stroke 100 / 15 → 6, final starSize
        // 94.
        if (mode == Integer.MIN_VALUE) {
            heightSize = Math.min(heightSize, width / getNumStars());
        } else if (mode != 1073741824) {
            heightSize = width / getNumStars();
        }
        this.starSize = (float) Math.min(heightSize, width / getNumStars());
        // This runs only while strokeWidth is negative; once derived, the value stays fixed for
        // later measures.
        if (this.strokeWidth < 0) {
            this.strokeWidth = (int) (this.starSize / 15.0f);
            this.strokePaint.setStrokeWidth((float) this.strokeWidth);
        }
        // Subtracting the stroke width leaves room for the outline inside each slot.
        this.starSize -= (float) this.strokeWidth;
        setMeasuredDimension(width, heightSize);
    }

    public void setColorFillOff(int i) {
        this.colorFillOff = i;
    }

    public void setColorFillOn(int i) {
        this.colorFillOn = i;
    }

    public void setColorFillPressedOff(int i) {
        this.colorFillPressedOff = i;
    }

    public void setColorFillPressedOn(int i) {
        this.colorFillPressedOn = i;
    }

    public void setColorOutlineOff(int i) {
        this.colorOutlineOff = i;
    }

    public void setColorOutlineOn(int i) {
        this.colorOutlineOn = i;
    }

    public void setColorOutlinePressed(int i) {
        this.colorOutlinePressed = i;
    }

    public void setInteriorAngleModifier(float f) {
        this.interiorAngleModifier = f;
    }

    public void setPolygonRotation(int i) {
        this.polygonRotation = i;
    }

    public void setPolygonVertices(int i) {
        this.polygonVertices = i;
    }

    /**
     * A negative value makes the next onMeasure derive the width from the star size again.
     */
    public void setStrokeWidth(int i) {
        this.strokeWidth = i;
    }
}
