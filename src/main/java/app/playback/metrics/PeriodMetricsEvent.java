/*
 * Listener-set event that adds durationMs and bytes to per-key running totals in the maps h and g
 * of a MediaMetricsListener. The key is the string that b.d returns for the event's timeline and
 * media period id. Events without a period id change nothing.
 */
package app.playback.metrics;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.MediaMetricsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PeriodMetricsEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int bytes;
    public final long durationMs;

    public PeriodMetricsEvent(AnalyticsListener.EventTime eventTime, int bytes, long durationMs, long track) {
        this.eventTime = eventTime;
        this.bytes = bytes;
        this.durationMs = durationMs;
    }

    @Override
    public final void invoke(Object obj) {
        // The listener must be a MediaMetricsListener, or the cast throws ClassCastException.
        MediaMetricsListener mediaMetricsListener = (MediaMetricsListener) ((AnalyticsListener) obj);
        mediaMetricsListener.getClass();
        AnalyticsListener.EventTime eventTime = this.eventTime;
        MediaSource.MediaPeriodId mediaPeriodId = eventTime.d;
        if (mediaPeriodId != null) {
            Timeline timeline = eventTime.b;
            String pair = mediaMetricsListener.b.d(timeline, mediaPeriodId);
            Long l10 = (Long) mediaMetricsListener.h.get(pair);
            Long l11 = (Long) mediaMetricsListener.g.get(pair);
            // A missing key starts from 0, so the first event for a key stores its own values. For
            // example, durations 120 and then 80 leave h at 200 for that key.
            mediaMetricsListener.h.put(pair, Long.valueOf((l10 == null ? 0L : l10.longValue()) + this.durationMs));
            mediaMetricsListener.g.put(pair, Long.valueOf((l11 != null ? l11.longValue() : 0L) + this.bytes));
        }
    }
}
