// Stand-in for Firebase Authentication (not served by the registries here): FirebaseAuth never returns a user.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
