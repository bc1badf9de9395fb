/*
 * Holds the blog-list screen's recycler view, swipe-refresh container and nested no-records
 * binding, which the concrete binding fills in. Static inflate and bind methods obtain that
 * binding for this layout through DataBindingUtil's default component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityBlogListBinding extends ViewDataBinding {
    public final NoRecordsLayoutBinding noRecords;
    public final RecyclerView blogList;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Takes the view before the binding component, the reverse of the super call; the concrete
     * binding passes its arguments in this order.
     */
    public ActivityBlogListBinding(View view, DataBindingComponent bindingComponent, RecyclerView blogList, SwipeRefreshLayout swipeRefresh, NoRecordsLayoutBinding noRecords) {
        super(bindingComponent, view, 1);
        this.noRecords = noRecords;
        this.blogList = blogList;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Inflates detached with no parent; the caller attaches the root.
     */
    public static ActivityBlogListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBlogListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityBlogListBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_blog_list, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout.
     */
    public static ActivityBlogListBinding bind(View view) {
        return (ActivityBlogListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_blog_list);
    }
}
