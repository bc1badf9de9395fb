/*
 * Static wrappers that each make one call on a `Message`, `PersistableBundle` or
 * `AccessibilityNodeInfo`.
 */
package app.compat;

import android.os.Message;
import android.os.PersistableBundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class CompatUtils {
    public static void markAsynchronous(Message message) {
        message.setAsynchronous(true);
    }

    public static void putPeriodic(PersistableBundle persistableBundle, boolean isPeriodic) {
        // Written under the key "EXTRA_IS_PERIODIC"; any reader must use the same literal key.
        persistableBundle.putBoolean("EXTRA_IS_PERIODIC", isPeriodic);
    }

    public static void chainTraversalAfter(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        // Here `view` is the node this node comes after in accessibility traversal.
        accessibilityNodeInfo.setTraversalAfter(view);
    }
}
