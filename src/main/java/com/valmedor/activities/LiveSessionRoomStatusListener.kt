/*
 * Listener on a live channel's room node that decides where the splash goes when a live session
 * may be in progress. Both callbacks first detach the registration held in listenerRef, so it
 * reacts to a single snapshot. When no room exists, or a room entry belongs to another user, the
 * stored session detail is cleared and the notification permission check runs. An entry for the
 * signed-in user either accepts the call and closes the task, or shows an alert about the waiting
 * expert.
 */
package com.valmedor.activities

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.agora.model.RoomUserDetailModel
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * If listenerRef's element is null, nothing is detached; channelId names the child under
 * liveChannelsReference whose room node is watched.
 */
class LiveSessionRoomStatusListener(
    private val listenerRef: Ref.ObjectRef<ValueEventListener?>,
    private val splashActivity: SplashActivityKtNew,
    private val isAcceptingCall: Boolean,
    private val channelId: Int,
    private val ongoingSessionJson: JSONObject?
) : ValueEventListener {
    /**
     * A cancellation only detaches the listener; no navigation happens here, so the splash flow
     * does not continue from this path.
     */
    override fun onCancelled(error: DatabaseError) {
        listenerRef.element?.let {
            AppController.getInstance()
                .liveChannelsReference
                .child("$channelId")
                .child("room")
                .removeEventListener(it)
        }
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        listenerRef.element?.let {
            AppController.getInstance()
                .liveChannelsReference
                .child("$channelId")
                .child("room")
                .removeEventListener(it)
        }
        if (snapshot.exists()) {

            splashActivity.logger.writeLog(splashActivity.TAG2, "getLiveSessionRoomStatusListener : room exist")
            for (singleUserData in snapshot.children) {
                singleUserData.getValue(RoomUserDetailModel::class.java)?.let {

                    // Child keys are parsed as user ids; a null key becomes 0, and a non-numeric
                    // key throws NumberFormatException.
                    it.uid = (singleUserData.key ?: "0").toInt()
                    // A missing user or user id compares as 0. The loop visits every child, so
                    // each entry runs its own branch; for example, two entries for other users
                    // call checkNotificationPermission3 twice.
                    if (it.uid != (splashActivity.userInfo?.user?.userId ?: 0)) {

                        splashActivity.tinyDB?.let { tinydb ->
                            tinydb.putString(Constants.connectedLiveSessionDetailKey, "")
                        }
                        splashActivity.checkNotificationPermission3()

                    } else {
                        // When accepting, the channel goes to liveSessionManager if it is present,
                        // then finishAffinity closes this activity and those below it in the task.
                        if (isAcceptingCall) {
                            splashActivity.liveSessionManager?.onCallAccept(channelId)
                            splashActivity.finishAffinity()
                        } else {
                            // Without ongoingSessionJson, nothing is shown for the signed-in
                            // user's entry.
                            ongoingSessionJson?.let {
                                CustomOkayCancelAlertDialog(splashActivity,OngoingSessionAlertListener(
                                    it,
                                    splashActivity
                                ))
                                    .apply {
                                        // optString with a null fallback yields null when the key
                                        // is missing, and the messages below then substitute
                                        // Astrologer.
                                        val expertName: String? = ongoingSessionJson.optString(splashActivity.getString(
                                            R.string.expert_name_agora
                                        ), null)
                                        setOkayText(splashActivity.getString(R.string.ok))
                                        // Only the okay button is shown; the
                                        // OngoingSessionAlertListener built above receives the
                                        // session JSON.
                                        hideCancelButton = true
                                        showDialog(
                                            splashActivity.resources.getString(
                                                R.string.expert_is_waiting,
                                                expertName ?: "Astrologer"
                                            ),
                                            splashActivity.resources.getString(
                                                R.string.expert_is_available_for_session,
                                                expertName ?: "Astrologer"
                                            )
                                        )
                                    }
                            }
                        }
                    }
                }
            }
        } else {
            // When no room exists, the same clearing and permission check runs as for another
            // user's entry.
            splashActivity.tinyDB?.let {
                it.putString(Constants.connectedLiveSessionDetailKey, "")
            }
            splashActivity.checkNotificationPermission3()
        }
    }
}
