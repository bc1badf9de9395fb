/*
 * Receives the live-session events that AgoraLiveSessionFirebaseListeners derives from Firebase,
 * such as queue-list and room changes, refreshed queue counters, and invitations or timeouts. That
 * class casts its Context to this interface, so the hosting Context must implement it.
 */
package com.valmedor.agora.callbacks;

import com.valmedor.agora.model.RoomUserDetailModel;
import com.valmedor.agora.model.WaitingQueueListModel;

public interface SendUserCanContinueCallBack {
    void onChildAddedInQueueList(WaitingQueueListModel waitingQueueListModel);

    void onChildRemovedFromQueueList(String key);

    void onFetchQueueData();

    void onInvited(int expertId);

    void onRoomChildAdded(RoomUserDetailModel roomUserDetailModel);

    void onRoomChildRemoved(RoomUserDetailModel roomUserDetailModel);

    void onTimeOut(int expertId);

    void userCanContinue(boolean canContinue);

    void endCall(boolean endCall);

    void onCallAccept(int expertId);

    void onCallDecline(int expertId, boolean isBusy);
}
