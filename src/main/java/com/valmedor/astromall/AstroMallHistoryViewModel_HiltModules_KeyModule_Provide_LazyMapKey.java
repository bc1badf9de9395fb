package com.valmedor.astromall;

/**
 * Holds the map key value for the AstroMallHistoryViewModel Hilt key module.
 */
public abstract class AstroMallHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Constant map key for this view model's Hilt key module. It has the same value, 0, as the
     * binds module's KEY.
     */
    public static final int KEY = 0;
}
