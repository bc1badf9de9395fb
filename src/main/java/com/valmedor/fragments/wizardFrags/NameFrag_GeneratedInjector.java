/*
 * Hilt component contract that injects dependencies into a NameFrag instance.
 */
package com.valmedor.fragments.wizardFrags;

public interface NameFrag_GeneratedInjector {

  void injectNameFrag(NameFrag nameFrag);

}
