package com.valmedor.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the payment web view screen. It holds the root layout and the web view and has no
 * included layouts.
 */
public abstract class ActivityCcavenueWebViewBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final WebView webView;

    public ActivityCcavenueWebViewBinding(DataBindingComponent bindingComponent, View view, LinearLayout rootLayout, WebView webView) {
        super(0, view, bindingComponent);
        this.rootLayout = rootLayout;
        this.webView = webView;
    }

}
