/*
 * Posts AppUtils.INTERNET_CONNECTED on the default EventBus whenever a broadcast arrives while
 * ConnectivityUtil reports a connection.
 */
package com.valmedor.tarot.card.reading.numerology.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

public class NetworkChangeReceiver extends BroadcastReceiver {

    static EventBus eventBus = EventBus.getDefault();

    @Override
    public void onReceive(Context context, Intent intent) {
        String status = ConnectivityUtil.getConnectivityStatus(context);

            // A null status or the exact not-connected text posts nothing.
            if (status!=null && !status.equals("Not connected to Internet")) {
                try {
                    if(eventBus!=null)
                        eventBus.post(AppUtils.INTERNET_CONNECTED);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


    }
}
