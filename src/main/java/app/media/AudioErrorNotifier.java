/*
 * Runnable that passes a stored exception to the listener in an audio renderer event dispatcher's
 * b field; the stored int picks x for 0 and k for any other value.
 */
package app.media;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.Util;

public final class AudioErrorNotifier implements Runnable {
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception exception;
    public final int audioChannelCount;

    public AudioErrorNotifier(AudioRendererEventListener.EventDispatcher dispatcher, Exception exception, int audioChannelCount) {
        this.audioChannelCount = audioChannelCount;
        this.dispatcher = dispatcher;
        this.exception = exception;
    }

    @Override
    public final void run() {
        Exception handler = this.exception;
        AudioRendererEventListener.EventDispatcher dispatcher = this.dispatcher;
        // Read only to choose the branch below.
        int i = this.audioChannelCount;
        // Fails fast with NullPointerException on a null dispatcher, before the switch runs.
        dispatcher.getClass();
        switch (i) {
            case 0:
                int sdkInt = Util.SDK_INT;
                AudioRendererEventListener listener = dispatcher.b;
                listener.x(handler);
                return;
            default:
                int sdkVersion = Util.SDK_INT;
                AudioRendererEventListener errorListener = dispatcher.b;
                errorListener.k(handler);
                return;
        }
    }
}
