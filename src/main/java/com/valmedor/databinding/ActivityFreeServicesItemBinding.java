package com.valmedor.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the free-services screen, holding a nested no-records binding and a WebView.
 * emptyIndex is 0, and the base constructor receives 1.
 */
public abstract class ActivityFreeServicesItemBinding extends ViewDataBinding {
    public static final int emptyIndex = 0;
    public final NoRecordsLayoutBinding noRecordsBinding;
    public final WebView webView;

    public ActivityFreeServicesItemBinding(DataBindingComponent _bindingComponent, View _root, NoRecordsLayoutBinding noRecordsBinding, WebView webView) {
        super(1, _root, _bindingComponent);
        this.noRecordsBinding = noRecordsBinding;
        this.webView = webView;
    }

}
