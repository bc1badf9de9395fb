/*
 * Reads the analytics Session stored in the SavedStateHandle under a fixed key and, only when it
 * is an Owner, sets the static SessionSavedStateHandler.b to false; a missing session returns at
 * once.
 */
package app.analytics.session;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.analytics.Session;
import com.stripe.android.analytics.SessionSavedStateHandler;

import kotlin.NoWhenBranchMatchedException;

public final class SessionCloser implements AutoCloseable {

    public final SavedStateHandle savedStateHandle;

    public SessionCloser(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    public final void close() {
        SessionSavedStateHandler savedStateHandler = SessionSavedStateHandler.a;
        String SESSION_KEY = "STRIPE_ANALYTICS_LOCAL_SESSION";
        // Called only for its side effect: it throws NullPointerException if the static instance a
        // is null.
        savedStateHandler.getClass();
        Session session = (Session) savedStateHandle.b(SESSION_KEY);

        if (session == null) {
            return;
        }

        if (session instanceof Session.Owner) {
            SessionSavedStateHandler.b = false;
            return;
        }

        // An Observer session falls through with no change, and a Session of any other subtype
        // ends in NoWhenBranchMatchedException.
        if (!(session instanceof Session.Observer)) {
            throw new NoWhenBranchMatchedException();
        }
    }
}
