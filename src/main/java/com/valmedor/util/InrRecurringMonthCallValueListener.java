/*
 * Replaces Constants.inrRecurringMonthCallValue with the node's integer on each data change. A 0
 * is ignored, so it never overwrites the current value.
 */
package com.valmedor.util;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class InrRecurringMonthCallValueListener implements ValueEventListener {
    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (snapshot.exists()) {
            if (snapshot.getValue() != null) {
                long i = (Long) snapshot.getValue();
                // Going through String.valueOf and Integer.parseInt throws NumberFormatException,
                // uncaught, for anything outside int range, e.g. 3000000000.
                int h = Integer.parseInt(String.valueOf(i));
                if (h != 0) {
                    Constants.inrRecurringMonthCallValue = Integer.parseInt(String.valueOf(i));
                }

            }
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }
}
