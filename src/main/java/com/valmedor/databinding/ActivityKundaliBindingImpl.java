/*
 * Binds the Kundali screen's layout: a root LinearLayout holding an included toolbar, an included
 * no-records layout and a WebView. The static tables tell mapBindings where each view lands in a
 * four-slot array. The private constructor hands those slots to the superclass, and every refresh
 * request is forwarded to both included bindings. There are no variables, so executeBindings only
 * clears the dirty state and runs the two child bindings.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivityKundaliBindingImpl extends ActivityKundaliBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    public final ToolbarBinding toolbarBinding;
    /**
     * Starts at -1 so every bit is set, and hasPendingBindings reports true until the first
     * executeBindings resets it.
     */
    public long dirtyFlags = -1;

    static {
        // Four slots: 0 is the root, 1 and 2 are the included toolbar and no-records layouts, and
        // 3 is the WebView; setIncludes(0, ...) places both includes directly under slot 0.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"toolbar", "no_records_layout"}, new int[]{1, 2}, new int[]{R.layout.toolbar, R.layout.no_records_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.web_view_kundali, 3);
    }

    public ActivityKundaliBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewIds));
    }

    private ActivityKundaliBindingImpl(View view, Object[] bindings) {
        super(null, view, (NoRecordsLayoutBinding) bindings[2], (WebView) bindings[3]);

        this.toolbarBinding = (ToolbarBinding) bindings[1];
        // Registering the include as a contained binding routes its rebind requests through this
        // binding.
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }

        ((LinearLayout) bindings[0]).setTag(null);

        // noRecordsBinding is the field the superclass stored from slot 2.
        ViewDataBinding noRecords = this.noRecordsBinding;
        if (noRecords != null) {
            setContainedBinding(noRecords);
        }

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.noRecordsBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (noRecordsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks work as pending; executeBindings tests no particular bit of
            // it.
            this.dirtyFlags = 2;
        }
        this.toolbarBinding.invalidateAll();
        this.noRecordsBinding.invalidateAll();
        requestRebind();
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
