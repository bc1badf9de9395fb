/*
 * Passes an int count and a long timestamp to one of two calls on the dispatcher's b when run. The
 * constructor chosen fixes kind: (dispatcher, int, long) gives kind 0, which calls s, and
 * (dispatcher, long, int) gives kind 1, which calls r. Both calls receive count before timestamp.
 */
package app.galvalin;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoEventRunnable implements Runnable {

    public final int kind;
    public final int count;
    public final long timestampUs;
    public final VideoRendererEventListener.EventDispatcher eventDispatcher;

    public VideoEventRunnable(
            final VideoRendererEventListener.EventDispatcher eventDispatcher,
            final int count,
            final long timestampUs
    ) {
        this.eventDispatcher = eventDispatcher;
        this.count = count;
        this.timestampUs = timestampUs;
        this.kind = 0;
    }

    /**
     * The two constructors differ only in parameter order, so a call with two int arguments
     * matches both and does not compile; pass the timestamp as a long, for example (d, 5000L, 3)
     * for kind 1.
     */
    public VideoEventRunnable(
            final VideoRendererEventListener.EventDispatcher eventDispatcher,
            final long timestampUs,
            final int count
    ) {
        this.eventDispatcher = eventDispatcher;
        this.timestampUs = timestampUs;
        this.count = count;
        this.kind = 1;
    }

    @Override
    public final void run() {
        final int count = this.count;
        long timestampUs = this.timestampUs;
        VideoRendererEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
        int kind = this.kind;
        // A null dispatcher throws NullPointerException here, before either branch.
        eventDispatcher.getClass();
        switch (kind) {
            case 0:
                // Only forces Util's class initialization.
                int utilValue = Util.a_2;
                eventDispatcher.b.s(count, timestampUs);
                return;
            default:
                utilValue = Util.a_2;
                eventDispatcher.b.r(count, timestampUs);
                return;
        }
    }
}
