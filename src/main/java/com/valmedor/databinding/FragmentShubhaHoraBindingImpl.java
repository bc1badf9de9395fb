/*
 * Concrete binding for fragment_shubha_hora. mapBindings fills a six-slot array from
 * sViewsWithIds, and the private constructor keeps slots 1, 3 and 5 as the container, day list and
 * night list before tagging the root and scheduling a rebind. dirtyFlags is only a pending-rebind
 * mark: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;

public class FragmentShubhaHoraBindingImpl extends FragmentShubhaHoraBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_hora_container, 1);
        // Slots 2 and 4 are mapped so mapBindings records those views, but the constructor keeps
        // no field for them.
        sViewsWithIds.put(R.id.tv_day_choghadiya, 2);
        sViewsWithIds.put(R.id.rv_day, 3);
        sViewsWithIds.put(R.id.tv_night_choghadiya, 4);
        sViewsWithIds.put(R.id.rv_night, 5);
    }

    public long dirtyFlags;
    public FragmentShubhaHoraBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots because the highest index in sViewsWithIds is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentShubhaHoraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (LinearLayout) bindings[1], (RecyclerView) bindings[3], (RecyclerView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentShubhaHoraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout horaContainer,
            RecyclerView dayList, RecyclerView nightList) {
        super(bindingComponent, root,  horaContainer, dayList, nightList);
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
                // Set under the lock before requestRebind, so a rebind scheduled from here sees
                // the mark as pending.
                dirtyFlags = 0x1L;
        }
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
