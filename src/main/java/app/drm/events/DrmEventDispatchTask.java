/*
 * Runnable that, when run, reads the current window index and media period id from a DRM session
 * EventDispatcher and passes them to one listener method picked by an integer event type fixed at
 * construction.
 */
package app.drm.events;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;

public final class DrmEventDispatchTask implements Runnable {

    public final int eventType;
    public final DrmSessionEventListener.EventDispatcher dispatcher;
    public final DrmSessionEventListener listener;


    public DrmEventDispatchTask(DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener listener, int type) {
        this.eventType = type;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Type 0 calls K, type 1 calls N, and every other value, negative ones included, calls H.
        // The dispatcher's fields are read at run time, not when the task is built, so a queued
        // task sees whatever the dispatcher holds when it runs.
        switch(eventType) {
            case 0: {
                int windowIndex = dispatcher.windowIndex;
                DrmSessionEventListener sessionEventListener = listener;
                MediaSource.MediaPeriodId mediaPeriodId = dispatcher.mediaPeriodId;
                sessionEventListener.K(windowIndex, mediaPeriodId);
                break;
            }
            case 1: {
                int windowIndex = dispatcher.windowIndex;
                DrmSessionEventListener sessionEventListener = listener;
                MediaSource.MediaPeriodId mediaPeriodId = dispatcher.mediaPeriodId;
                sessionEventListener.N(windowIndex, mediaPeriodId);
                break;
            }
            default:
            {
                int windowIndex = dispatcher.windowIndex;
                DrmSessionEventListener sessionEventListener = listener;
                MediaSource.MediaPeriodId mediaPeriodId = dispatcher.mediaPeriodId;
                sessionEventListener.H(windowIndex, mediaPeriodId);
            }
        }
    }
}
