/*
 * Abstract holder of a single public integer constant, KEY, equal to zero.
 */
package com.valmedor.valmedor.freereadings;

public abstract class GetReadingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int KEY = 0;
}
