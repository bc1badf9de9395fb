/*
 * Lets the generated component inject dependencies into LockScreenNotificationActivity.
 */
package com.valmedor.sessionqueuehelper;

public interface LockScreenNotificationActivity_GeneratedInjector {
    void injectLockScreenNotificationActivity(LockScreenNotificationActivity lockScreenNotificationActivity);
}
