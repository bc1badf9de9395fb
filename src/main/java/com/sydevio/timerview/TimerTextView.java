package com.sydevio.timerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * TextView can be used to display a countdown till a target time.
 */
public class TimerTextView extends TextView {

    public Timer timer = new Timer();
    public long endTime = 0;
    public long interval = 1000;

    public boolean cancelled = false;

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void startTimer() {
        // An end time of 0 means no target, so nothing is scheduled.
        if (endTime == 0) {
            return;
        }

        // A cancelled java.util.Timer throws IllegalStateException on any further schedule call,
        // so a new Timer must replace it before scheduling.
        if (cancelled) {
            timer = new Timer();
            cancelled = false;
        }

        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Example: 125,400 ms left gives 125 s, shown as 02:05. Minutes are not wrapped at
                // 60, so 3,700 s shows as 61:40.
                long diffMillis = Math.max(0, endTime - System.currentTimeMillis());
                if (diffMillis == 0) {
                    cancel();
                }
                long diffSeconds = diffMillis / 1000;
                long sec = diffSeconds % 60;
                long min = diffSeconds / 60;

                // The TimerTask runs on the Timer's background thread, so setText is posted to the
                // view's UI thread.
                TimerTextView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        setText(String.format("%02d:%02d", min, sec));
                    }
                });
            }
        }, 0, interval);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timer.cancel();
        cancelled = true;
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == VISIBLE) {
            startTimer();
        } else {
            timer.cancel();
            cancelled = true;
        }
    }

    /**
     * Sets the end time of the timer to the specified time (UNIX Epoch time in milliseconds). The
     * timer is restarted unless the end time is 0.
     *
     * @param millis The end time as a UNIX epoch time in milliseconds.
     */
    public void setEndTime(long millis) {
        // Negative times are ignored. A value of 0 is accepted and stops the timer without
        // rescheduling it.
        if (millis < 0) {
            return;
        }
        endTime = millis;
        timer.cancel();
        cancelled = true;
        startTimer();
    }

    /**
     * Sets the interval at which the timer is updated in milliseconds. The default value is 1000ms.
     * The timer is restarted unless the end time is 0.
     *
     * @param millis The interval at which the timer is refreshed.
     */
    public void setInterval(long millis) {
        // Zero and negative intervals are rejected because scheduleAtFixedRate needs a positive
        // period.
        if (millis <= 0) {
            return;
        }
        interval = millis;
        timer.cancel();
        cancelled = true;
        startTimer();
    }
}
