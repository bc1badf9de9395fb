// Stand-in for Firebase Authentication (not served by the registries here): never signed in; every sign-in task fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseAuth() {}

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** Always null: no user is signed in. */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return notSignedIn();
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        return notSignedIn();
    }

    public void signOut() {}

    private static Task<AuthResult> notSignedIn() {
        return Tasks.forException(new Exception("Not signed in: Firebase Authentication is not available in this build"));
    }
}
