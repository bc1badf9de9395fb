/*
 * On each global layout pass of the observed view tree, calls L() on the held AndroidComposeView,
 * the same call ComposeScrollListener makes on scroll changes.
 */
package app.compose.listeners;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AndroidComposeView view;

    public ComposeLayoutListener(AndroidComposeView view) {
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        AndroidComposeView view = this.view;
        AndroidComposeView.Companion.getClass();
        view.L();
    }
}
