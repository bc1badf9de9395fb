// Stand-in for the double-value seek bar (com.mohammedalaa.seekbar, not served by the registries here): two
// platform SeekBars (0-100) in a vertical LinearLayout, the first for the minimum and the second for the
// maximum. A thumb the user drags stops at the other; a value set in code moves the other along. The listener
// hears the user's moves; values set in code stay silent.
package com.mohammedalaa.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class DoubleValueSeekBarView extends LinearLayout {
    private final SeekBar minBar;
    private final SeekBar maxBar;
    private OnDoubleValueSeekBarChangeListener listener;

    public DoubleValueSeekBarView(Context context) {
        this(context, null);
    }

    public DoubleValueSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        minBar = bar(context, 0, true);
        maxBar = bar(context, 100, false);
    }

    private SeekBar bar(Context context, int value, boolean isMin) {
        SeekBar bar = new SeekBar(context);
        bar.setMax(100);
        bar.setProgress(value);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                int v = isMin ? Math.min(progress, maxBar.getProgress()) : Math.max(progress, minBar.getProgress());
                if (v != progress) seekBar.setProgress(v);
                if (listener == null) return;
                if (isMin) listener.onMinCurrentValueChange(DoubleValueSeekBarView.this, v);
                else listener.onMaxCurrentValueChange(DoubleValueSeekBarView.this, v);
                listener.onCurrentValueChange(DoubleValueSeekBarView.this, v);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener == null) return;
                if (isMin) listener.onMinCurrentValueCommit(DoubleValueSeekBarView.this, seekBar.getProgress());
                else listener.onMaxCurrentValueCommit(DoubleValueSeekBarView.this, seekBar.getProgress());
            }
        });
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return bar;
    }

    public int getCurrentMinValue() {
        return minBar.getProgress();
    }

    public void setCurrentMinValue(int value) {
        int v = Math.max(0, Math.min(100, value));
        if (maxBar.getProgress() < v) maxBar.setProgress(v);
        minBar.setProgress(v);
    }

    public int getCurrentMaxValue() {
        return maxBar.getProgress();
    }

    public void setCurrentMaxValue(int value) {
        int v = Math.max(0, Math.min(100, value));
        if (minBar.getProgress() > v) minBar.setProgress(v);
        maxBar.setProgress(v);
    }

    public void setOnRangeSeekBarViewChangeListener(OnDoubleValueSeekBarChangeListener listener) {
        this.listener = listener;
    }
}
