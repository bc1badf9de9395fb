/*
 * Declares the Hilt injection method for a JoinGroupPujaActivity.
 */
package com.valmedor.activities;

public interface JoinGroupPujaActivity_GeneratedInjector {
  void injectJoinGroupPujaActivity(JoinGroupPujaActivity joinGroupPujaActivity);
}
