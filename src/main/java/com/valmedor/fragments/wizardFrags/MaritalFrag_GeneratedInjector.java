/*
 * Contract for MaritalFrag that declares no injection method at all.
 */
package com.valmedor.fragments.wizardFrags;

public interface MaritalFrag_GeneratedInjector {

}
