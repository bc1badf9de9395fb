/*
 * A Kotlin Function0 that builds one of two adapters for GemsDetailBottomSheetFrag, chosen by the
 * adapterType given at construction. Each invoke creates a new adapter instance.
 */
package com.valmedor.gemsservice;

import com.valmedor.adapter.GemSubTypeAdapter;
import com.valmedor.adapter.GemTypeAdapter;

import kotlin.jvm.functions.Function0;

public final class GemsDetailAdapterProvider implements Function0 {

    public final int adapterType;
    public final GemsDetailBottomSheetFrag fragment;

    public GemsDetailAdapterProvider(GemsDetailBottomSheetFrag fragment, int adapterType) {
        this.adapterType = adapterType;
        this.fragment = fragment;
    }

    // 0 builds the gem sub type adapter, any other value the gem type adapter
    @Override
    public final Object invoke() {
        switch (adapterType) {
            case 0:
                // The click callback is a function reference object that points back to the
                // fragment's onSubItemClick by name and JVM signature.
                return new GemSubTypeAdapter(new GemsDetailBottomSheetFrag$gemSubTypeAdapter$2$1(1, this.fragment,
                        GemsDetailBottomSheetFrag.class, "onSubItemClick",
                        "onSubItemClick(Lcom/valmedor/model/response/GemDesignsSubTypeModel$Item;)V", 0));
            default:
                // Design types are read from the fragment's view model when invoke runs, so that
                // view model must be reachable by then.
                return new GemTypeAdapter(this.fragment.getGemProductViewModel().getGemDesignTypes(),
                        new GemsDetailBottomSheetFrag$gemTypeAdapter$2$1(1, this.fragment, GemsDetailBottomSheetFrag.class,
                        "onGemDesignSelection",
                        "onGemDesignSelection(Lcom/valmedor/model/response/CdnGemsDesignTypeModel$DesignType;)V",
                        0));
        }
    }
}
