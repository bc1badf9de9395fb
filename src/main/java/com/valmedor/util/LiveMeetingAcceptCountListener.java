/*
 * Sets Constants.lastMinuteExtensionAutoPayment from the node's Boolean on every data change and
 * logs it. A missing node and cancellation leave the flag as it was.
 */
package com.valmedor.util;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;

class LiveMeetingAcceptCountListener implements ValueEventListener {
    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (snapshot.exists()) {
            if (snapshot.getValue() != null) {
                try {
                    // A number or the string "true" is not a Boolean, so the cast throws. The
                    // catch prints the exception, and both the flag and the log are left
                    // untouched.
                    Constants.lastMinuteExtensionAutoPayment = (Boolean) snapshot.getValue();
                    AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "lastMinuteExtensionAutoPaymentListener value is: " + Constants.lastMinuteExtensionAutoPayment);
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
