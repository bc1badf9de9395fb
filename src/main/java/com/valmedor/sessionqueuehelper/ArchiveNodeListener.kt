/*
 * Handles the archived-session query for one expert queue. When the node exists, it takes the
 * first child key as the session id and starts a one-time read of that session's dt node. It
 * passes itself to an ArchiveDataListener, which uses it to reach the helper, the Items and the
 * account model. An absent node makes the psychic fragment refresh its list with false.
 */
package com.valmedor.sessionqueuehelper

import android.text.TextUtils
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.Items

internal class ArchiveNodeListener(
    val helper: UserSessionQueueHelper,
    private val reference: DatabaseReference,
    val items: Items?,
    val accountModel: AccountViewModel?,
) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        AppController.getInstance().logger.writeLog("UserSessionQueueHelper", "readArchiveNode snapshot: $dataSnapshot")
        if (dataSnapshot.exists()) {
            // If the node exists but its value or key is null, the method returns without
            // refreshing the list.
            if ((dataSnapshot.value == null) || (dataSnapshot.key == null)) {
                return
            }
            var userSessionId: String?
            // Only the first (latest) archived session is read
            for (snapshot in dataSnapshot.children) {
                userSessionId = snapshot.key
                if (!TextUtils.isEmpty(userSessionId)) {
                    // userSessionId is non-empty here, so the non-null assertion holds.
                    val nestedReference = reference.child(userSessionId!!)
                    nestedReference.child("dt")
                        .addListenerForSingleValueEvent(ArchiveDataListener(this@ArchiveNodeListener))
                }
                // This return sits outside the emptiness check, so an empty first key also ends
                // the loop without trying later children.
                return
            }
        } else {
            if (AppController.getInstance().psychicFragment != null) {
                AppController.getInstance().psychicFragment?.updateListOnUiThread(false)
            }
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
        AppController.getInstance().logger.writeLog(
            "readArchivedNodeOnce: error = ",
            databaseError.message,
        )
    }
}
