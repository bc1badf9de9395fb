/*
 * Declares the single method that injects dependencies into RecommendRemediesActivity.
 */
package com.valmedor.activities.newdesign;

public interface RecommendRemediesActivity_GeneratedInjector {
    void injectRecommendRemediesActivity(RecommendRemediesActivity unsafeCastedGeneratedComponent);
}
