/*
 * Copies the node's Long into Constants.monthCallValue on each data change, storing a 0 as given.
 * A non-Long value throws ClassCastException, which nothing here catches.
 */
package com.valmedor.util;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class MonthCallValueListener implements ValueEventListener {
    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
            if (snapshot.exists()) {
                if (snapshot.getValue() != null) {
                    Constants.monthCallValue = (Long) snapshot.getValue();
                }
            }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }
}
