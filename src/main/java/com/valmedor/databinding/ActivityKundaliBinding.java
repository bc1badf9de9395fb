package com.valmedor.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Same shape as ActivityFreeServicesItemBinding: a nested no-records binding, a WebView,
 * emptyIndex 0, and 1 passed to the base constructor.
 */
public abstract class ActivityKundaliBinding extends ViewDataBinding {
    public static final int emptyIndex = 0;
    public final NoRecordsLayoutBinding noRecordsBinding;
    public final WebView webView;

    public ActivityKundaliBinding(DataBindingComponent _bindingComponent, View _root, NoRecordsLayoutBinding noRecordsBinding, WebView webView) {
        super(1, _root, _bindingComponent);
        this.noRecordsBinding = noRecordsBinding;
        this.webView = webView;
    }

}
