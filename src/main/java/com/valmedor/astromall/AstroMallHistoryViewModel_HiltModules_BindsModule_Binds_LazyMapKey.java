package com.valmedor.astromall;

/**
 * Holds the map key value for the AstroMallHistoryViewModel Hilt bindings.
 */
public abstract class AstroMallHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * Constant map key for this view model's Hilt binding. It has the same value, 0, as the key
     * module's KEY.
     */
    public static final int KEY = 0;
}
