/*
 * Declares the method Hilt calls to inject a BasicJanamCalrolixFrag.
 */
package com.valmedor.calrolix.kundlifragments;

public interface BasicJanamCalrolixFrag_GeneratedInjector {
  void injectBasicJanamCalrolixFrag(BasicJanamCalrolixFrag basicJanamCalrolixFrag);
}
