/*
 * Two-outcome callback, each outcome receiving a room key and an invite key string.
 */
package com.valmedor.communication.interfaces;

public interface SuccessRoomCreation {
    void onSuccess(String roomKey, String InviteKey);
    void onError(String roomKey, String InviteKey);
}
