// Stand-in for TutoShowcase (com.github.florent37:tutoshowcase, not served by the registries here): a dimmed
// full-window overlay on the activity's decor view holding the given layout (so activity.findViewById finds its
// views), with an outline drawn round each view marked by on(id).addCircle()/addRoundRect(). show() makes it
// visible; a tap on it (or on the content laid over it), or dismiss(), removes it and ends its views' animations, as
// views taken off a device's window stop animating.
package com.github.florent37.tutoshowcase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class TutoShowcase {
    private final Activity activity;
    private final Overlay overlay;

    private TutoShowcase(Activity activity) {
        this.activity = activity;
        overlay = new Overlay(activity);
        overlay.setBackgroundColor(0xB3000000);
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> dismiss());
        overlay.setVisibility(View.GONE);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static TutoShowcase from(Activity activity) {
        return new TutoShowcase(activity);
    }

    public TutoShowcase setContentView(int layoutRes) {
        overlay.removeAllViews();
        LayoutInflater.from(activity).inflate(layoutRes, overlay, true);
        overlay.getChildAt(0).setOnClickListener(v -> dismiss());
        return this;
    }

    public ViewActions on(int viewId) {
        return new ViewActions(activity.findViewById(viewId));
    }

    public TutoShowcase show() {
        overlay.setVisibility(View.VISIBLE);
        overlay.bringToFront();
        return this;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) parent.removeView(overlay);
        clearAnimations(overlay);
    }

    private static void clearAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clearAnimations(((ViewGroup) view).getChildAt(i));
        }
    }

    public final class ViewActions {
        private final View target;

        ViewActions(View target) {
            this.target = target;
        }

        public ViewActionsSettings addCircle() {
            return mark(true);
        }

        public ViewActionsSettings addRoundRect() {
            return mark(false);
        }

        private ViewActionsSettings mark(boolean circle) {
            if (target != null) overlay.marks.add(new Mark(target, circle));
            overlay.invalidate();
            return new ViewActionsSettings();
        }

        public TutoShowcase show() {
            return TutoShowcase.this.show();
        }
    }

    public final class ViewActionsSettings {
        public TutoShowcase show() {
            return TutoShowcase.this.show();
        }
    }

    private static final class Mark {
        final View view;
        final boolean circle;

        Mark(View view, boolean circle) {
            this.view = view;
            this.circle = circle;
        }
    }

    private static final class Overlay extends FrameLayout {
        final List<Mark> marks = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect rect = new Rect();
        private final int[] at = new int[2];

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            getLocationInWindow(at);
            int ox = at[0];
            int oy = at[1];
            for (Mark m : marks) {
                m.view.getLocationInWindow(at);
                rect.set(at[0] - ox, at[1] - oy, at[0] - ox + m.view.getWidth(), at[1] - oy + m.view.getHeight());
                // The library cuts a see-through hole in the dimmed background around each marked
                // view. This stub only draws a white outline on top of the dim, so the marked view
                // itself stays darkened under the overlay.
                if (m.circle) {
                    float r = Math.max(rect.width(), rect.height()) / 2f;
                    canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), r, paint);
                } else {
                    float r = 8 * getResources().getDisplayMetrics().density;
                    canvas.drawRoundRect(new RectF(rect), r, r, paint);
                }
            }
        }
    }
}
