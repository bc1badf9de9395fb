/*
 * Copies the node's Boolean into Constants.isSeaEnabled on each data change. A missing node leaves
 * the flag as it was, and a value of any other type throws an uncaught ClassCastException.
 */
package com.valmedor.util;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class SeaValueListener implements ValueEventListener {
    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (snapshot.exists()) {
            if (snapshot.getValue() != null) {
                Constants.isSeaEnabled = (Boolean) snapshot.getValue();
            }

        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }
}
