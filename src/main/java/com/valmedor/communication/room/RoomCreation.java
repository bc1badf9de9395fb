/*
 * Manages a customer's chat rooms in the Firebase Realtime Database. It resolves the user id,
 * hands out new room keys and attaches listeners that relay room status, charge and free-minute
 * changes to the screen. It also writes pause and resume times onto a psychic's invite and closes
 * rooms. The constructor fixes the root, the user's rooms node and the room-metadata node, which
 * the later methods build on. Listeners are kept in fields so a later call can detach or reuse
 * them. Callers pass activity objects implementing ResetTimer or EndChat, which the listeners
 * store as BaseActivity and cast back.
 */
package com.valmedor.communication.room;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.support.CommonHelpers;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.BaseActivity;
import com.valmedor.activities.UiHelpers;
import com.valmedor.communication.interfaces.SuccessRoomCreation;
import com.valmedor.model.response.AccountViewModel;
import com.valmedor.util.Constants;
import com.valmedor.util.Logger;

import java.util.HashMap;

public class RoomCreation {

    /**
     * Tag for the log lines written here and by RoomCreation$1 and ChatInviteCompletionListener.
     */
    public final String logTag = RoomCreation.class.getName();
    public final DatabaseReference rootReference, userRoomsReference, roomMetadataReference;
    /**
     * Stays 0 when there is neither a signed-in user nor account data.
     */
    public int userId;
    public ChatStatusListener chatStatusListener;
    public RoomMetaDataListener roomMetaDataListener;
    public FreeMinutesListener freeMinutesListener;
    public ChargeChangeListener chargeListener;
    public final SuccessRoomCreation successCallback;

    public RoomCreation(Context context, AccountViewModel userData) {
        // The Context must implement SuccessRoomCreation or this cast throws ClassCastException.
        this.successCallback = (SuccessRoomCreation) context;
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        rootReference = FirebaseDatabase.getInstance().getReference();
        if (currentUser != null) {
            // The Firebase uid is parsed as a decimal int, so a uid that is not one throws
            // NumberFormatException; the signed-in user takes priority over userData.
            userId = Integer.parseInt(currentUser.getUid());
        } else {
            if (userData != null) {
                userId = userData.getUser().getUserId();
            }
        }
        // Built once from userId, so with no user it points at /users/0/rooms.
        userRoomsReference = rootReference.child("/users/" + userId + "/rooms");
        roomMetadataReference = rootReference.child("/room-metadata");
    }

    /**
     * Relays every change of a room's charge node to the timer target; being static, it holds no
     * link to a RoomCreation.
     */
    public static class ChargeChangeListener implements ValueEventListener {

        public final BaseActivity timerTarget;

        public ChargeChangeListener(ResetTimer timerTarget) {
            // The target must be both a ResetTimer and a BaseActivity, since it is stored as
            // BaseActivity and cast back on each change.
            this.timerTarget = (BaseActivity) timerTarget;
        }

        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            if (snapshot.exists()) {
                Object value = snapshot.getValue();
                // The database returns whole numbers as Long and decimals as Double, so each
                // numeric type is narrowed to float; e.g. 2 arrives as Long and becomes 2.0f. Any
                // other type is ignored.
                if (value instanceof Float) {
                    ((ResetTimer) timerTarget).setCharge(((Float) value), true);
                } else if (value instanceof Long) {
                    ((ResetTimer) timerTarget).setCharge(((Long) value).floatValue(), true);
                } else if (value instanceof Double) {
                    ((ResetTimer) timerTarget).setCharge(((Double) value).floatValue(), true);
                }
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
        }
    }

    /**
     * Watches one room's free-minutes node and consumes it: each value zeroes the charge locally
     * and then deletes the node.
     */
    public class FreeMinutesListener implements ValueEventListener {

        public final BaseActivity timerTarget;
        public final String roomKey;

        public FreeMinutesListener(ResetTimer timerTarget, String roomKey) {
            this.timerTarget = (BaseActivity) timerTarget;
            this.roomKey = roomKey;
        }

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            if (dataSnapshot.exists()) {
                Object data = dataSnapshot.getValue();
                if (data != null) {
                    long freeMinutes = (Long) dataSnapshot.getValue();
                    ((ResetTimer) timerTarget).setCharge(0, false);
                    AppController.getInstance().logger.writeLog(logTag, "PraCheckChatCancelledByUser: FreeMinutesListener");
                    if (!TextUtils.isEmpty(roomKey)) {
                        // Deleting the node fires this listener again with a missing snapshot,
                        // which the exists check ignores, so the removal does not loop.
                        roomMetadataReference.child(roomKey).child("free-minutes").removeValue();
                    }
                }
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
        }
    }

    /**
     * Watches a room's whole metadata node and, on every change, handles status, charge and
     * free-minutes in that order.
     */
    public class RoomMetaDataListener implements ValueEventListener {

        public final BaseActivity endChatTarget;
        public final BaseActivity timerTarget;
        public final String roomKey;

        public RoomMetaDataListener(EndChat endChatTarget, ResetTimer timerTarget, String roomKey) {
            this.endChatTarget = (BaseActivity) endChatTarget;
            this.timerTarget = (BaseActivity) timerTarget;
            this.roomKey = roomKey;
        }

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            AppController.getInstance().logger.writeLog(logTag, "RoomMetaDataListener====");
            if (dataSnapshot.exists()) {
                // A node with children arrives as a map, and status, end-reason and free-minutes
                // are read from it as Long.
                HashMap value = (HashMap) dataSnapshot.getValue();
                if (value != null) {
                    if (value.containsKey("status")) {
                        long status = (Long) value.get("status");
                        UiHelpers.logWithLong("room status====", status, AppController.getInstance().logger, logTag);
                        // Status 0 ends the chat only when end-reason is present; e.g. {status: 0,
                        // end-reason: 2} calls endChat(2, false), while a status of 0 alone does
                        // nothing.
                        if (status == 0) {
                            if (value.containsKey("end-reason")) {
                                long endReason = (Long) value.get("end-reason");
                                ((EndChat) endChatTarget).endChat(endReason, false);
                            }
                        }
                    }
                    if (value.containsKey("charge")) {
                        Object charge = value.get("charge");
                        AppController.getInstance().logger.writeLog(logTag, "charge=====" + charge);
                        if (charge instanceof Float) {
                            ((ResetTimer) timerTarget).setCharge(((Float) charge), true);
                        } else if (charge instanceof Long) {
                            ((ResetTimer) timerTarget).setCharge(((Long) charge).floatValue(), true);
                        } else if (charge instanceof Double) {
                            ((ResetTimer) timerTarget).setCharge(((Double) charge).floatValue(), true);
                        }
                    }
                    // Like FreeMinutesListener, this zeroes the charge and deletes free-minutes;
                    // the deletion changes this same node, so the listener runs again and finds no
                    // free-minutes key.
                    if (value.containsKey("free-minutes")) {
                        long freeMinutes = (Long) value.get("free-minutes");
                        UiHelpers.logWithLong("free minutes=======", freeMinutes, AppController.getInstance().logger, logTag);
                        ((ResetTimer) timerTarget).setCharge(0, false);
                        AppController.getInstance().logger.writeLog(logTag, "PraCheckChatCancelledByUser: RoomMetaDataListener");
                        if (!TextUtils.isEmpty(roomKey)) {
                            roomMetadataReference.child(roomKey).child("free-minutes").removeValue();
                        }
                        AppController.getInstance().logger.writeLog(logTag, "PraCheckChatCancelledByUser: Removed free minutes node from room meta data");
                    }
                }
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
        }
    }

    /**
     * Ends the chat when a room's metadata shows status 0 with an end-reason; unlike
     * RoomMetaDataListener, it reads the children through the snapshot and guards each cast.
     */
    public class ChatStatusListener implements ValueEventListener {

        public final BaseActivity endChatTarget;

        public ChatStatusListener(EndChat endChatTarget) {
            this.endChatTarget = (BaseActivity) endChatTarget;
        }

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            AppController.getInstance().logger.writeLog(logTag, "ChatStatusListener==== " + dataSnapshot + dataSnapshot.getValue() + " " + dataSnapshot.exists());
            if (dataSnapshot.exists() && dataSnapshot.getValue() != null) {
                if (dataSnapshot.exists()) {
                    if (dataSnapshot.child("status").exists()) {
                        Object tempStatus = dataSnapshot.child("status").getValue();
                        Object tempEndReason = dataSnapshot.child("end-reason").getValue();
                        AppController.getInstance().logger.writeLog(logTag, "ChatStatusListener2====" + tempStatus);
                        AppController.getInstance().logger.writeLog(logTag, "ChatStatusListener3====" + tempEndReason);
                        // Nothing happens unless both children hold values, even when status is 0.
                        if (tempStatus != null && tempEndReason != null) {
                            long status;
                            try {
                                // A status that is not a Long is treated as 0, so with a valid
                                // end-reason it still ends the chat.
                                status = (long) tempStatus;
                            } catch (Exception e) {
                                e.printStackTrace();
                                status = 0;
                            }
                            try {
                                // A non-Long end-reason is caught below, and the chat is not
                                // ended.
                                long endReason = (long) tempEndReason;
                                AppController.getInstance().logger.writeLog(logTag, "room status====" + status);
                                AppController.getInstance().logger.writeLog(logTag, "endReason====" + endReason);
                                if (status == 0) {
                                    AppController.getInstance().logger.writeLog(logTag, "room status==== paused");
                                    ((EndChat) endChatTarget).endChat(endReason, false);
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
        public void onCancelled(@NonNull DatabaseError databaseError) {
            AppController.getInstance().logger.writeLog(logTag, "room chat listener status exception====" + databaseError.getMessage());
        }
    }

    /**
     * Creates the listener only once, so the first timerTarget receives charge updates for every
     * later room key too; an empty roomKey does nothing.
     */
    public final void addChargeListener(ResetTimer timerTarget, final String roomKey) {
        if (!TextUtils.isEmpty(roomKey)) {
            if (chargeListener == null) {
                chargeListener = new ChargeChangeListener(timerTarget);
            }
            if (roomMetadataReference != null) {
                roomMetadataReference.child(roomKey).child("charge").addValueEventListener(chargeListener);
            }
        }
    }

    public interface ResetTimer {
        void setCharge(float charge, boolean onBackend);
    }

    public interface EndChat {
        void endChat(long endStatus, boolean isBusy);
    }

    /**
     * push() makes a client-side key without writing anything; up to three keys are tried, and the
     * first non-empty one is returned, otherwise the last one tried.
     */
    public final String generateRoomKey() {
        String roomKey = "";
        for (int i = 1; i <= 3; i++) {
            roomKey = roomMetadataReference.push().getKey();
            AppController.getInstance().logger.writeLog(logTag, CommonHelpers.concatTwo("fetchNewChatRoomKey()", roomKey));
            if (!TextUtils.isEmpty(roomKey)) {
                break;
            }
        }
        return roomKey;
    }

    /**
     * Like addChargeListener, the listener and its target are created once and reused; each call
     * attaches it to the room-metadata node of roomKey.
     */
    public final void addChatStatusListener(EndChat target, String roomKey) {
        if (!TextUtils.isEmpty(roomKey)) {
            if (chatStatusListener == null) {
                chatStatusListener = new ChatStatusListener(target);
            }
            if (rootReference != null) {
                rootReference.child("/room-metadata").child(roomKey).addValueEventListener(chatStatusListener);
            }
        }
    }

    public final void addRoomMetaDataListener(EndChat endChatTarget, ResetTimer timerTarget, String roomKey) {
        if (!TextUtils.isEmpty(roomKey)) {
            AppController.getInstance().logger.writeLog(logTag, "create a listener on whole room meta data node");
            // Each call detaches any earlier listener from its room and builds a new one for the
            // given targets and roomKey.
            if (roomMetaDataListener != null) {
                roomMetadataReference.child(roomMetaDataListener.roomKey).removeEventListener(roomMetaDataListener);
            }
            roomMetaDataListener = new RoomMetaDataListener(endChatTarget, timerTarget, roomKey);
            if (roomMetadataReference != null) {
                roomMetadataReference.child(roomKey).addValueEventListener(roomMetaDataListener);
            }
        }
    }

    /**
     * Detaches the earlier listener from its own room's free-minutes node before replacing it, so
     * the replaced listener stops firing.
     */
    public final void addFreeMinutesListener(ResetTimer timerTarget, String roomKey) {
        if (!TextUtils.isEmpty(roomKey)) {
            if (freeMinutesListener != null) {
                roomMetadataReference.child(freeMinutesListener.roomKey).child("free-minutes").removeEventListener(freeMinutesListener);
            }
            freeMinutesListener = new FreeMinutesListener(timerTarget, roomKey);
            if (roomMetadataReference != null) {
                roomMetadataReference.child(roomKey).child("free-minutes").addValueEventListener(freeMinutesListener);
            }
        }
    }

    /**
     * Detaches from the node of the given roomKey rather than the stored listener's room, and
     * keeps the field set, so a later addRoomMetaDataListener will detach it again from its stored
     * room.
     */
    public final void removeRoomMetaDataListener(String roomKey) {
        if (!TextUtils.isEmpty(roomKey)) {
            AppController.getInstance().logger.writeLog(logTag, "removeMetaDataListener()");
            if (roomMetaDataListener != null) {
                roomMetadataReference.child(roomKey).removeEventListener(roomMetaDataListener);
            }
        }
    }

    /**
     * Records a pause time pt on the invite's pause node; updateChildren merges, so an existing rt
     * there is kept. The reference comes from childPath, given psychicId, the users reference and
     * the segments invites, callKey and pause.
     */
    public final void updateInvitePauseTime(int psychicId, long pt, String callKey) {
        if (!TextUtils.isEmpty(callKey)) {
            Logger logger = AppController.getInstance().logger;
            DatabaseReference updateInviteNode = com.valmedor.util.SharedSteps.childPath(psychicId,
                    UiHelpers.logLongAndGetApp("node: ptnodeValue: ", pt,
                            com.valmedor.util.SharedSteps.logAndGetApp(logger, logTag, "updateInviteNodePauseTime").logger, logTag).usersReference,
                    "invites", callKey, "pause");
            HashMap<String, Object> ptMap = new HashMap<>();
            ptMap.put("pt", pt);
            updateInviteNode.updateChildren(ptMap);
        }
    }

    /**
     * Counterpart of updateInvitePauseTime: writes rt into the same pause node and leaves pt in
     * place.
     */
    public final void updateInviteResumeTime(int psychicId, long rt, String callKey) {
        if (!TextUtils.isEmpty(callKey)) {
            Logger logger = AppController.getInstance().logger;
            DatabaseReference updateInviteNode = com.valmedor.util.SharedSteps.childPath(psychicId,
                    UiHelpers.logLongAndGetApp("node: rtnodeValue: ", rt,
                            com.valmedor.util.SharedSteps.logAndGetApp(logger, logTag, "updateInviteNodeResumeTime").logger, logTag).usersReference,
                    "invites", callKey, "pause");
            HashMap<String, Object> ptMap = new HashMap<>();
            ptMap.put("rt", rt);
            updateInviteNode.updateChildren(ptMap);
        }
    }

    /**
     * Writes a marker 1 under logs/prb/andc when psyBusy is true, else under logs/prb/and,
     * followed by the userId and a timestamp key. The timestamp adds Constants.lastSyncTime to the
     * local clock; e.g. a clock of 1000 and an offset of 50 give key 1050.
     */
    public final void logPrbEntry(boolean psyBusy) {
        final int count = AppController.pendingCount;
        final long ts = System.currentTimeMillis() + Constants.lastSyncTime;
        if (rootReference != null) {
            if (psyBusy) {
                rootReference.child("/logs").child("/prb").child("/andc").child(userId + "").child(String.valueOf(ts)).setValue(1);
            } else {
                rootReference.child("/logs").child("/prb").child("/and").child(userId + "").child(String.valueOf(ts)).setValue(1);
            }
        }
    }

    /**
     * Closes a room: deletes the user's whole rooms node, then marks the metadata node ended and
     * deletes it; with an empty roomKey, only a prb log entry is written.
     */
    public final void endRoomStatus(long endReason, String roomKey) {
        Logger logger = AppController.getInstance().logger;
        String endReasonMessage = CommonHelpers.appendLong("PraCheckChatCancelledByUser: set room status value to 0 with end reason====end-reason: ", endReason, "");
        Logger roomKeyLogger = com.valmedor.util.SharedSteps.logAndGetApp(logger, logTag, endReasonMessage).logger;
        roomKeyLogger.writeLog(logTag, "PraCheckChatCancelledByUser: set room status value to 0 with room key====" + roomKey);
        com.valmedor.util.SharedSteps.logValue("PraCheckInviteDeletion: updateRoomMetaDataStatus: ", roomKey,
                AppController.getInstance().logger, logTag);
        if (userRoomsReference != null) {
            userRoomsReference.removeValue();
        }
        if (roomMetadataReference != null && !TextUtils.isEmpty(roomKey)) {
            // end-reason is written before status, so a listener that sees status 0 already finds
            // the end-reason it needs to end the chat.
            roomMetadataReference.child(roomKey).child("end-reason").setValue(endReason);
            roomMetadataReference.child(roomKey).child("status").setValue(0);
            //delete room metadata node
            roomMetadataReference.child(roomKey).removeValue();
        } else {
            AppController.getInstance().logger.writeLog(logTag, "updateRoomMetaDataStatus Room key is empty so updating prb node");
            // psyBusy false selects the logs/prb/and branch.
            logPrbEntry(false);
        }
    }
}
