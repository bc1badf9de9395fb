/*
 * On each scroll change in the observed view tree, calls L() on the held AndroidComposeView, the
 * same call ComposeLayoutListener makes after a global layout.
 */
package app.compose.listeners;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final AndroidComposeView view;

    public ComposeScrollListener(AndroidComposeView view) {
        this.view = view;
    }

    @Override
    public final void onScrollChanged() {
        AndroidComposeView view = this.view;
        AndroidComposeView.Companion.getClass();
        view.L();
    }
}
