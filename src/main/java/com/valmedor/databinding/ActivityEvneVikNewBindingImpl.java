/*
 * Wires the new intake screen. mapBindings fills a three-slot array with the root, the progress
 * bar and a toolbar binding created from the included layout. Its own dirty bit is bookkeeping
 * only. invalidateAll, hasPendingBindings and executeBindings each pass through to the toolbar
 * binding, so the include is refreshed in the same pass as its parent.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the new intake screen (progress bar and toolbar): maps each id to its slot; no variables or expressions.
 */
public class ActivityEvneVikNewBindingImpl extends ActivityEvneVikNewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Registers one include under the view at index 0, named "toolbar". It is built from the
        // toolbar layout and stored in slot 2, which the constructor reads as a ToolbarBinding.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {2}, new int[] {com.valmedor.tarot.card.reading.numerology.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.progressBar, 1);
    }

    // dirty flag
    public long mDirtyFlags = -1;

    public ActivityEvneVikNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 3 covers slot 0, slot 1 for the progress bar and slot 2 for the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityEvneVikNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ProgressBar) bindings[1], (ToolbarBinding) bindings[2]);
        // Registers the toolbar as a child binding of this one. The null check covers an inflated
        // tree that lacks the include.
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the child together with the parent, so a full rebind also redraws the
        // toolbar.
        if (toolbarBinding != null) {
            toolbarBinding.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding's flag or the toolbar's own state is
        // dirty.
        if (toolbarBinding != null && toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        if (toolbarBinding != null) {
            // Runs the toolbar's pending bindings inside this pass, so the child never lags behind
            // the parent.
            executeBindingsOn(toolbarBinding);
        }
    }
}
