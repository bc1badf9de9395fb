/*
 * Concrete binding for the manual-update dialog: mapBindings fills five slots from the view tree
 * using sViewIds, the private constructor hands four of them to the superclass, and the dirty flag
 * goes through one empty bind pass after creation.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class ManualUpdateDialogBindingImpl extends ManualUpdateDialogBinding  {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // The four ids take slots 1 to 4, so mapBindings is asked for five slots.
        sViewIds.put(R.id.tv_version, 1);
        sViewIds.put(R.id.tv_content, 2);
        sViewIds.put(R.id.update, 3);
        sViewIds.put(R.id.notNow, 4);
    }

    public ManualUpdateDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private ManualUpdateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass order notNow, tvContent, tvVersion, update, so the slots go
        // 4, 2, 1, 3; reordering either list without the other would put the wrong view in each
        // field.
        this(bindingComponent, root, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    public ManualUpdateDialogBindingImpl(DataBindingComponent component, View view, AppCompatTextView view1,
            AppCompatTextView view2, AppCompatTextView view3, AppCompatTextView view4) {
        super(component, view, view1, view2, view3, view4);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    // pending rebind flags
    public long dirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
