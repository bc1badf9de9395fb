// Stand-in for the caller-ID OAuth SDK's TcSdk (the SDK is not served by the registries here): the caller-ID app
// is never present, so the OAuth flow is not usable and every sign-in request reports onFailure (not signed in).
package com.obromex.android.sdk.oAuth;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class TcSdk {

    /** Error code reported when no sign-in is possible. */
    public static final int ERROR_NOT_SIGNED_IN = 0;

    private static TcSdk instance;

    private final TcOAuthCallback callback;

    private TcSdk(TcSdkOptions options) {
        this.callback = options.callback;
    }

    public static synchronized void init(TcSdkOptions options) {
        instance = new TcSdk(options);
    }

    public static synchronized TcSdk getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TcSdk.init() was not called");
        }
        return instance;
    }

    public static synchronized void clear() {
        instance = null;
    }

    public boolean isOAuthFlowUsable() {
        return false;
    }

    public void setLocale(Locale locale) {
    }

    public void setOAuthState(String state) {
    }

    public void setOAuthScopes(String[] scopes) {
    }

    public void setCodeChallenge(String codeChallenge) {
    }

    public void getAuthorizationCode(Activity activity) {
        reportNotSignedIn();
    }

    public boolean onActivityResultObtained(Activity activity, int requestCode, int resultCode, Intent data) {
        reportNotSignedIn();
        return false;
    }

    private void reportNotSignedIn() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(
                new TcOAuthError(ERROR_NOT_SIGNED_IN, "not signed in: caller-ID app not available")));
    }
}
