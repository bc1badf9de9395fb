/*
 * Hilt entry point installed in the activity component that declares the field-injection call for
 * CategoryDetailsOptimizedActivity.
 */
package com.valmedor.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installing in ActivityComponent lets that component perform this injection.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CategoryDetailsOptimizedActivity_GeneratedInjector {
  /**
   * Hilt calls this once per activity instance to fill its injected members.
   */
  void injectCategoryDetailsOptimizedActivity(CategoryDetailsOptimizedActivity categoryDetailsOptimizedActivity);
}
