/*
 * A Kotlin Function0 that builds one of two adapters for ProductDetailsActivity, chosen by the
 * adapterType given at construction. Each invoke creates a new adapter instance.
 */
package com.valmedor.gemsservice;

import com.valmedor.adapter.GemSubTypeAdapter;
import com.valmedor.adapter.GemTypeAdapter;

import kotlin.jvm.functions.Function0;

public final class ProductDetailsAdapterProvider implements Function0 {

    public final int adapterType;
    public final ProductDetailsActivity activity;

    public ProductDetailsAdapterProvider(ProductDetailsActivity activity, int adapterType) {
        this.adapterType = adapterType;
        this.activity = activity;
    }

    // 0 builds the gem sub type adapter, any other value the gem type adapter
    @Override
    public final Object invoke() {
        switch (adapterType) {
            case 0:
                // The click callback is a function reference object that points back to the
                // activity's onSubItemClick by name and JVM signature.
                return new GemSubTypeAdapter(new ProductDetailsActivity$gemSubTypeAdapter$2$1(1, this.activity,
                        ProductDetailsActivity.class, "onSubItemClick",
                        "onSubItemClick(Lcom/valmedor/model/response/GemDesignsSubTypeModel$Item;)V", 0));
            default:
                // Design types are read from the activity's view model when invoke runs, so that
                // view model must be reachable by then.
                return new GemTypeAdapter(this.activity.getProductViewModel().getGemDesignTypes(),
                        new ProductDetailsActivity$gemTypeAdapter$2$1(1, this.activity, ProductDetailsActivity.class,
                        "onGemDesignSelection",
                        "onGemDesignSelection(Lcom/valmedor/model/response/CdnGemsDesignTypeModel$DesignType;)V",
                        0));
        }
    }
}
