/*
 * Holds the blog-detail screen's web view and its nested no-records binding, which the concrete
 * binding fills in. The static inflate and bind methods obtain that binding for this layout
 * through DataBindingUtil's default component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBlogDetailBinding extends ViewDataBinding {
    public final NoRecordsLayoutBinding noRecords;

    public static final int NO_FLAG = 0;
    public final WebView webView;



    public ActivityBlogDetailBinding(DataBindingComponent bindingComponent, View view, NoRecordsLayoutBinding noRecords, WebView webView) {
        // The 1 is the count of local observable-field slots reserved for this binding.
        super(bindingComponent, view, 1);
        this.noRecords = noRecords;
        this.webView = webView;
    }

    /**
     * Inflates detached with no parent; the caller attaches the root.
     */
    public static ActivityBlogDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBlogDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityBlogDetailBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_blog_detail, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout.
     */
    public static ActivityBlogDetailBinding bind(View view) {
        return (ActivityBlogDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_blog_detail);
    }
}
