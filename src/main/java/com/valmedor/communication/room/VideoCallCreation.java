package com.valmedor.communication.room;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.valmedor.communication.interfaces.SuccessVideoCallCreation;
import com.valmedor.model.response.AccountViewModel;

/**
 * Video twin of AudioCallCreation: the Firebase references a video call's room and invite are
 * written under. Outcomes go to the context, which must implement SuccessVideoCallCreation.
 */
public class VideoCallCreation {
    public final String TAG = VideoCallCreation.class.getName();
    public final DatabaseReference userRoomsRef;
    public final DatabaseReference roomMetadataRef;
    public final DatabaseReference rootRef;
    public final SuccessVideoCallCreation callback;
    public int userId;
    public DatabaseReference invitesRef;

    public VideoCallCreation(Context context, AccountViewModel accountViewModel) {
        callback = (SuccessVideoCallCreation) context;
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        rootRef = FirebaseDatabase.getInstance().getReference();
        // Prefer the signed-in Firebase user, else fall back to the account model.
        if (firebaseUser != null) {
            userId = Integer.parseInt(firebaseUser.getUid());
        } else if (accountViewModel != null) {
            userId = accountViewModel.getUser().getUserId();
        }
        userRoomsRef = rootRef.child("/users/" + userId + "/rooms");
        roomMetadataRef = rootRef.child("/room-metadata");
    }

    /**
     * The call's payment state (ChatPaymentType, e.g. INSUFFICIENT_FUND when the paid time ran out) goes
     * to the expert's video invite: users/<expert>/videoInvite/<invite key>/<payment type key>.
     */
    public final void updatePaymentStatus(int status, String inviteKey, String paymentTypeKey, int expertId) {
        if (inviteKey == null || inviteKey.isEmpty() || paymentTypeKey == null) return;
        rootRef.child("users").child(String.valueOf(expertId)).child("videoInvite").child(inviteKey)
                .child(paymentTypeKey).setValue(status);
    }
}
