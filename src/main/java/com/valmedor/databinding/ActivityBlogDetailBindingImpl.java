package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

/**
 * Binds the toolbar and no-records includes. Nothing here is bound from state, so d() only clears
 * flags and forwards.
 */
public class ActivityBlogDetailBindingImpl extends ActivityBlogDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: root 0, toolbar 1, no-records 2 and web view 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.a(0, new String[]{"toolbar", "no_records_layout"}, new int[]{1, 2}, new int[]{R.layout.toolbar, R.layout.no_records_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view_blog, 3);
    }
    public long dirtyFlags = -1L;
    public final ToolbarBinding toolbar;
    public ActivityBlogDetailBindingImpl(View view) {
        this(null, view, ViewDataBinding.j(view, 4, sIncludes, sViewsWithIds));
    }

    private ActivityBlogDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, (NoRecordsLayoutBinding) objects[2], (WebView) objects[3]);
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
