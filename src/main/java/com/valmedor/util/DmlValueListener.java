package com.valmedor.util;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class DmlValueListener implements ValueEventListener {
    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (snapshot.exists()) {
            if (snapshot.getValue() != null) {
                // Unboxes, then widens, e.g. 120 becomes 120.0. A fractional remote value arrives
                // as a Double and is read through Number as well.
                Constants.dmlValue = ((Number) snapshot.getValue()).doubleValue();
            }
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }
}
