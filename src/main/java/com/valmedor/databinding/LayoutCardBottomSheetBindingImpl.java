/*
 * Concrete data binding for the card bottom sheet layout: the public constructor walks the
 * inflated view tree once, finds six views by id and hands them to the abstract parent's fields.
 * The layout binds no variables or expressions, so its own state is a single dirty flag that
 * invalidateAll sets before calling requestRebind and that executeBindings clears.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

public class LayoutCardBottomSheetBindingImpl extends LayoutCardBottomSheetBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is not in this
     * table, and slots 1 to 6 are read back by the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llOpenCardView, 1);
        sViewsWithIds.put(R.id.iv_card_close, 2);
        sViewsWithIds.put(R.id.tarot_heading, 3);
        sViewsWithIds.put(R.id.llCardView, 4);
        sViewsWithIds.put(R.id.coverflowCard, 5);
        sViewsWithIds.put(R.id.rvSelectedCard, 6);
    }

    /**
     * Nonzero means a rebind is pending; every read and write of it in this class happens under
     * synchronized(this).
     */
    public long mDirtyFlags;

    public LayoutCardBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 7 is the highest slot, 6, plus one, and null means the layout has no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LayoutCardBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (FeatureCoverFlow) bindings[5], (AppCompatImageView) bindings[2], (LinearLayout) bindings[4], (RelativeLayout) bindings[1], (RecyclerView) bindings[6]);
        // setRootTag ties this binding to the root view only after the fields are assigned, and
        // invalidateAll then schedules the first executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    public LayoutCardBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, FeatureCoverFlow coverflowCard, AppCompatImageView ivCardClose, LinearLayout llCardView, RelativeLayout llOpenCardView, RecyclerView rvSelectedCard) {
        super(bindingComponent, root, coverflowCard, ivCardClose, llCardView, llOpenCardView, rvSelectedCard);
    }

    // No bound expressions; only clears the pending flags.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // Reports whether a rebind is pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    // Marks the binding dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
