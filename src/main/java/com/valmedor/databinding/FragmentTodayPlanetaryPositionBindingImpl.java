/*
 * Concrete binding for fragment_today_planetary_position. mapBindings fills a four-slot array
 * using sViewsWithIds, and the private constructor keeps slots 2 and 3 as the inherited fields,
 * tags the root and schedules a rebind. dirtyFlags only marks that a rebind is pending.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;

public class FragmentTodayPlanetaryPositionBindingImpl extends FragmentTodayPlanetaryPositionBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Table slots start at 2, so slots 0 and 1 are not set from this table; the size 4 passed
        // to mapBindings is one above the highest slot, 3.
        sViewsWithIds.put(R.id.ll_planetary_position, 2);
        sViewsWithIds.put(R.id.rv_row_planets, 3);
    }

    public long dirtyFlags;
    public FragmentTodayPlanetaryPositionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentTodayPlanetaryPositionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casting slot 2 to LinearLayout and slot 3 to RecyclerView fails with ClassCastException
        // if the layout uses other widget types under those ids.
        this(bindingComponent, root, (LinearLayout) bindings[2], (RecyclerView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentTodayPlanetaryPositionBindingImpl(DataBindingComponent bindingComponent, View root,
            LinearLayout positionLayout, RecyclerView planetRows) {
        super(bindingComponent, root, positionLayout, planetRows);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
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
                // Any nonzero value marks a pending rebind for hasPendingBindings.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
