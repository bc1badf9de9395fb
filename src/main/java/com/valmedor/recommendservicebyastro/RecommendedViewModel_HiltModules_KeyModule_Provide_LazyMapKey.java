/*
 * Holds only a MARKER constant of 0; the class declares nothing else.
 */
package com.valmedor.recommendservicebyastro;

public abstract class RecommendedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int MARKER = 0;
}
