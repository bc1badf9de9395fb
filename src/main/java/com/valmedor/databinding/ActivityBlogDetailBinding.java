package com.valmedor.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the blog detail screen: a web view plus an included no-records layout.
 */
public abstract class ActivityBlogDetailBinding extends ViewDataBinding {
    public final NoRecordsLayoutBinding noRecords;

    public static final int NO_FLAG = 0;
    public final WebView webView;



    /**
     * The web view and the no-records wrapper are resolved by the implementation and passed in.
     */
    public ActivityBlogDetailBinding(DataBindingComponent bindingComponent, View view, NoRecordsLayoutBinding noRecords, WebView webView) {
        super(1, view, bindingComponent);
        this.noRecords = noRecords;
        this.webView = webView;
    }
}
