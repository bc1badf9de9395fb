/*
 * Declares the method Hilt calls to inject a ResultFrag.
 */
package com.valmedor.calrolix.kundlifragments;

public interface ResultFrag_GeneratedInjector {
  void injectResultFrag(ResultFrag resultFrag);
}
