// Stand-in for Play services' SafetyNet entry point (play-services-safetynet is served, but its client asks Google Play
// services on the device, which Robolectric does not have, so its reCAPTCHA never completes): hands out a SafetyNetClient.
package com.google.android.gms.safetynet;

import android.app.Activity;
import android.content.Context;

public final class SafetyNet {

    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient();
    }

    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient();
    }
}
