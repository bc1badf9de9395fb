package com.valmedor.agora.callbacks;

import com.valmedor.agora.model.RoomUserDetailModel;
import com.valmedor.agora.model.WaitingQueueListModel;

/**
 * The Context passed to AgoraLiveSessionFirebaseListeners must implement this interface. The
 * constructor casts it and throws ClassCastException otherwise.
 */
public interface SendUserCanContinueCallBack {
    void onChildAddedInQueueList(WaitingQueueListModel waitingQueueListModel);

    void onChildRemovedFromQueueList(String str);

    void onFetchQueueData();

    void onInvited(int i);

    void onRoomChildAdded(RoomUserDetailModel roomUserDetailModel);

    void onRoomChildRemoved(RoomUserDetailModel roomUserDetailModel);

    void onTimeOut(int i);

    void userCanContinue(boolean z);

    void endCall(boolean z);

    void onCallAccept(int i);

    void onCallDecline(int i, boolean isBusy);
}
