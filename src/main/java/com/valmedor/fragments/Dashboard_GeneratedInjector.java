/*
 * Hilt_Dashboard calls this once, on first attach, to inject Dashboard.
 */
package com.valmedor.fragments;

public interface Dashboard_GeneratedInjector {
  void injectDashboard(Dashboard dashboard);
}
