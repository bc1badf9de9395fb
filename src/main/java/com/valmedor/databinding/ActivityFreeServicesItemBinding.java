/*
 * Declares the typed binding for the free-services layout. It holds a web view and the binding of
 * an included no-records layout, and offers inflate and bind factories backed by the data-binding
 * runtime.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFreeServicesItemBinding extends ViewDataBinding {
    public static final int emptyIndex = 0;
    public final NoRecordsLayoutBinding noRecordsBinding;
    public final WebView webView;

    public ActivityFreeServicesItemBinding(DataBindingComponent _bindingComponent, View _root, NoRecordsLayoutBinding noRecordsBinding, WebView webView) {
        // One observable local field slot is reserved for this layout.
        super(_bindingComponent, _root, 1);
        this.noRecordsBinding = noRecordsBinding;
        this.webView = webView;
    }

    public static ActivityFreeServicesItemBinding inflate(LayoutInflater inflater) {
        // Convenience overload: no parent, not attached.
        return inflate(inflater, null, false);
    }

    public static ActivityFreeServicesItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityFreeServicesItemBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_free_services_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFreeServicesItemBinding bind(View view) {
        // The layout id lets the runtime build the binding class registered for
        // activity_free_services_item.
        return (ActivityFreeServicesItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_free_services_item);
    }
}
