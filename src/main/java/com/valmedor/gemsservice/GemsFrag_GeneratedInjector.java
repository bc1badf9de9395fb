/*
 * Hilt component contract that injects dependencies into a GemsFrag instance.
 */
package com.valmedor.gemsservice;

public interface GemsFrag_GeneratedInjector {

  void injectGemsFrag(GemsFrag gemsfrag);

}
