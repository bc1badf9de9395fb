package com.valmedor.remedies;

/** Generated injector for {@link GemsSearchActivity}. */
public interface GemsSearchActivity_GeneratedInjector {
  /**
   * Hilt's generated component implements this, and the activity's component is cast to this type
   * to inject it.
   */
  void injectGemsSearchActivity(GemsSearchActivity gemsSearchActivity);
}
