/*
 * Listener-set event that records its mode on a MediaMetricsListener and also sets that listener's
 * flag u when mode is 1. logError writes a failure message that names the same value through the
 * app Logger.
 */
package app.playback.metrics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.MediaMetricsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.database.DatabaseException;
import com.valmedor.AppController;
import com.valmedor.sessionqueuehelper.UserSessionQueueHelper;
import com.valmedor.util.Logger;

import java.util.HashMap;

public final class QueueUpdateEvent implements ListenerSet.Event {
    /**
     * Set by both constructors, and read by invoke and logError.
     */
    public final int mode;

    public QueueUpdateEvent(int mode) {
        this.mode = mode;
    }

    /**
     * Chooses the message prefix by exception type: DatabaseException gets a database-specific
     * prefix, and anything else gets a general one. Both messages go to the tag
     * UserSessionQueueHelper, followed by mode and th.getMessage().
     */
    public void logError(Throwable th) {
        HashMap queueMap = UserSessionQueueHelper.queueMap;
        if (th instanceof DatabaseException) {
            Logger logger = AppController.getInstance().logger;
            StringBuilder sb = new StringBuilder("Database error updating queue for expert ");
            sb.append(this.mode);
            sb.append(": ");
            sb.append(th.getMessage());
            logger.getClass();
            Logger.writeLog("UserSessionQueueHelper", sb.toString());
        } else {
            Logger logger2 = AppController.getInstance().logger;
            StringBuilder sb2 = new StringBuilder("Error updating queue for expert ");
            sb2.append(this.mode);
            sb2.append(": ");
            sb2.append(th.getMessage());
            logger2.getClass();
            Logger.writeLog("UserSessionQueueHelper", sb2.toString());
        }
    }

    @Override
    public void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        analyticsListener.getClass();
        MediaMetricsListener mediaMetricsListener = (MediaMetricsListener) analyticsListener;
        int i10 = this.mode;
        if (i10 == 1) {
            // This event only sets u to true and never clears it. For example, a mode 1 event
            // followed by a mode 2 event leaves u true and k at 2.
            mediaMetricsListener.u = true;
        }
        mediaMetricsListener.k = i10;
    }

    public QueueUpdateEvent(AnalyticsListener.EventTime eventTime, int mode, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
        this.mode = mode;
    }
}
