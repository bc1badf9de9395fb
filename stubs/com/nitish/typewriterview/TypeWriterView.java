// Stand-in for TypeWriterView (com.nitish.typewriterview, not served by the registries here): a TextView that
// types a text out one character per delay with a main-looper Handler, then tells its listener.
package com.nitish.typewriterview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class TypeWriterView extends TextView {
    public interface OnAnimationChangeListener {
        default void onAnimationEnd() {
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence typed = "";
    private int shown;
    private long delay = 40;
    private OnAnimationChangeListener listener;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            setText(typed.subSequence(0, ++shown));
            if (shown < typed.length()) {
                handler.postDelayed(this, delay);
            } else if (listener != null) {
                listener.onAnimationEnd();
            }
        }
    };

    public TypeWriterView(Context context) {
        super(context);
    }

    public TypeWriterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCharacterDelay(long millis) {
        delay = millis;
    }

    public void animateText(String text) {
        removeAnimation();
        typed = text == null ? "" : text;
        shown = 0;
        setText("");
        if (typed.length() > 0) handler.postDelayed(step, delay);
        else if (listener != null) listener.onAnimationEnd();
    }

    public void removeAnimation() {
        handler.removeCallbacks(step);
    }

    public void setOnAnimationChangeListener(OnAnimationChangeListener listener) {
        this.listener = listener;
    }
}
