/*
 * Runs after the chat room details are written and, on success, starts the chat invite transaction
 * on the psychic's invites node. The constructor captures the values the transaction handler
 * needs, and onComplete passes them unchanged to a RoomCreation$1. That handler writes the invite
 * and reports success or failure through the RoomCreation's callback. If the write failed, the
 * method returns at once, so neither the invite nor any callback happens.
 */
package com.valmedor.communication.room;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.valmedor.AppController;
import com.valmedor.communication.model.CustomerDetailNode;
import com.valmedor.model.response.PsychicSummaryViewModel;
import com.valmedor.model.response.StartChatCreatorResponse;

import java.util.HashMap;

public final class ChatInviteCompletionListener implements DatabaseReference.CompletionListener {

    public final RoomCreation creation;
    public final HashMap details;
    public final PsychicSummaryViewModel psychicSummary;
    public final String roomKey;
    public final int psychicId;
    public final String inviteType;
    public final String inviteKey;
    public final float charge;
    public final int freeMinutes;
    public final int durationMinutes;
    public final CustomerDetailNode customerDetail;
    public final StartChatCreatorResponse startChatCreatorData;

    public ChatInviteCompletionListener(float charge, int psychicId, int freeMins, int durationInMins, CustomerDetailNode customerDetailNode, RoomCreation creation, PsychicSummaryViewModel psychicSummary, StartChatCreatorResponse startChatCreatorData, String roomKey, String inviteType, String inviteKey, HashMap properties) {
        this.creation = creation;
        this.details = properties;
        this.psychicSummary = psychicSummary;
        this.roomKey = roomKey;
        this.psychicId = psychicId;
        this.inviteType = inviteType;
        this.inviteKey = inviteKey;
        this.charge = charge;
        this.freeMinutes = freeMins;
        this.durationMinutes = durationInMins;
        this.customerDetail = customerDetailNode;
        this.startChatCreatorData = startChatCreatorData;
    }

    @Override
    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference1) {
        if (databaseError != null) {
            return;
        }
        // The invites node sits under the users reference at the id taken from psychicSummary, not
        // at the psychicId field, which is only forwarded to the handler.
        final DatabaseReference inviteNodeReference = com.valmedor.util.SharedSteps.logAndGetApp(AppController.getInstance().logger,
                creation.logTag, "success insertion in rooms with given details====" + details).usersReference
                .child(String.valueOf(psychicSummary.getPsychicId()))
                .child("invites");
        inviteNodeReference.push();
        // The transaction runs on the whole invites node, so the handler can refuse the invite
        // whenever that node already holds data.
        inviteNodeReference.runTransaction(new RoomCreation$1(creation, roomKey, psychicId, inviteType, inviteKey, charge, psychicSummary, freeMinutes, durationMinutes, customerDetail, startChatCreatorData));
    }
}
