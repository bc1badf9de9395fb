/*
 * Binds the testimonial layout, which includes a toolbar layout as a nested binding. mapBindings
 * puts the ToolbarBinding in slot 1 and the RecyclerView in slot 2, and invalidation, pending
 * checks and execution all pass through to the toolbar.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;

public class NewTestimonialLayoutBindingImpl extends NewTestimonialLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The includes table covers three slots; setIncludes records that the view in slot 0
        // includes R.layout.toolbar under the name toolbar, bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] { R.layout.toolbar});
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvTestimonials, 2);
    }
    // included toolbar layout
    public final ToolbarBinding mboundView1;

    public NewTestimonialLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewTestimonialLayoutBindingImpl(View root, Object[] bindings) {
        // No DataBindingComponent reaches the superclass here; bindingComponent is only used for
        // mapping.
        super(null, root, (RecyclerView) bindings[2]);
        this.mboundView1 = (ToolbarBinding) bindings[1];
        if (mboundView1 != null) {
            setContainedBinding(mboundView1);
        }
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value; any nonzero value counts as pending.
                dirtyFlags = 2L;
        }
        // Also invalidates the toolbar, so a full refresh reaches the included layout.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while only the toolbar is dirty, even when this binding's own flag
        // is clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // executeBindingsOn runs the toolbar's pending bindings within this pass.
        executeBindingsOn(mboundView1);
    }

    // pending rebind flags
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
