/*
 * Runnable that, for one queue index, asks the helper to update the queue position and then
 * refresh the queue. A checked IOException is rethrown unchecked because run cannot declare it.
 */
package com.valmedor.sessionqueuehelper;

import java.io.IOException;
import java.util.HashMap;

/** Runs the queue helper's updates for the given index. */
public final class SessionQueueRunnable implements Runnable {

    public final UserSessionQueueHelper helper;
    public final int queueIndex;

    public SessionQueueRunnable(UserSessionQueueHelper helper, int queueIndex) {
        this.helper         = helper;
        this.queueIndex     = queueIndex;
    }

    @Override
    public final void run() {
        int queueIndex = this.queueIndex;
        UserSessionQueueHelper helper = this.helper;
        try {
            // Keeps the IOException catch below legal.
            if (false) {
                throw (IOException) null;
            }
            HashMap map = UserSessionQueueHelper.sessionMap;
            // The position is updated before the queue is refreshed, in that fixed order.
            helper.updateQueuePosition(queueIndex);
            helper.refreshQueue(queueIndex);
            return;
        } catch (IOException e) {
            // Wrapped because Runnable.run cannot throw checked exceptions.
            throw new RuntimeException(e);
        }
    }
}
