/*
 * Declares the typed binding for the kundali layout. It exposes a web view and an included
 * no-records binding, with inflate and bind factories that go through the data-binding runtime's
 * default component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityKundaliBinding extends ViewDataBinding {
    public static final int emptyIndex = 0;
    public final NoRecordsLayoutBinding noRecordsBinding;
    public final WebView webView;

    public ActivityKundaliBinding(DataBindingComponent _bindingComponent, View _root, NoRecordsLayoutBinding noRecordsBinding, WebView webView) {
        // One observable local field slot is reserved, the same shape as the free-services
        // binding.
        super(_bindingComponent, _root, 1);
        this.noRecordsBinding = noRecordsBinding;
        this.webView = webView;
    }

    public static ActivityKundaliBinding inflate(LayoutInflater inflater) {
        // Convenience overload: no parent, not attached.
        return inflate(inflater, null, false);
    }

    public static ActivityKundaliBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityKundaliBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_kundali, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityKundaliBinding bind(View view) {
        // The layout id lets the runtime build the binding class registered for activity_kundali.
        return (ActivityKundaliBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_kundali);
    }
}
