/*
 * Concrete binding for the empty-list view: mapBindings fills five slots from the root using
 * sViewIds, the private constructor passes them to the superclass in its parameter order, and one
 * dirty flag goes through a single empty bind pass after construction.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class NoRecordsLayoutBindingImpl extends NoRecordsLayoutBinding  {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // The ids take slots 1 to 4; with slot 0 that makes the five slots requested.
        sViewIds.put(R.id.no_records_img, 1);
        sViewIds.put(R.id.no_records_title, 2);
        sViewIds.put(R.id.no_records_description, 3);
        sViewIds.put(R.id.fav_add_psy, 4);
    }

    public NoRecordsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private NoRecordsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order 4, 3, 1, 0, 2 to match the button, description, image, container
        // and title parameters; the container is slot 0 and must be a LinearLayout, or the cast
        // throws ClassCastException.
        this(bindingComponent, root, (Button) bindings[4], (TextView) bindings[3], (AppCompatImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    public NoRecordsLayoutBindingImpl(DataBindingComponent component, View view, Button button, TextView view1,
            AppCompatImageView view2, LinearLayout layout, TextView view3) {
        super(component, view, button, view1, view2, layout, view3);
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
            // Clears the flag only; no view is written, since the layout has no variables.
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
