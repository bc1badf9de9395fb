/*
 * Writes the node's Long to the DEAL_SHOW_AFTER_HOURS preference through the helper's
 * sharedPrefUtil on every data change. A missing node writes nothing, and cancellation is ignored.
 */
package com.valmedor.util;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class DsahListener implements ValueEventListener {

    public final ConfigFilesUpdateHelper helper;

    public DsahListener(ConfigFilesUpdateHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (snapshot.exists()) {
            if (snapshot.getValue() != null) {
                // A non-Long value throws ClassCastException, which is not caught here, and
                // nothing is stored.
                long hours = (Long) snapshot.getValue();
                helper.sharedPrefUtil.putLong(hours, "DEAL_SHOW_AFTER_HOURS");
            }
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }
}
