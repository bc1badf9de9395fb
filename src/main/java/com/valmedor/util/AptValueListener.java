/*
 * Copies the listened node's value into Constants.autoPaymentTime on every data change and logs
 * the new value. A missing node leaves the field unchanged. A value that is not a Long throws
 * ClassCastException inside the try; it is printed, the field keeps its old value and no log is
 * written.
 */
package com.valmedor.util;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;

class AptValueListener implements ValueEventListener {
    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (snapshot.exists()) {
            if (snapshot.getValue() != null) {
                try {
                    Constants.autoPaymentTime = (Long) snapshot.getValue();
                    AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "attachAutoPaymentTimeListener key value is: " + Constants.autoPaymentTime);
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
