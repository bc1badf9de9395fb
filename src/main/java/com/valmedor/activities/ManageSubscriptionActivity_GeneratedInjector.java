/*
 * Declares the Hilt injection method for a ManageSubscriptionActivity.
 */
package com.valmedor.activities;

public interface ManageSubscriptionActivity_GeneratedInjector {
  void injectManageSubscriptionActivity(ManageSubscriptionActivity manageSubscriptionActivity);
}
