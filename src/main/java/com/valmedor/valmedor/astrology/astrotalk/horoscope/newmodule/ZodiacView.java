/*
 * Vertical, horizontally centred LinearLayout that inflates its child views from a layout resource
 * and paints a full-size rectangle behind them. Each of the three constructors repeats the same
 * setup, and onDraw uses the shared anti-aliased paint.
 */
package com.valmedor.valmedor.astrology.astrotalk.horoscope.newmodule;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmedor.tarot.card.reading.numerology.R;

public class ZodiacView extends LinearLayout {

    public final Paint paint;

    public ZodiacView(Context context) {
        super(context);
        new ArgbEvaluator();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // As a ViewGroup, LinearLayout skips onDraw by default; clearing the will-not-draw flag
        // lets the rectangle in onDraw appear.
        setWillNotDraw(false);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // inflate attaches the inflated views as children of this view, so the lookups below
        // search among them.
        inflate(getContext(), R.layout.zodiac_view, this);
        TextView description = findViewById(R.id.zodiac_description);
        ImageView image = findViewById(R.id.zodiac_image);
        TextView temperature = findViewById(R.id.zodiac_temperature);
    }

    public ZodiacView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ArgbEvaluator();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setWillNotDraw(false);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        inflate(getContext(), R.layout.zodiac_view, this);
        TextView description = findViewById(R.id.zodiac_description);
        ImageView image = findViewById(R.id.zodiac_image);
        TextView temperature = findViewById(R.id.zodiac_temperature);
    }

    public ZodiacView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ArgbEvaluator();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setWillNotDraw(false);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        inflate(getContext(), R.layout.zodiac_view, this);
        TextView description = findViewById(R.id.zodiac_description);
        ImageView image = findViewById(R.id.zodiac_image);
        TextView temperature = findViewById(R.id.zodiac_temperature);
    }

    /**
     * The argument is never read and every call throws, so callers cannot use this method to fill
     * the view.
     */
    public void setForecast(ZodiacData weatherData) {
        // Showing a forecast is not supported by this view
        throw new NullPointerException();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The rectangle covers the whole view and is drawn before the superclass draws and before
        // children are dispatched, so the inflated views appear on top. The paint keeps the colour
        // it was constructed with, since nothing here changes it.
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        super.onDraw(canvas);
    }
}
