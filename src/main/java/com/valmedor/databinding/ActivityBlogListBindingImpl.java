/*
 * Binds the blog-list screen from a 5-slot array: slot 0 is the root, slots 1 and 2 are the
 * toolbar and no-records bindings, slot 3 is the swipe-refresh container and slot 4 is the
 * recycler view. With no variables, its bind cycle resets its own flag and executes the two nested
 * bindings. Invalidation is passed on to both nested bindings before a rebind is requested.
 */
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

    /**
     * The includes belong to the root (index 0), in slots 1 and 2; the swipe-refresh container and
     * the recycler view are found by id into slots 3 and 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar", "no_records_layout"}, new int[]{1, 2}, new int[]{R.layout.toolbar, R.layout.no_records_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_blog_list, 3);
        sViewsWithIds.put(R.id.rv_blog_list, 4);
    }
    public long dirtyFlags = -1L;
    public final ToolbarBinding toolbar;
    public ActivityBlogListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 4, 3 and 2 are passed to the parent in its view-first argument order; the toolbar is
     * kept here, and both nested bindings are registered as contained bindings.
     */
    private ActivityBlogListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(view, bindingComponent, (RecyclerView) objects[4], (SwipeRefreshLayout) objects[3], (NoRecordsLayoutBinding) objects[2]);
        this.toolbar = (ToolbarBinding) objects[1];
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        ((LinearLayout) objects[0]).setTag(null);
        if (this.noRecords != null) {
            setContainedBinding(this.noRecords);
        }
        setRootTag(view);
        invalidateAll();
    }
    /**
     * True while this binding's flag is set or while the toolbar or the no-records binding has
     * unexecuted work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        if(this.toolbar.hasPendingBindings()) {
            return true;
        }
        if(this.noRecords.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Sets flag 2 and invalidates both nested bindings so the single requested pass refreshes all
     * three.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        this.noRecords.invalidateAll();
        requestRebind();
    }
    /**
     * Resets the flag under the lock and then executes the nested bindings in toolbar, no-records
     * order; nothing in this layout is bound directly.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.noRecords);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
