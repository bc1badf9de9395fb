// Stand-in for Firebase Authentication (not served by the registries here): never signed in; every sign-in task fails
// except the custom-token one, which completes when the backend gave a token.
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

    /**
     * The custom token comes from the app's own backend with a successful login, so a token that is present
     * completes the sign-in (with no user object); a missing one fails.
     */
    public Task<AuthResult> signInWithCustomToken(String token) {
        if (token == null || token.isEmpty()) return notSignedIn();
        return Tasks.forResult(new AuthResult() {});
    }

    public void signOut() {}

    private static Task<AuthResult> notSignedIn() {
        return Tasks.forException(new Exception("Not signed in: Firebase Authentication is not available in this build"));
    }
}
