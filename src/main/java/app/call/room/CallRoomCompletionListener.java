/*
 * Runs once the room metadata write finishes and, on success, starts the next write in a chain of
 * Firebase writes. If the write failed it logs the error and stops. Otherwise `callType` chooses
 * whether `callCreation` is treated as an audio or a video creation. That creation's
 * `userRoomsRef` gets a one-entry record for the room, and a `CallInviteCompletionListener` is
 * attached that carries all the call data forward. Every field is final and set once in the
 * constructor, so each listener instance serves exactly one room write.
 */
package app.call.room;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.valmedor.AppController;
import com.valmedor.communication.model.CustomerDetailNode;
import com.valmedor.communication.room.AudioCallCreation;
import com.valmedor.communication.room.VideoCallCreation;
import com.valmedor.model.response.PsychicSummaryViewModel;
import com.valmedor.model.response.StartVideoCallResponseModel;
import com.valmedor.util.Logger;

import java.util.HashMap;

public final class CallRoomCompletionListener implements DatabaseReference.CompletionListener {
    // 0: audio call, otherwise video call
    public final int callType;
    /**
     * Must be an `AudioCallCreation` when `callType` is 0 and a `VideoCallCreation` for any other
     * value; `onComplete` casts it without checking, so a mismatch throws `ClassCastException`.
     */
    public final Object callCreation;
    /**
     * Only used in the success log line; it is not written or passed on here.
     */
    public final HashMap metadata;
    public final String roomId;
    public final PsychicSummaryViewModel psychicSummary;
    public final StartVideoCallResponseModel callResponse;
    public final String extraValue;
    public final float ratePerMinute;
    public final int firstCount;
    public final int secondCount;
    public final CustomerDetailNode customerDetail;

    public CallRoomCompletionListener(float ratePerMinute, int firstCount, int secondCount, int callType,
            CustomerDetailNode customerDetail, PsychicSummaryViewModel psychicSummary,
            StartVideoCallResponseModel callResponse, Object callCreation, String roomId, String extraValue,
            HashMap metadata) {
        this.callType = callType;
        this.callCreation = callCreation;
        this.metadata = metadata;
        this.roomId = roomId;
        this.psychicSummary = psychicSummary;
        this.callResponse = callResponse;
        this.extraValue = extraValue;
        this.ratePerMinute = ratePerMinute;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.customerDetail = customerDetail;
    }

    @Override
    public final void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        // A non-null error means the metadata write failed, so neither the user room entry nor the
        // invite listener is created.
        if (databaseError != null) {
            Logger.writeLog("CallRoomCompletionListener", "room metadata insertion failed====" + databaseError.getMessage());
            return;
        }
        switch (this.callType) {
            case 0:
                AudioCallCreation audioCallCreation = (AudioCallCreation) this.callCreation;
                Logger logger = AppController.getInstance().logger;
                HashMap details = this.metadata;
                logger.getClass();
                Logger.writeLog(audioCallCreation.TAG, "success insertion in room metadata with given details====" + details);
                // The record is just {"id": roomId}, and the same map object is also handed to the
                // invite listener.
                HashMap roomEntry = new HashMap();
                String currentRoomId = this.roomId;
                roomEntry.put("id", currentRoomId);
                // The room id serves both as the child key and as the stored "id" value, so a room
                // with id "r42" lands at `userRoomsRef/r42` holding {"id": "r42"}.
                DatabaseReference child = audioCallCreation.userRoomsRef.child(currentRoomId);
                child.setValue(roomEntry, new com.valmedor.communication.room.CallInviteCompletionListener(this.ratePerMinute, this.firstCount, this.secondCount, 0, this.customerDetail, this.psychicSummary, this.callResponse, audioCallCreation, currentRoomId, this.extraValue, roomEntry));
                return;
            // Covers every `callType` other than 0, for example 1 or 5, and always passes 1 to the
            // invite listener, so the next step sees only the values 0 and 1.
            default:
                VideoCallCreation videoCallCreation = (VideoCallCreation) this.callCreation;
                Logger videoLogger = AppController.getInstance().logger;
                HashMap videoDetails = this.metadata;
                videoLogger.getClass();
                Logger.writeLog(videoCallCreation.TAG, "success insertion in room metadata with given details====" + videoDetails);
                HashMap videoRoomEntry = new HashMap();
                String videoRoomId = this.roomId;
                videoRoomEntry.put("id", videoRoomId);
                DatabaseReference videoChild = videoCallCreation.userRoomsRef.child(videoRoomId);
                videoChild.setValue(videoRoomEntry, new com.valmedor.communication.room.CallInviteCompletionListener(this.ratePerMinute, this.firstCount, this.secondCount, 1, this.customerDetail, this.psychicSummary, this.callResponse, videoCallCreation, videoRoomId, this.extraValue, videoRoomEntry));
                return;
        }
    }
}
