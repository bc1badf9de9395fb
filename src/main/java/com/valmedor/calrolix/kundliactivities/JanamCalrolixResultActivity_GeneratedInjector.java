package com.valmedor.calrolix.kundliactivities;

/**
 * Cast target for generatedComponent() in Hilt_JanamCalrolixResultActivity.inject().
 */
public interface JanamCalrolixResultActivity_GeneratedInjector {
    void injectJanamCalrolixResultActivity(JanamCalrolixResultActivity janamCalrolixResultActivity);
}
