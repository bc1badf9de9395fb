/*
 * Concrete binding for the email preference row. mapBindings places three views with IDs into a
 * four-slot array, and the private constructor hands them to the base class in parameter order.
 * With no variables, its whole binding cycle is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class ItemEmailPreferenceBindingImpl extends ItemEmailPreferenceBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switchContainer, 1);
        sViewsWithIds.put(R.id.title_switch, 2);
        sViewsWithIds.put(R.id.switchButton, 3);
    }

    public ItemEmailPreferenceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots hold index 0 plus the three mapped indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemEmailPreferenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: switchButton comes from slot 3, switchContainer
        // from slot 1 and titleSwitch from slot 2.
        this(bindingComponent, root, (SwitchCompat) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    public ItemEmailPreferenceBindingImpl(DataBindingComponent bindingComponent, View root, SwitchCompat switchButton,
            LinearLayout switchContainer, TextView titleSwitch) {
        super(bindingComponent, root, switchButton, switchContainer, titleSwitch);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Every method here guards it with the instance lock. A non-zero value means a binding pass is
     * pending.
     */
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id, since this binding holds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
