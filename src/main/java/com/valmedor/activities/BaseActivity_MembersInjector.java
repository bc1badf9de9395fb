/*
 * Injection helper that hands a NetworkRepository to a BaseActivity through its setter, for use by
 * the dependency-injection framework.
 */
package com.valmedor.activities;

import com.valmedor.api.NetworkRepository;

import dagger.MembersInjector;

public abstract class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  public static void injectNetworkRepository(BaseActivity instance,
      NetworkRepository networkRepository) {
    instance.setNetworkRepository(networkRepository);
  }
}
