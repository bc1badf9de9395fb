package com.valmedor.calrolix.kundliactivities;

/**
 * Cast target for generatedComponent() in Hilt_MatchCalrolixResultActivity.inject().
 */
public interface MatchCalrolixResultActivity_GeneratedInjector {
    void injectMatchCalrolixResultActivity(MatchCalrolixResultActivity matchCalrolixResultActivity);
}
