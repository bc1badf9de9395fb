/*
 * Concrete binding for fragment_rahu_kaal. The public constructor has mapBindings collect tagged
 * views into a three-slot array using sViewsWithIds; the private one casts slots 1 and 2 into the
 * inherited fields, tags the root and schedules a rebind. With no variables, dirtyFlags only marks
 * a pending rebind: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;

public class FragmentRahuKaalBindingImpl extends FragmentRahuKaalBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes the private constructor casts, and the size 3
        // passed to mapBindings is one more than the highest, 2.
        sViewsWithIds.put(R.id.ll_rahu_container, 1);
        sViewsWithIds.put(R.id.rv_rahu_kaal, 2);
    }

    public long dirtyFlags;
    public FragmentRahuKaalBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentRahuKaalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (LinearLayout) bindings[1], (RecyclerView) bindings[2]);
        // Tagging the root lets a later bind on the same view find this binding.
        setRootTag(root);
        invalidateAll();
    }

    public FragmentRahuKaalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout containerLayout,
            RecyclerView rahuKaalList) {
        super(bindingComponent, root,  containerLayout, rahuKaalList);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is written to views, so running bindings only clears the pending mark.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
