/*
 * Reacts to a realtime database boolean. Each change that carries a value is logged; a true value
 * also clears Constants.isPaymentInProgress and asks UtilsKotlin to show the low-price
 * notification with the helper's context, while false only logs.
 */
package com.valmedor.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.UiHelpers;

class IsShowLowPriceNotificationListener implements ValueEventListener {
    public final ConfigFilesUpdateHelper helper;

    public IsShowLowPriceNotificationListener(ConfigFilesUpdateHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        UiHelpers.logDatabaseError("", databaseError, AppController.getInstance().logger, "ConfigFilesUpdateHelper");
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists() && dataSnapshot.getValue() != null) {
            try {
                // Unboxing requires a Boolean; other types end in the catch before anything is
                // logged.
                boolean isShowNotification = ((Boolean) dataSnapshot.getValue()).booleanValue();

                AppController.getInstance().logger.writeLog("setIsShowLowPriceNotificationEventListener: ",
                        isShowNotification + "");
                // Each true delivery shows the notification again, since nothing here records that
                // it was already shown.
                if (isShowNotification) {
                    Constants.isPaymentInProgress = false;
                    UtilsKotlin.Companion.showLowPriceNotification(this.helper.context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
