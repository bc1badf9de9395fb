/*
 * Hilt component contract that injects dependencies into SummaryActivity.
 */
package com.valmedor.gemsservice;

public interface SummaryActivity_GeneratedInjector {

  void injectSummaryActivity(SummaryActivity summaryactivity);

}
