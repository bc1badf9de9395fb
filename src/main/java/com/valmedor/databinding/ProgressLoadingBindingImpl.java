/*
 * Concrete binding for progress_loading. The public constructor has the data binding library
 * collect the layout's views into an array by the indexes in viewIds, then passes index 1 on as
 * the ProgressBar. With no variables or observed fields, the dirty-flag methods only record
 * whether a rebind was requested, and executeBindings just clears that flag.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class ProgressLoadingBindingImpl extends ProgressLoadingBinding {

    // View ids of the layout mapped to their binding indexes.
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.progressbar, 1);
    }
    // Non-zero while bindings are pending.
    public long dirtyFlags;

    public ProgressLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 2 covers indexes 0 and 1, and 1 is the highest index placed in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private ProgressLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ProgressBar) bindings[1]);
        // The root is tagged before invalidateAll, which marks the binding dirty and asks for a
        // first rebind.
        setRootTag(root);
        invalidateAll();
    }

    public ProgressLoadingBindingImpl(DataBindingComponent bindingComponent, View root, ProgressBar progressBar) {
        super(bindingComponent, root, progressBar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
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
