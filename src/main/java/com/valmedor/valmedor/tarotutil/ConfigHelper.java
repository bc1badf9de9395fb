/*
 * Watches a plan version number in the Firebase Realtime Database and rebuilds the plans on each
 * callback. The constructor reads the locally stored version, creates a ValueEventListener that
 * captures it, puts the listener in AppController's static field and registers it on
 * config/upd/plan/v. Each callback constructs a new PlansManager, and when the server value
 * differs from the captured version, the server value is saved as plan_file_version.
 */
package com.valmedor.valmedor.tarotutil;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.valmedor.paymentdata.PlansManager;
import com.valmedor.tracking.SharedPrefUtil;

public class ConfigHelper {

    public final String configKey;

    /**
     * Built from the FacebookSdk application context, not the constructor's context; as a field
     * initializer it is ready before the constructor body reads from it.
     */
    public final SharedPrefUtil sharedPrefs = SharedPrefUtil.getInstance(FacebookSdk.getApplicationContext());

    public ConfigHelper(Context context, String configKey, String storage, String breakup, String connector, String categoryId, String apiKey) {
        this.configKey = configKey;
        int j = sharedPrefs.getGenericInt("plan_file_version");
        AppController.valueEventListener = new ValueEventListener() {
            // Fixed at construction, so once the server value differs, every later callback saves
            // it again.
            private final int masterVersion = j;
            private final ConfigHelper helper = ConfigHelper.this;

            // Reloads the plans; a changed server version is saved as the new local version
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    // The value's text must parse as an integer; e.g. local 3 and server 4 logs
                    // both numbers and takes the else branch.
                    int serverVersion = Integer.parseInt(dataSnapshot.getValue().toString());
                    String versionMessage = "MasterConfigVersion - " + masterVersion + ", CurrentVersion - " + serverVersion;
                    TarotUtils.Companion.validateInputs("Config Version: ", versionMessage);
                    if(masterVersion == serverVersion) {
                        new PlansManager();
                    }
                    else {
                        try {
                            new PlansManager();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        helper.sharedPrefs.saveGenericInt(serverVersion, "plan_file_version");
                    }
                }
                else{
                    try {
                        new PlansManager();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        AppController.getInstance().rootReference
                .child("config")
                .child("upd")
                .child("plan")
                .child("v")
                .addValueEventListener(AppController.valueEventListener);
    }
}
