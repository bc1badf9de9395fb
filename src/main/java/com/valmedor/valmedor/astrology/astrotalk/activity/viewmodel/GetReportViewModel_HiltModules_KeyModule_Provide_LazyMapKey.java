package com.valmedor.valmedor.astrology.astrotalk.activity.viewmodel;

// Holder for the lazy map key of the view model key module.
public abstract class GetReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Compile-time constant, so Java inlines it into callers; changing it needs their
     * recompilation.
     */
    public static final int MARKER = 0;
}
