/*
 * Watches a call room's metadata in the Firebase Realtime Database and tells the call service to
 * end the call when the room's status becomes 0. It also writes marker entries under /logs/prb.
 * The constructor fixes the user id and the database references; callers then attach one or both
 * listeners for a room key. Each listener calls PsyAudioCallService.endChat with the ending role,
 * false and an end reason. Both listeners observe the same /room-metadata/<roomKey> node and
 * differ only in how they read it. InviteTransactionHandler also uses this object's callback,
 * userId, invitesRef and TAG.
 */
package com.valmedor.communication.room;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.communication.interfaces.SuccessAudioCallCreation;
import com.valmedor.model.enums.AudioCallEndReason;
import com.valmedor.model.response.AccountViewModel;
import com.valmedor.services.PsyAudioCallService;
import com.valmedor.util.Constants;
import com.valmedor.util.Logger;

import java.util.HashMap;

public class AudioCallCreation {
    public final String TAG = AudioCallCreation.class.getName();
    public final DatabaseReference userRoomsRef;
    public final DatabaseReference roomMetadataRef;
    public final DatabaseReference rootRef;
    /**
     * Holds the constructing Context, cast to the callback type; InviteTransactionHandler reports
     * invite outcomes through it.
     */
    public final SuccessAudioCallCreation callback;
    public int userId;
    public RoomMetaDataListener roomMetaDataListener;
    /**
     * Not assigned in this class, but InviteTransactionHandler reads its key, so it must be set
     * before that transaction runs.
     */
    public DatabaseReference invitesRef;
    public ChatStatusListener chatStatusListener;

    public AudioCallCreation(Context context, AccountViewModel accountViewModel) {
        // Throws ClassCastException unless the context implements SuccessAudioCallCreation.
        callback = (SuccessAudioCallCreation) context;
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
        rootRef = FirebaseDatabase.getInstance().getReference();
        // Prefer the signed-in Firebase user, else fall back to the account model.
        if (firebaseUser != null) {
            // The uid must be numeric, or parseInt throws NumberFormatException. If there is
            // neither a signed-in user nor an account model, userId stays 0 and the rooms path
            // becomes /users/0/rooms.
            userId = Integer.parseInt(firebaseUser.getUid());
        } else if (accountViewModel != null) {
            userId = accountViewModel.getUser().getUserId();
        }
        userRoomsRef = rootRef.child("/users/" + userId + "/rooms");
        roomMetadataRef = rootRef.child("/room-metadata");

    }

    // Writes a marker for this user under /logs/prb at the server-adjusted current time.
    public final void logAudioCallRecord(boolean andc) {
        int pendingCount = AppController.pendingCount;
        // Two calls for the same user within one millisecond resolve to the same key, so the
        // second write replaces the first with the same value 1.
        long timestamp = System.currentTimeMillis() + Constants.lastSyncTime;
        if (rootRef != null) {
            // When andc is true the marker goes under /logs/prb/andc/<userId>/<timestamp>,
            // otherwise under /logs/prb/and/<userId>/<timestamp>.
            if(andc){
                rootRef.child("/logs").child("/prb").child("/andc").child(userId + "").child(String.valueOf(timestamp)).setValue(1);

            }else{
                rootRef.child("/logs").child("/prb").child("/and").child(userId + "").child(String.valueOf(timestamp)).setValue(1);
            }

        }
    }

    public final void attachChatStatusListener(PsyAudioCallService service, String roomKey) {
        // A null or empty roomKey attaches nothing.
        if (!TextUtils.isEmpty(roomKey)) {
            // The listener is built once and reused, so it keeps the service from the first call
            // even if later calls pass a different one.
            if (chatStatusListener == null) {
                chatStatusListener = new ChatStatusListener(service);
            }
            if (rootRef != null) {
                rootRef
                        .child("/room-metadata")
                        .child(roomKey)
                        .addValueEventListener(chatStatusListener);
            }
        }
    }

    /**
     * Follows the same pattern as attachChatStatusListener, but attaches RoomMetaDataListener
     * through roomMetadataRef, which points at the same room-metadata node.
     */
    public final void attachRoomMetaDataListener(PsyAudioCallService service, String roomKey) {
        if (!TextUtils.isEmpty(roomKey)) {
            Logger logger = AppController.getInstance().logger;
            logger.writeDebugLog(TAG, "create a listener on whole room meta data node");
            if (roomMetaDataListener == null) {
                roomMetaDataListener = new RoomMetaDataListener(service);
            }
            if (roomMetadataRef != null) {
                roomMetadataRef.child(roomKey).addValueEventListener(roomMetaDataListener);
            }
        }
    }

    /**
     * Reads status, end-reason and eby as separate children. It ends the call only when status and
     * end-reason are both present and status equals 0.
     */
    public class ChatStatusListener implements ValueEventListener {
        public final PsyAudioCallService service;

        public ChatStatusListener(PsyAudioCallService service) {
            this.service = service;
        }

        @Override
        public final void onDataChange(DataSnapshot dataSnapshot) {
            Logger logger = AppController.getInstance().logger;
            logger.writeDebugLog(TAG, "ChatStatusListener==== " + dataSnapshot + dataSnapshot.getValue() + " " + dataSnapshot.exists());
            if (dataSnapshot.exists() && dataSnapshot.getValue() != null) {
                if (dataSnapshot.exists()) {
                    if (dataSnapshot.child("status").exists()) {
                        Object offSetMet = dataSnapshot.child("status").getValue();
                        Object endReasonObj = dataSnapshot.child("end-reason").getValue();
                        Object endByObj = dataSnapshot.child("eby").getValue();
                        AppController.getInstance().logger.writeDebugLog(TAG, "ChatStatusListener2====" + offSetMet);
                        AppController.getInstance().logger.writeDebugLog(TAG, "ChatStatusListener3====" + endReasonObj);
                        if (offSetMet != null && endReasonObj != null) {
                            try {
                                long status = 0;
                                long endByRole;
                                // eby is optional: when it is missing, unboxing null throws, and
                                // the catch sets endByRole to 0 while status keeps the value
                                // already cast. For example, status 0, end-reason 4 and no eby
                                // lead to endChat(0, false, 4).
                                try {
                                    status = (long) offSetMet;
                                    endByRole = (long) endByObj;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    endByRole = 0;
                                }
                                // This cast sits outside the inner try, so a non-Long end-reason
                                // throws ClassCastException into the outer catch and endChat is
                                // skipped.
                                long endReason = (long) endReasonObj;
                                AppController.getInstance().logger.writeDebugLog(TAG, "room status====" + status);
                                AppController.getInstance().logger.writeDebugLog(TAG, "endReason====" + endReason);

                                if (status == 0) {
                                    AppController.getInstance().logger.writeDebugLog(TAG, "room status==== paused");
                                    service.endChat((int) endByRole, false, endReason);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

        }

        @Override
        public final void onCancelled(DatabaseError databaseError) {
            AppController.getInstance().logger.writeDebugLog(TAG, "room chat listener status exception====" + databaseError.getMessage());
        }
    }

    /**
     * Reads the whole node as one map. status is required, eby defaults to 0, and a missing
     * end-reason falls back to the value of AudioCallEndReason.Hangup.
     */
    public class RoomMetaDataListener implements ValueEventListener {
        public final PsyAudioCallService service;

        public RoomMetaDataListener(PsyAudioCallService service) {
            this.service = service;
        }

        @Override
        public final void onDataChange(DataSnapshot dataSnapshot) {
            Logger logger = AppController.getInstance().logger;
            logger.writeLog(TAG, "RoomMetaDataListener====");
            if (dataSnapshot.exists()) {

                // The Realtime Database returns an object node as a map and whole numbers as Long,
                // which the casts below rely on.
                HashMap response = (HashMap) dataSnapshot.getValue();
                if (response != null) {
                    if (response.containsKey("status")) {
                        long status = (long) response.get("status");
                        long endByRole = 0;
                        if (response.get("eby") != null) {
                            endByRole = (long) response.get("eby");
                        }
                        AppController.getInstance().logger.writeDebugLog(TAG, "room status====" + status);

                        if (status == 0) {
                            if ( response.containsKey("end-reason")) {
                                Long endReason = (Long) response.get("end-reason");
                                service.endChat((int) endByRole, false, endReason);
                            } else {
                                service.endChat((int) endByRole, false, AudioCallEndReason.Hangup.getValue());
                            }

                        }
                    }

                }
            }
        }

        /**
         * Cancellation is ignored here, whereas ChatStatusListener logs it.
         */
        @Override
        public final void onCancelled(DatabaseError databaseError) {
        }
    }
}
