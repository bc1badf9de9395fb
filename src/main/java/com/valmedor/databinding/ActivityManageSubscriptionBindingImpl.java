/*
 * Binds the manage-subscriptions layout over a 5-slot view array. Slot 0 is the root LinearLayout,
 * which doubles as the container. Slots 1 and 2 hold the toolbar and no-records include bindings,
 * and slots 3 and 4 hold the list and privacy text. This layout has no variables or expressions of
 * its own, so executeBindings only clears mDirtyFlags and forwards to both child bindings.
 * invalidateAll sets bit 0x4, resets the children and asks for a rebind. hasPendingBindings
 * reports true while that bit or either child still has work.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivityManageSubscriptionBindingImpl extends ActivityManageSubscriptionBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Five slots: the root at 0, the includes declared under it at 1 and 2, and the ids from
        // viewIdMap at 3 and 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0,
                new String[]{"toolbar", "no_records_layout"},
                new int[]{1, 2},
                new int[]{R.layout.toolbar, R.layout.no_records_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rv_current_subs, 3);
        viewIdMap.put(R.id.tv_sub_privacy, 4);
    }

    /**
     * Starts at 0 and becomes 0x4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags;

    public ActivityManageSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ActivityManageSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as the container field, so container and the root view are
        // the same LinearLayout.
        this(bindingComponent, root, (LinearLayout) bindings[0], (NoRecordsLayoutBinding) bindings[2], (RecyclerView) bindings[3], (ToolbarBinding) bindings[1], (TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    public ActivityManageSubscriptionBindingImpl(DataBindingComponent component, View view, LinearLayout container,
            NoRecordsLayoutBinding noRecordsLayout, RecyclerView rvCurrentSubs, ToolbarBinding toolbar,
            TextView tvSubPrivacy) {
        super(component, view, container, noRecordsLayout, rvCurrentSubs, toolbar, tvSubPrivacy);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions of its own, clearing the flags is the whole local step. Only the
            // child bindings do real work.
            mDirtyFlags = 0;
        }
        toolbar.executePendingBindings();
        noRecordsLayout.executePendingBindings();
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
        if (noRecordsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit this binding sets. Any nonzero value makes hasPendingBindings
            // return true.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        noRecordsLayout.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
