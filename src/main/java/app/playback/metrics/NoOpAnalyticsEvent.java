/*
 * Both invoke forms only cast the listener to AnalyticsListener, so a listener of another type
 * throws ClassCastException. The kind value does not change behavior.
 */
package app.playback.metrics;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Analytics listener events whose handlers do nothing beyond checking the listener.
 */
public final class NoOpAnalyticsEvent implements ListenerSet.Event, ListenerSet.IterationFinishedEvent {
    public final int kind;

    public NoOpAnalyticsEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override
    public void invoke(Object listener, FlagSet eventFlags) {
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
    }
}
