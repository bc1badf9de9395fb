// Stand-in for Firebase Authentication (not served by the registries here): holds a provider's token, unused.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
