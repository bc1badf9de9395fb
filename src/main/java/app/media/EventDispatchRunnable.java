/*
 * Runnable that reports a decoder initialization to a renderer listener. The stored kind decides
 * whether the dispatcher is treated as an audio or a video event dispatcher. In both branches, the
 * listener is read from the dispatcher's b field and called with the time value, the string and
 * the second long, in that order.
 */
package app.media;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class EventDispatchRunnable implements Runnable {
    /**
     * Typed as Object so that one class serves both dispatcher types. The cast in run throws
     * ClassCastException if the kind does not match the object passed.
     */
    public final Object dispatcher;
    public final String initString;
    public final long initTimeMills;
    public final long initResultValue;
    /**
     * 0 means audio dispatcher and listener method v; any other value means video dispatcher and
     * listener method i.
     */
    public final int kind;

    public EventDispatchRunnable(Object dispatcher, String initString, long initTimeMills, long initResultValue, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.initString = initString;
        this.initTimeMills = initTimeMills;
        this.initResultValue = initResultValue;
    }

    @Override
    public final void run() {
        Object obj = this.dispatcher;
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher audioDispatcher = (AudioRendererEventListener.EventDispatcher) obj;
                // getClass throws NullPointerException for a null dispatcher before the listener
                // field is read.
                audioDispatcher.getClass();
                int sdkInt = Util.SDK_INT;
                AudioRendererEventListener audioListener = audioDispatcher.b;
                audioListener.v(this.initTimeMills, this.initString, this.initResultValue);
                return;
            default:
                VideoRendererEventListener.EventDispatcher videoDispatcher = (VideoRendererEventListener.EventDispatcher) obj;
                videoDispatcher.getClass();
                int sdkVersion = Util.SDK_INT;
                VideoRendererEventListener videoListener = videoDispatcher.b;
                videoListener.i(this.initTimeMills, this.initString, this.initResultValue);
        }
    }
}
