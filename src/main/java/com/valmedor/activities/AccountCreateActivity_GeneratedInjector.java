/*
 * Dependency-injection hook that fills an AccountCreateActivity's injected members.
 */
package com.valmedor.activities;

public interface AccountCreateActivity_GeneratedInjector {
  void injectAccountCreateActivity(AccountCreateActivity accountCreateActivity);
}
