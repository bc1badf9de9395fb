/*
 * Runnable that hands a DecoderCounters object to the listener held in an audio renderer event
 * dispatcher's b field. The int given at construction chooses which listener method receives it.
 * It only stores its arguments until run, so it can be handed to another thread or handler and
 * executed later.
 */
package app.media;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.Util;

public final class AudioCountersNotifier implements Runnable {
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;
    /**
     * Selects the branch in run: 0 passes the counters to g, and any other value passes them to q.
     */
    public final int objectCounters;

    public AudioCountersNotifier(AudioRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int objectCounters) {
        this.objectCounters = objectCounters;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public final void run() {
        switch (this.objectCounters) {
            case 0:
                AudioRendererEventListener.EventDispatcher dispatcher = this.dispatcher;
                // getClass on the dispatcher throws NullPointerException at once if it is null,
                // before any listener is reached.
                dispatcher.getClass();
                int sdkInt = Util.SDK_INT;
                AudioRendererEventListener listener = dispatcher.b;
                listener.g(this.counters);
                return;
            default:
                AudioRendererEventListener.EventDispatcher countersDispatcher = this.dispatcher;
                DecoderCounters counters = this.counters;
                countersDispatcher.getClass();
                // Synchronizes on the counters so that their latest values are visible.
                synchronized (counters) {
                }
                int sdkVersion = Util.SDK_INT;
                AudioRendererEventListener countersListener = countersDispatcher.b;
                // The same counters object that was locked just above is the one passed on.
                countersListener.q(counters);
        }
    }
}
