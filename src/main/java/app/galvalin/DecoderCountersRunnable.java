/*
 * Hands a DecoderCounters object to the dispatcher's b when run, so the handoff can be posted as a
 * Runnable. Kind 0 first takes the counters' lock and releases it, then calls p; any other kind
 * calls w with no lock. Both paths read Util.a_2 and return nothing.
 */
package app.galvalin;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class DecoderCountersRunnable implements Runnable {

    public final int kind;
    public final DecoderCounters decoderCounters;
    public final VideoRendererEventListener.EventDispatcher eventDispatcher;

    public DecoderCountersRunnable(
            final VideoRendererEventListener.EventDispatcher eventDispatcher,
            final DecoderCounters decoderCounters,
            final int kind
    ) {
        this.kind = kind;
        this.eventDispatcher = eventDispatcher;
        this.decoderCounters = decoderCounters;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoRendererEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
                DecoderCounters counters = this.decoderCounters;
                // Throws NullPointerException here if the dispatcher is null, before the counters
                // are touched.
                eventDispatcher.getClass();
                // Empty block only synchronizes on the counters before they are handed on.
                synchronized (counters) {
                }
                int utilValue = Util.a_2;
                // Called after the lock is released, so p runs without holding the counters'
                // monitor.
                eventDispatcher.b.p(counters);
                return;
            default:
                eventDispatcher = this.eventDispatcher;
                eventDispatcher.getClass();
                utilValue = Util.a_2;
                eventDispatcher.b.w(this.decoderCounters);
                return;
        }
    }
}
