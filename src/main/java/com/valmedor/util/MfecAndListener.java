/*
 * Saves the node's Long as the MAX_FREE_EXPERT_COUNT_OFFER preference through the helper's
 * sharedPrefUtil each time data arrives.
 */
package com.valmedor.util;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class MfecAndListener implements ValueEventListener {

    public final ConfigFilesUpdateHelper helper;

    public MfecAndListener(ConfigFilesUpdateHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (snapshot.exists()) {
            if (snapshot.getValue() != null) {
                try {
                    // A non-Long value, e.g. the Double that a fractional number arrives as,
                    // throws into the catch below. Nothing is written, so the stored preference
                    // keeps its previous value.
                    long maxFreeExpertCount = (Long) snapshot.getValue();
                    helper.sharedPrefUtil.putLong(maxFreeExpertCount, "MAX_FREE_EXPERT_COUNT_OFFER");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }
}
