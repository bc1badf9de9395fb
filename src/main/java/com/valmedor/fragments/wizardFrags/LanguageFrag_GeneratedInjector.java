/*
 * Hilt component contract that injects dependencies into a LanguageFrag instance.
 */
package com.valmedor.fragments.wizardFrags;

public interface LanguageFrag_GeneratedInjector {

  void injectLanguageFrag(LanguageFrag languageframag);

}
