/*
 * Serves as an RxJava completion action for a queue-list add. It logs the completion, then calls
 * the helper's onQueueListAdded with the captured type, item, page, size, timestamp and key.
 * Finally it calls updateQueueNode with the type, cache map, item and timestamp.
 */
package app.session;

import com.valmedor.AppController;
import com.valmedor.model.response.Items;
import com.valmedor.sessionqueuehelper.UserSessionQueueHelper;
import com.valmedor.util.Logger;

import io.reactivex.rxjava3.functions.Action;

import java.util.HashMap;

public final class SessionQueueAction implements Action {
    public final UserSessionQueueHelper helper;
    public final int type;
    public final Items item;
    public final int page;
    public final int size;
    public final long timestamp;
    public final String key;
    /**
     * Handed unchanged to updateQueueNode; this action neither reads nor copies the map.
     */
    public final HashMap cache;

    public SessionQueueAction(UserSessionQueueHelper helper, int type, Items item, int page, int size, long timestamp, String key, HashMap cache) {
        this.helper = helper;
        this.type = type;
        this.item = item;
        this.page = page;
        this.size = size;
        this.timestamp = timestamp;
        this.key = key;
        this.cache = cache;
    }

    @Override
    public final void run() {
        HashMap hashMap = UserSessionQueueHelper.queueMap;
        UserSessionQueueHelper userSessionQueueHelper = this.helper;
        userSessionQueueHelper.getClass();
        AppController.getInstance().logger.getClass();
        Logger.writeLog("UserSessionQueueHelper", "expertChatQueueNodeRef lst add completion");
        userSessionQueueHelper.onQueueListAdded(this.type, this.item, this.page, this.size, this.timestamp, this.key);
        // Runs after onQueueListAdded, so whatever that call sets up on the helper is in place
        // before the node update.
        userSessionQueueHelper.updateQueueNode(this.type, this.cache, this.item, this.timestamp);
    }
}
