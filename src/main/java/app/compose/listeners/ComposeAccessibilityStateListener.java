/*
 * Keeps the delegate's k_3 field in step with the platform's accessibility on/off state. When
 * accessibility turns on, onAccessibilityStateChanged stores the enabled-services list read
 * through the delegate's g field. When it turns off, it stores an empty list without querying
 * anything.
 */
package app.compose.listeners;

import android.view.accessibility.AccessibilityManager;

import androidx.collection.MutableIntList;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ComposeAccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {

    public final AndroidComposeViewAccessibilityDelegateCompat delegate;

    public ComposeAccessibilityStateListener(AndroidComposeViewAccessibilityDelegateCompat delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        AndroidComposeViewAccessibilityDelegateCompat delegate = this.delegate;
        List enabledAccessibilityServiceList;
        // Passing -1 sets every feedback-type bit, so services of all feedback types are included.
        if (enabled)
            enabledAccessibilityServiceList =
                    delegate.g.getEnabledAccessibilityServiceList(-1);
        else
        {
            MutableIntList list = AndroidComposeViewAccessibilityDelegateCompat.N;
            enabledAccessibilityServiceList = EmptyList.a_2;
        }
        delegate.k_3 = enabledAccessibilityServiceList;
    }
}
