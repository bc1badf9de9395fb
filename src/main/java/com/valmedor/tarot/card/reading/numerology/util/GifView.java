/*
 * Shows a GIF decoded into an android.graphics.Movie, scaled down to fit the measure limits and
 * centred in the view. onMeasure sets scale and the scaled size, and onLayout turns those into
 * centring offsets. onDraw picks the frame from elapsed uptime modulo the movie duration and posts
 * another frame while isAnimating is true. The visibility, window and screen callbacks flip
 * isAnimating, which stops or restarts that loop, and with isStatic set the frame at movieTime is
 * drawn without advancing.
 */
package com.valmedor.tarot.card.reading.numerology.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import res.Styleables;

public class GifView extends View {
    public boolean isAnimating = true;
    public volatile boolean isStatic;
    public float offsetX;
    public float offsetY;
    public float scale;
    /**
     * Uptime of the first animated frame, where 0 means not started; it is never reset, so a newly
     * set GIF plays from the elapsed time.
     */
    public long startTime;
    public int gifResource;
    /**
     * Frame position in ms. In static mode it keeps its last value, which is 0 unless animation
     * has already run.
     */
    public int movieTime;
    public Movie movie;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Layer type 1 is the software layer, so the Movie draws on a software canvas.
        setLayerType(1, null);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.GifView, 0, 2132018230);

        // -1 marks no resource; movie then stays null, onMeasure falls back to the suggested
        // minimums and onDraw draws nothing.
        this.gifResource = typedArray.getResourceId(1, -1);
        this.isStatic = typedArray.getBoolean(3, false);

        typedArray.recycle();

        if (this.gifResource != -1) {
            Movie movie1 = decodeGif(this.gifResource);
            this.movie = movie1;
        }
    }

    public int scaledHeight;

    public int scaledWidth;

    /**
     * Needs a non-null movie. The canvas is scaled, so the offsets are divided by scale: with
     * scale 0.5 and offsetX 20 the frame is drawn at 40 in scaled units, which is 20 px on screen.
     */
    public final void drawMovieFrame(Canvas canvas) {
        this.movie.setTime(this.movieTime);
        canvas.save();
        canvas.scale(this.scale, this.scale);
        this.movie.draw(canvas, this.offsetX / this.scale, this.offsetY / this.scale);
        canvas.restore();
    }

    public int getGifResource() {
        return this.gifResource;
    }

    private Movie decodeGif(int resId) {
        InputStream stream = getResources().openRawResource(resId);
        try {
            return Movie.decodeStream(stream);
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.movie != null) {
            if (!this.isStatic) {
                long currentTime = SystemClock.uptimeMillis();
                if (this.startTime == 0) {
                    this.startTime = currentTime;
                }
                int duration = this.movie.duration();
                // A zero duration would make the modulo below divide by zero, so 1000 ms is used
                // instead.
                if (duration == 0) {
                    duration = 1000;
                }
                // Loops playback: 2500 ms after the start, a 1000 ms movie is at time 500.
                this.movieTime = (int) ((currentTime - this.startTime) % ((long) duration));
                drawMovieFrame(canvas);
                // Asking for the next frame from inside onDraw keeps the loop going until
                // isAnimating turns false.
                if (this.isAnimating) {
                    postInvalidateOnAnimation();
                }
            } else {
                drawMovieFrame(canvas);
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Centres the scaled movie; the offsets go negative when the view is smaller than the
        // scaled size.
        this.offsetX = ((float) (getWidth() - this.scaledWidth)) / 2.0f;
        this.offsetY = ((float) (getHeight() - this.scaledHeight)) / 2.0f;
        boolean z = true;
        if (getVisibility() != 0) {
            z = false;
        }
        this.isAnimating = z;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An axis gets a shrink factor of movie size over its limit only when its mode is not
        // UNSPECIFIED and the movie is larger than the limit. The larger factor wins, so both
        // sides fit and the movie is never enlarged: a 400x200 movie with 200x200 limits gives
        // factors 2 and 1, scale 0.5 and a measured size of 200x100.
        float f = 1.0f;
        if (this.movie != null) {
            int w = this.movie.width();
            int h = this.movie.height();
            float scaleH = 1.0f;
            if (MeasureSpec.getMode(widthMeasureSpec) != 0) {
                int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);
                if (w > maximumWidth) {
                    scaleH = ((float) w) / ((float) maximumWidth);
                }
            }
            if (MeasureSpec.getMode(heightMeasureSpec) != 0) {
                int maximumHeight = MeasureSpec.getSize(heightMeasureSpec);
                if (h > maximumHeight) {
                    f = ((float) h) / ((float) maximumHeight);
                }
            }
            float maximumScale = Math.max(scaleH, f);
            this.scale = 1.0f / maximumScale;
            this.scaledWidth = (int) (((float) w) * this.scale);
            this.scaledHeight = (int) (((float) h) * this.scale);
            setMeasuredDimension(this.scaledWidth, this.scaledHeight);
            return;
        }
        setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
    }

    @Override
    public final void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // Screen state 1 means the screen is on; any other state stops the frame loop.
        this.isAnimating = screenState == 1;
        if (this.isAnimating) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        boolean z = true;
        if (visibility != 0) {
            z = false;
        }
        this.isAnimating = z;
        if (this.isAnimating) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        boolean z = true;
        if (visibility != 0) {
            z = false;
        }
        this.isAnimating = z;
        if (this.isAnimating) {
            postInvalidateOnAnimation();
        }
    }

    public void setGifResource(int resId) {
        // Decodes the new movie and requests layout so that onMeasure recomputes the scale for its
        // size.
        int i = (this.gifResource = resId);
        this.movie = decodeGif(i);
        requestLayout();
    }
}
