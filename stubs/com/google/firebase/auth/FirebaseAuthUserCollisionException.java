// Stand-in for Firebase Authentication (not served by the registries here): the app tests for it; the stand-in never
// throws it.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends Exception {
    public FirebaseAuthUserCollisionException(String code, String message) {
        super(message);
    }
}
