/*
 * Holds every value a new video invite needs, fixed at construction, and hands them to a Firebase
 * transaction. doTransaction writes an Invites record under the room key when the node reads
 * empty. onComplete then reports the result to the creation's callback. The same room key serves
 * as both the room key and the invite key throughout.
 */
package com.valmedor.communication.room;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.valmedor.AppController;
import com.valmedor.communication.model.CustomerDetailNode;
import com.valmedor.communication.model.Invites;
import com.valmedor.model.response.PsychicSummaryViewModel;
import com.valmedor.model.response.StartVideoCallResponseModel;
import com.valmedor.util.Constants;
import com.valmedor.util.Logger;

/**
 * Video twin of InviteTransactionHandler: claims the video invite node for a room in one
 * transaction. The claim succeeds only when the node is empty, and any existing value means the
 * reader is busy.
 */
class VideoInviteTransactionHandler implements Transaction.Handler {
    /**
     * creation supplies the log tag, the caller's user id, invitesRef for logging and the callback
     * that receives the result.
     */
    public final VideoCallCreation creation;
    public final String roomKey;
    public final String fromUserName;
    public final float walletAmount;
    public final StartVideoCallResponseModel response;
    public final PsychicSummaryViewModel psychicSummary;
    public final int prefId;
    public final int durationMinutes;
    public final CustomerDetailNode customerDetail;

    public VideoInviteTransactionHandler(VideoCallCreation creation,
                             String roomKey,
                             StartVideoCallResponseModel response,
                             String fromUserName,
                             float walletAmount,
                             PsychicSummaryViewModel psychicSummary,
                             int prefId,
                             int durationMinutes,
                             CustomerDetailNode customerDetail) {
        this.creation = creation;
        this.roomKey = roomKey;
        this.response = response;
        this.fromUserName = fromUserName;
        this.walletAmount = walletAmount;
        this.psychicSummary = psychicSummary;
        this.prefId = prefId;
        this.durationMinutes = durationMinutes;
        this.customerDetail = customerDetail;
    }

    /**
     * Firebase may run this more than once, first with locally cached data and again with server
     * data, so it only builds the new value and logs.
     */
    @Override
    public Transaction.Result doTransaction(MutableData mutableData) {
        Object val = mutableData.getValue();
        Logger logger = AppController.getInstance().logger;
        logger.writeDebugLog(creation.TAG, "invite val is ====" + val);

        logger.writeDebugLog(creation.TAG, "Zed: roomKey: " + roomKey + ", invitesRefKey: " + creation.invitesRef.getKey());
        // The begin time defaults to the local clock plus Constants.lastSyncTime and is replaced
        // by the server start time when the response carries one.
        long beginTimeStamp = System.currentTimeMillis() + Constants.lastSyncTime;
        if (response != null && response.getStartTime() != null) {
            beginTimeStamp = response.getStartTime();
        }
        if (val == null) {
            String from = String.valueOf(creation.userId);
            // A null charge on the summary is written as 0.
            float charge = (psychicSummary.getCharge() == null) ? 0f : psychicSummary.getCharge().floatValue();
            // The invite stores the duration in seconds: 15 minutes become 900.
            int callDuration = durationMinutes * 60;
            long offerId = Constants.masterOfferType;
            long estimatedPrice = 0;
            Invites invites = new Invites(from, fromUserName, roomKey, roomKey, walletAmount, charge, prefId, callDuration,
                    customerDetail, 1, "accepted", beginTimeStamp, true, 0, 0,
                    offerId, estimatedPrice);
            // The invite goes under the roomKey child, so the node ends up holding one entry keyed
            // by roomKey.
            mutableData.child(roomKey).setValue(invites);
            logger.writeLog(creation.TAG, "success insertion in room-users with given room key and invite key====" + roomKey + "========" + creation.invitesRef.getKey());
            return Transaction.success(mutableData);
        } else {
            AppController.getInstance().logger.writeDebugLog(creation.TAG, "psy is busy");
            // Abort leaves the node unchanged and makes onComplete run with b false.
            return Transaction.abort();
        }
    }

    @Override
    public void onComplete(DatabaseError databaseError, boolean b, DataSnapshot dataSnapshot) {
        Logger logger = AppController.getInstance().logger;
        logger.writeDebugLog(
                creation.TAG,
                "On Transaction SuccessMethod with transaction success " + b);

        // A database error is only logged; whether the success or the failure branch runs still
        // depends on b alone.
        if (databaseError != null) {
            logger.writeDebugLog(creation.TAG, "Invite transaction getting failed with error====" + databaseError.getDetails());
        }

        if (b) { //invite got created
            // Both arguments are roomKey, matching the key of the invite written in doTransaction.
            creation.callback.onVideoCallSuccess(roomKey, roomKey);
        } else { //invite already present or transaction failed
            creation.callback.onVideoCallFailure(roomKey, roomKey);
        }
    }
}
