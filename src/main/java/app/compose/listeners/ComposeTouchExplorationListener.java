/*
 * Whenever touch exploration turns on or off, re-reads the enabled-services list through the
 * delegate's g field and stores it in k_3. Unlike ComposeAccessibilityStateListener, it ignores
 * the enabled flag and never substitutes an empty list.
 */
package app.compose.listeners;

import android.view.accessibility.AccessibilityManager;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

public final class ComposeTouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final AndroidComposeViewAccessibilityDelegateCompat delegate;

    public ComposeTouchExplorationListener(AndroidComposeViewAccessibilityDelegateCompat delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        AndroidComposeViewAccessibilityDelegateCompat delegate = this.delegate;
        delegate.k_3 = delegate.g.getEnabledAccessibilityServiceList(-1);
    }
}
