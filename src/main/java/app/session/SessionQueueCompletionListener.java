/*
 * Acts as a Firebase write-completion callback that hands the captured reference, map, type, item,
 * timestamp, page, size and key to the helper's handleQueueWriteComplete.
 */
package app.session;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.valmedor.model.response.Items;
import com.valmedor.sessionqueuehelper.UserSessionQueueHelper;

import java.util.HashMap;

public final class SessionQueueCompletionListener implements DatabaseReference.CompletionListener {
    public final UserSessionQueueHelper helper;
    /**
     * The reference captured at creation is the one passed on, instead of the one Firebase
     * supplies to onComplete.
     */
    public final DatabaseReference reference;
    public final HashMap map;
    public final int type;
    public final Items item;
    public final long timestamp;
    public final int page;
    public final int size;
    public final String key;

    public SessionQueueCompletionListener(UserSessionQueueHelper helper, DatabaseReference reference, HashMap map, int type, Items item, long timestamp, int page, int size, String key) {
        this.helper = helper;
        this.reference = reference;
        this.map = map;
        this.type = type;
        this.item = item;
        this.timestamp = timestamp;
        this.page = page;
        this.size = size;
        this.key = key;
    }

    @Override
    public final void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        HashMap hashMap = UserSessionQueueHelper.queueMap;
        // The DatabaseError is not consulted, so the helper gets the same call whether the write
        // succeeded or failed. Here timestamp comes before page and size, which is not the order
        // SessionQueueAction uses.
        this.helper.handleQueueWriteComplete(this.reference, this.map, this.type, this.item, this.timestamp, this.page, this.size, this.key);
    }
}
