/*
 * Hilt entry point in the service component, through which referInfoAndTracking is injected into
 * FetchWalletPlansList.
 */
package com.valmedor.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface FetchWalletPlansList_GeneratedInjector {
  void injectFetchWalletPlansList(FetchWalletPlansList fetchWalletPlansList);
}
