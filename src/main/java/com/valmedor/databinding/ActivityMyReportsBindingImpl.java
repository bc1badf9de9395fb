/*
 * Binds the reports layout through a 4-slot array. Slot 0 is the root LinearLayout and slot 1 the
 * toolbar include binding. Slots 2 and 3 hold the TabLayout and ViewPager2, which go to the parent
 * class. The constructor registers the toolbar as a child, clears the root's tag, stores this
 * binding on the root and calls invalidateAll, which sets bit 0x1 and asks for a rebind. With no
 * variables of its own, executeBindings just clears the flag and runs the toolbar's pending
 * bindings.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valmedor.tarot.card.reading.numerology.R;

public class ActivityMyReportsBindingImpl extends ActivityMyReportsBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Four slots, the same count given to mapBindings in the constructor.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0,
                new String[]{"toolbar"},
                new int[]{1},
                new int[]{R.layout.toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tabs, 2);
        viewIdMap.put(R.id.view_pager, 3);
    }

    public long mDirtyFlags = -1;
    /**
     * Kept on this class so executeBindings, hasPendingBindings and invalidateAll can forward to
     * it.
     */
    public final ToolbarBinding toolbar;

    public ActivityMyReportsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    private ActivityMyReportsBindingImpl(View view, Object[] bindings) {
        super(null, view, (TabLayout) bindings[2], (ViewPager2) bindings[3]);

        toolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(toolbar);
        LinearLayout linearLayout0 = (LinearLayout) bindings[0];
        // Clears the tag that was left on the root view while its bindings were mapped.
        linearLayout0.setTag(null);

        setRootTag(view);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The toolbar is the only thing that can have pending work here.
        toolbar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding sets.
            mDirtyFlags = 0x1L;
        }
        toolbar.invalidateAll();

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
