package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base for the blog list screen. Its constructor takes the view before the component, unlike the
 * other bases here.
 */
public abstract class ActivityBlogListBinding extends ViewDataBinding {
    public final NoRecordsLayoutBinding noRecords;
    public final RecyclerView blogList;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Keep the argument order in sync with the super call in ActivityBlogListBindingImpl.
     */
    public ActivityBlogListBinding(View view, DataBindingComponent bindingComponent, RecyclerView blogList, SwipeRefreshLayout swipeRefresh, NoRecordsLayoutBinding noRecords) {
        super(1, view, bindingComponent);
        this.noRecords = noRecords;
        this.blogList = blogList;
        this.swipeRefresh = swipeRefresh;
    }
}
