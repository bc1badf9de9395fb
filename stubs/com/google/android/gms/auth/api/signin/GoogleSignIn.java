// Stand-in for Google Sign-In's GoogleSignIn entry point (play-services-auth is not served by the registries
// here): hands out a GoogleSignInClient that never signs anyone in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }
}
