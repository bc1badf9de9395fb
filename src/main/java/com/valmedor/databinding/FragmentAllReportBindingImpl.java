/*
 * Maps the fragment_all_report views into six slots, hands the button, list and container to the
 * parent constructor, and keeps a dirty-flag word. No variables or includes exist, so executing
 * bindings only clears that flag.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;

public class FragmentAllReportBindingImpl extends FragmentAllReportBinding {
    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 sets all bits; the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentAllReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps six slots with no included layouts (null). Slot 0 is the root LinearLayout and
        // slots 1 to 5 come from sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the super constructor.
    private FragmentAllReportBindingImpl(View root, Object[] bindings) {
        super(null, root, (Button) bindings[4],
                (RecyclerView) bindings[5],
                (RelativeLayout) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot index. The constructor reads slots 4, 5 and 1 for the button,
        // the list and the container.
        sViewsWithIds.put(R.id.showlays, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.tarot_result_short_desc, 3);
        sViewsWithIds.put(R.id.btn_addreport, 4);
        sViewsWithIds.put(R.id.rv_report, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so the flag is only reset.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 marks the binding invalid so hasPendingBindings reports true, and requestRebind
            // schedules the pass that clears it.
            this.mDirtyFlags = 1L;
        }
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
