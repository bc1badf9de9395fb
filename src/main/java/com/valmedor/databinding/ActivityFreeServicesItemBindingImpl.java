/*
 * Binds the free-services layout. The root LinearLayout holds both the toolbar include and the
 * no-records include, whose bindings land in slots 1 and 2, and the web view comes from slot 3.
 * Both includes are registered as children. Invalidation, pending checks and execution all cover
 * them, toolbar first and then no-records.
 */
package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityFreeServicesItemBindingImpl extends ActivityFreeServicesItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Two includes share one parent (slot 0). Names, target slots and layout ids are matched
        // by array position, so the toolbar goes to slot 1 and no_records_layout to slot 2.
        sIncludes.setIncludes(0, new String[] {"toolbar", "no_records_layout"},
            new int[] {1, 2},
            new int[] {com.valmedor.tarot.card.reading.numerology.R.layout.toolbar,
                            com.valmedor.tarot.card.reading.numerology.R.layout.no_records_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.wv_free_services, 3);
    }
    public final com.valmedor.databinding.ToolbarBinding toolbarBinding;

    public ActivityFreeServicesItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFreeServicesItemBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (com.valmedor.databinding.NoRecordsLayoutBinding) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        // The toolbar binding is assigned after super because the base class has no field for it.
        this.toolbarBinding = (com.valmedor.databinding.ToolbarBinding) bindings[1];
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The no-records binding was stored by the base constructor and is registered here only
        // when its slot was filled.
        if (noRecordsBinding != null) {
            setContainedBinding(noRecordsBinding);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(noRecordsBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        // Checked only after the toolbar, so the first child with pending work ends the scan.
        if (noRecordsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 marks this binding dirty; executeBindings resets it to 0.
            mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        noRecordsBinding.invalidateAll();
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
