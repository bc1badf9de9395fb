/*
 * Mirrors the node into Constants.lowBalanceAutoPaymentTime on each data change and logs the
 * stored value. A missing node and cancellation leave it unchanged.
 */
package com.valmedor.util;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;

class LbaptValueListener implements ValueEventListener {
    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (snapshot.exists()) {
            if (snapshot.getValue() != null) {
                try {
                    // A value that is not a Long, such as a Double 2.5, throws ClassCastException
                    // into the catch, which leaves the field unchanged and skips the log.
                    Constants.lowBalanceAutoPaymentTime = (Long) snapshot.getValue();
                    AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "attachLowBalanceAutoPaymentTimeListener key value is: " + Constants.lowBalanceAutoPaymentTime);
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
