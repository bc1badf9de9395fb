// Stand-in for Firebase Authentication (not served by the registries here).
package com.google.firebase.auth;

public class FacebookAuthProvider {
    private FacebookAuthProvider() {}

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook.com", accessToken);
    }
}
