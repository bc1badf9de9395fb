/*
 * Abstract binding for a native-ad layout on a white background, exposing only the FrameLayout
 * that holds the ad. It observes no local fields; inflate creates it from native_ad_with_white_bg
 * and bind wraps an existing view, both with the default DataBindingComponent.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class NativeAdWithWhiteBgBinding extends ViewDataBinding {

    public final FrameLayout nativeAdContainer;

    public NativeAdWithWhiteBgBinding(DataBindingComponent component, View view, FrameLayout nativeAdContainer) {
        super(component, view, 0);
        this.nativeAdContainer = nativeAdContainer;
    }

    public static NativeAdWithWhiteBgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NativeAdWithWhiteBgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout, attaches it to root when asked, and returns the
        // binding the library resolves for this layout id.
        return ViewDataBinding.<NativeAdWithWhiteBgBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.native_ad_with_white_bg, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static NativeAdWithWhiteBgBinding bind(View view) {
        return (NativeAdWithWhiteBgBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.native_ad_with_white_bg);
    }
}
