/*
 * Runs once a chat room's metadata write finishes and, on success, starts the next write in a
 * chain of Firebase writes. A failure is logged and ends the chain. On success it writes {"id":
 * roomId} under the room id in the creation's `userRoomsReference`. It then passes the chat data
 * on to a `ChatInviteCompletionListener`, which runs only after that second write completes.
 * Unlike the call listener there is a single `RoomCreation` type and no branching on type.
 */
package app.call.room;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.valmedor.AppController;
import com.valmedor.communication.model.CustomerDetailNode;
import com.valmedor.communication.room.RoomCreation;
import com.valmedor.model.response.PsychicSummaryViewModel;
import com.valmedor.model.response.StartChatCreatorResponse;
import com.valmedor.util.Logger;

import java.util.HashMap;

public final class ChatRoomCompletionListener implements DatabaseReference.CompletionListener {
    public final int chatType;
    public final String chatName;
    public final RoomCreation roomCreation;
    public final HashMap metadata;
    public final float rate;
    public final String roomId;
    public final String sessionLabel;
    public final PsychicSummaryViewModel psychicSummary;
    public final int firstCount;
    public final int secondCount;
    public final CustomerDetailNode customerDetail;
    public final StartChatCreatorResponse chatResponse;

    public ChatRoomCompletionListener(float rate, int chatType, int firstCount, int secondCount,
            CustomerDetailNode customerDetail, RoomCreation roomCreation, PsychicSummaryViewModel psychicSummary,
            StartChatCreatorResponse chatResponse, String roomId, String chatName, String sessionLabel,
            HashMap metadata) {
        this.roomCreation = roomCreation;
        this.metadata = metadata;
        this.rate = rate;
        this.roomId = roomId;
        this.chatName = chatName;
        this.chatType = chatType;
        this.sessionLabel = sessionLabel;
        this.psychicSummary = psychicSummary;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.customerDetail = customerDetail;
        this.chatResponse = chatResponse;
    }

    @Override
    public final void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        // The creation and logger are read before the error check, so they are fetched even when
        // the write failed.
        RoomCreation creation = this.roomCreation;
        Logger logger = AppController.getInstance().logger;
        HashMap details = this.metadata;
        logger.getClass();
        // On error nothing more is written and the invite step never runs.
        if (databaseError != null) {
            Logger.writeLog(creation.logTag, "room metadata insertion failed====" + databaseError.getMessage());
            return;
        }
        Logger.writeLog(creation.logTag, "success insertion in room metadata with given details====" + details);
        HashMap roomEntry = new HashMap();
        String currentRoomId = this.roomId;
        roomEntry.put("id", currentRoomId);
        // `chatName` is passed before `sessionLabel` here, in the order the invite listener's
        // constructor expects. The new map is used both as the stored value and as that listener's
        // record.
        creation.userRoomsReference.child(currentRoomId).setValue(roomEntry, new com.valmedor.communication.room.ChatInviteCompletionListener(this.rate, this.chatType, this.firstCount, this.secondCount, this.customerDetail, creation, this.psychicSummary, this.chatResponse, this.chatName, this.sessionLabel, currentRoomId, roomEntry));
    }
}
