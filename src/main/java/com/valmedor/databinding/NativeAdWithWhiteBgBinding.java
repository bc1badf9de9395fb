package com.valmedor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class NativeAdWithWhiteBgBinding extends ViewDataBinding {

    public final FrameLayout nativeAdContainer;

    /**
     * Exposes only nativeAdContainer. The 0 means no observable fields are tracked.
     */
    public NativeAdWithWhiteBgBinding(DataBindingComponent component, View view, FrameLayout nativeAdContainer) {
        super(0, view, component);
        this.nativeAdContainer = nativeAdContainer;
    }
}
