/*
 * Cast target for the gender fragment's component; it declares no injection methods.
 */
package com.valmedor.fragments.wizardFrags;

public interface GenderFrag_GeneratedInjector {
}
