/*
 * Supplies a RecommendPagerSource each time it is invoked, with sourceType choosing which
 * RecommendedViewModel list loader backs it.
 */
package com.valmedor.recommendservicebyastro;

import kotlin.jvm.functions.Function0;

public final class RecommendPagerSourceFactory implements Function0 {
    // 0 builds the puja list source, anything else the gem list source.
    public final int sourceType;
    public final RecommendedViewModel viewModel;

    public RecommendPagerSourceFactory(RecommendedViewModel recommendedViewModel, int sourceType) {
        this.sourceType = sourceType;
        this.viewModel = recommendedViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.sourceType) {
            case 0:
                // Each invoke() builds a new loader and source around the same view model, and
                // nothing is cached between calls.
                return new RecommendPagerSource(new RecommendedViewModel$recommendedPujaList$1$1(this.viewModel, null));
            default:
                return new RecommendPagerSource(new RecommendedViewModel$recommendedGemList$1$1(this.viewModel, null));
        }
    }
}
