/*
 * Runs after a room-details write finishes and, if it succeeded, starts the invite step for an
 * audio or video call. The constructor only captures the values the invite transaction needs
 * later. onComplete picks the audio or video path from statusCode and casts invokeObj to the
 * matching creation object. It then stores a freshly pushed child reference on that object as
 * invitesRef and runs a transaction on the psychic's invite node, using a handler built from the
 * captured values. A failed write ends the flow silently, so no invite is attempted and nothing is
 * reported from here.
 */
package com.valmedor.communication.room;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.valmedor.AppController;
import com.valmedor.communication.model.CustomerDetailNode;
import com.valmedor.model.response.PsychicSummaryViewModel;
import com.valmedor.model.response.StartVideoCallResponseModel;

import java.util.HashMap;

public final class CallInviteCompletionListener implements DatabaseReference.CompletionListener {

    /**
     * 0 selects the audio path; any other value, including a negative one, selects video.
     */
    public final int statusCode;
    /**
     * Must be an AudioCallCreation when statusCode is 0 and a VideoCallCreation otherwise, or the
     * cast in onComplete throws ClassCastException.
     */
    public final Object invokeObj;
    /**
     * Only used to build the success log message.
     */
    public final HashMap properties;
    public final PsychicSummaryViewModel psychicSummaryData;
    public final String roomKey;
    public final StartVideoCallResponseModel callInviteData;
    public final String callKey;
    public final float charge;
    public final int durationInMinutes;
    public final int psychicId;
    public final CustomerDetailNode runBkndCallNode;

    public CallInviteCompletionListener(float charge, int durationInMins, int psychicId, int statusCode, CustomerDetailNode backgroundAtNode, PsychicSummaryViewModel psychicSummary, StartVideoCallResponseModel callInviteData, Object invokeObj, String roomKey, String callKey, HashMap properties) {
        this.statusCode = statusCode;
        this.invokeObj = invokeObj;
        this.properties = properties;
        this.psychicSummaryData = psychicSummary;
        this.roomKey = roomKey;
        this.callInviteData = callInviteData;
        this.callKey = callKey;
        this.charge = charge;
        this.durationInMinutes = durationInMins;
        this.psychicId = psychicId;
        this.runBkndCallNode = backgroundAtNode;
    }

    @Override
    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        if (databaseError != null) {
            return;
        }
        switch (statusCode) {
            case 0:
                AudioCallCreation audioCallCreation = (AudioCallCreation) invokeObj;
                // The node path uses the psychic id from psychicSummaryData, e.g. the users
                // reference, then child 42, then audioInvite; the separate psychicId field is only
                // passed on to the handler.
                final DatabaseReference room = com.valmedor.util.SharedSteps.logAndGetApp(AppController.getInstance().logger,
                        audioCallCreation.TAG, "success insertion in rooms with given details====" + properties).usersReference
                        .child(String.valueOf(psychicSummaryData.getPsychicId()))
                        .child("audioInvite");
                // push() only generates a new child reference under the invite node; the
                // transaction below runs on the invite node itself, not on this child.
                audioCallCreation.invitesRef = room.push();
                room.runTransaction(new InviteTransactionHandler(audioCallCreation,
                        roomKey,
                        callInviteData,
                        callKey,
                        charge,
                        psychicSummaryData,
                        psychicId, durationInMinutes,
                        runBkndCallNode));
                break;
            default:
                VideoCallCreation videoCallCreation = (VideoCallCreation) invokeObj;
                final DatabaseReference videoInviteNode = com.valmedor.util.SharedSteps.logAndGetApp(AppController.getInstance().logger,
                        videoCallCreation.TAG, "success insertion in rooms with given details====" + properties).usersReference
                        .child(String.valueOf(psychicSummaryData.getPsychicId()))
                        .child("videoInvite");
                videoCallCreation.invitesRef = videoInviteNode.push();
                videoInviteNode.runTransaction(new VideoInviteTransactionHandler(videoCallCreation,
                        roomKey,
                        callInviteData,
                        callKey,
                        charge,
                        psychicSummaryData,
                        psychicId, durationInMinutes,
                        runBkndCallNode));
                break;
        }
    }
}
