/*
 * Holds the root layout and web view of the payment web-view screen. The static inflate and bind
 * methods obtain the concrete binding for this layout through DataBindingUtil's default component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCcavenueWebViewBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final WebView webView;

    public ActivityCcavenueWebViewBinding(DataBindingComponent bindingComponent, View view, LinearLayout rootLayout, WebView webView) {
        // The 0 means no local observable-field slots are reserved for this binding.
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.webView = webView;
    }

    /**
     * Inflates detached with no parent; the caller attaches the root.
     */
    public static ActivityCcavenueWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCcavenueWebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityCcavenueWebViewBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_ccavenue_web_view, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout.
     */
    public static ActivityCcavenueWebViewBinding bind(View view) {
        return (ActivityCcavenueWebViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_ccavenue_web_view);
    }
}
