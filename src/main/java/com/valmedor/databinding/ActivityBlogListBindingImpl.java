package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivityBlogListBindingImpl extends ActivityBlogListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: root 0, toolbar 1, no-records 2, swipe refresh 3 and list 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.a(0, new String[]{"toolbar", "no_records_layout"}, new int[]{1, 2}, new int[]{R.layout.toolbar, R.layout.no_records_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_blog_list, 3);
        sViewsWithIds.put(R.id.rv_blog_list, 4);
    }
    public long dirtyFlags = -1L;
    public final ToolbarBinding toolbar;
    public ActivityBlogListBindingImpl(View view) {
        this(null, view, ViewDataBinding.j(view, 5, sIncludes, sViewsWithIds));
    }

    private ActivityBlogListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots 4 and 3 are passed in the order the base expects, with the list before the swipe
        // refresh.
        super(view, bindingComponent, (RecyclerView) objects[4], (SwipeRefreshLayout) objects[3], (NoRecordsLayoutBinding) objects[2]);
        this.toolbar = (ToolbarBinding) objects[1];
        if (this.toolbar != null) {
            this.toolbar.h = this;
        }
        ((LinearLayout) objects[0]).setTag(null);
        // Null-checked here, but g(), h() and d() call both includes without checks, so the layout
        // must contain them.
        if (this.noRecords != null) {
            this.noRecords.h = this;
        }
        l(view);
        h();
    }
    @Override
    public final boolean g() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        if(this.toolbar.g()) {
            return true;
        }
        if(this.noRecords.g()) {
            return true;
        }
        return false;
    }
    @Override
    public final void h() {
        synchronized(this) {
            // Marks this binding stale with 2, then does the same for both includes before k() is
            // called.
            this.dirtyFlags = 2;
        }
        this.toolbar.h();
        this.noRecords.h();
        k();
    }
    @Override
    public final void d() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        this.toolbar.e();
        this.noRecords.e();
    }
}
