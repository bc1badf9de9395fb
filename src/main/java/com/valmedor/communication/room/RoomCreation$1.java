/*
 * Transaction handler that writes one chat invite into a psychic's invites node, but only when
 * that node is empty. doTransaction builds an Invites value and stores it under callKey; any
 * existing data makes it abort. The value combines the calling RoomCreation's userId, the captured
 * call details, the psychic's per-minute charge and fields of the chat creator response.
 * onComplete then reports the outcome through the RoomCreation's successCallback, so an aborted or
 * failed transaction ends in onInviteFailure.
 */
package com.valmedor.communication.room;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;
import com.valmedor.communication.model.CustomerDetailNode;
import com.valmedor.communication.model.Invites;
import com.valmedor.model.response.PsychicSummaryViewModel;
import com.valmedor.model.response.StartChatCreatorResponse;

class RoomCreation$1 implements Transaction.Handler {

    public final RoomCreation creation;

    public final String roomKey;

    public final int psychicId;

    public final String callType;

    public final String callKey;

    public final float charge;

    public final PsychicSummaryViewModel psySummary;

    public final int duration;

    /**
     * Minutes; doTransaction turns them into seconds for the invite.
     */
    public final int bonusMins;

    public final CustomerDetailNode runBkndCall;

    public final StartChatCreatorResponse chatInviteData;

    public RoomCreation$1(RoomCreation creation, String roomKey, int psychicId, String callType, String callKey, float charge, PsychicSummaryViewModel psySummary, int duration, int bonusMins, CustomerDetailNode customerDetailNode, StartChatCreatorResponse startChatCreatorData) {
        super();
        this.creation = creation;
        this.roomKey = roomKey;
        this.psychicId = psychicId;
        this.callType = callType;
        this.callKey = callKey;
        this.charge = charge;
        this.psySummary = psySummary;
        this.duration = duration;
        this.bonusMins = bonusMins;
        this.runBkndCall = customerDetailNode;
        this.chatInviteData = startChatCreatorData;
    }

    @NonNull
    @Override
    public Transaction.Result doTransaction(@NonNull MutableData mutableData) {
        String longDistanceCall;
        Invites invites;
        // Firebase may call doTransaction more than once, first with locally cached data, so the
        // result must depend only on mutableData and the captured fields. A null value means the
        // invites node holds nothing, which is taken as the psychic being free.
        if (mutableData.getValue() == null) {
            // the room key only counts when it holds a non-whitespace character
            boolean hasRoomKey = false;
            if (roomKey != null) {
                // Walks by code point so a surrogate pair is tested as one character; e.g. "  "
                // leaves hasRoomKey false, while " r1" sets it at the r.
                for (int i = 0, n = roomKey.length(); i < n; ) {
                    final int codePoint = roomKey.codePointAt(i);
                    if (!Character.isWhitespace(codePoint)) {
                        hasRoomKey = true;
                        break;
                    }
                    i += Character.charCount(codePoint);
                }
            }
            // Both branches build the same invite; only this one also passes psychicId and
            // roomKey, so a blank key or a psychicId of 0 yields an invite without them.
            if (hasRoomKey && psychicId != 0) {
                longDistanceCall = String.valueOf(creation.userId);
                float psychicPerMinuteCharge = 0;
                // getCharge() returns a boxed value; a null charge is stored as 0 instead of
                // throwing on unboxing.
                if (psySummary.getCharge() != null) {
                    psychicPerMinuteCharge = psySummary.getCharge();
                }
                // For example, 5 minutes become 300 seconds.
                int bonusSeconds = bonusMins * 60;
                long beginTimeStamp = chatInviteData.getBeginTimeStamp();
                boolean inviteCreated = chatInviteData.getInviteCreated();
                long inviteTimeStamp = chatInviteData.getInviteTimeStamp();
                long freeMin = chatInviteData.getFreeMin();
                long moduleOfferId = chatInviteData.getModuleOfferId();
                long estimatedPrice = chatInviteData.getEpt();
                // callKey fills two constructor slots here, followed by the fixed values 1 and
                // "accepted".
                invites = new Invites(longDistanceCall,
                        callType,
                        callKey,
                        callKey,
                        charge,
                        psychicPerMinuteCharge,
                        duration,
                        bonusSeconds,
                        runBkndCall,
                        1, "accepted", beginTimeStamp, inviteCreated, inviteTimeStamp, freeMin, moduleOfferId, estimatedPrice, psychicId, roomKey);
            } else {
                longDistanceCall = String.valueOf(creation.userId);
                float psychicPerMinuteCharge = 0;
                if (psySummary.getCharge() != null) {
                    psychicPerMinuteCharge = psySummary.getCharge();
                }
                int bonusSeconds = bonusMins * 60;
                long beginTimeStamp = chatInviteData.getBeginTimeStamp();
                boolean inviteCreated = chatInviteData.getInviteCreated();
                long inviteTimeStamp = chatInviteData.getInviteTimeStamp();
                long freeMin = chatInviteData.getFreeMin();
                long moduleOfferId = chatInviteData.getModuleOfferId();
                long estimatedPrice = chatInviteData.getEpt();
                invites = new Invites(longDistanceCall,
                        callType,
                        callKey,
                        callKey,
                        charge,
                        psychicPerMinuteCharge,
                        duration,
                        bonusSeconds,
                        runBkndCall,
                        1, "accepted", beginTimeStamp, inviteCreated, inviteTimeStamp, freeMin, moduleOfferId, estimatedPrice);
            }
            // Writes the invite under callKey inside the invites node, so the node goes from empty
            // to holding just this one child.
            mutableData.child(callKey).setValue(invites);
            AppController.getInstance().logger.writeLog(creation.logTag, "success insertion in room-users with given room key and invite key====" + callKey);
            return Transaction.success(mutableData);
        } else {
            AppController.getInstance().logger.writeLog(creation.logTag, "psy is busy");
            // Aborting leaves the node unchanged and makes onComplete receive false.
            return Transaction.abort();
        }
    }

    @Override
    public void onComplete(@Nullable DatabaseError databaseError, boolean b,
                           @Nullable DataSnapshot dataSnapshot) {
        // Transaction completed
        UiHelpers.logWithBoolean("On Transaction SuccessMethod with transaction success ", b, AppController.getInstance().logger, creation.logTag);
        // The error is only logged; the committed flag alone decides which callback runs.
        if (databaseError != null) {
            AppController.getInstance().logger.writeLog(creation.logTag, "Invite transaction getting failed with error====" + databaseError.getDetails());
        }
        if (b) {
            // callKey is passed as both arguments.
            creation.successCallback.onInviteSuccess(callKey, callKey);
        } else {
            creation.successCallback.onInviteFailure(callKey, callKey);
        }
    }
}
