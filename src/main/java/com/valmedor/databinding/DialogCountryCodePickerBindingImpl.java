/*
 * Binds the country code picker dialog's layout and passes four of its views to the superclass.
 * The public constructor has the data binding library map the root into a slot array, and the
 * private one casts those slots. It then clears the root's layout tag, records this binding on the
 * root and marks it dirty. No variables or observable fields are bound. The dirty flag only
 * records whether a rebind was requested since executeBindings last reset it, and that rebind does
 * no view work.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;

public class DialogCountryCodePickerBindingImpl extends DialogCountryCodePickerBinding {

    /**
     * Maps each view ID to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * these four IDs take slots 1 to 4, which matches the size of 5 passed in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.searchView, 2);
        sViewsWithIds.put(R.id.iv_clear_text, 3);
        sViewsWithIds.put(R.id.rv_country_code, 4);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true from the first moment. The
     * constructor's invalidateAll then narrows the flag to 1.
     */
    public long mDirtyFlags = -1L;

    public DialogCountryCodePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size must be one more than the highest slot in sViewsWithIds. Otherwise a mapped
        // view would fall outside the array.
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped from the root, indexed as in sViewsWithIds
    private DialogCountryCodePickerBindingImpl(View root, Object[] bindings) {
        // Arguments follow the superclass order, not the slot order. Slot 1 (iv_back) comes first,
        // then slot 3 (iv_clear_text) and slot 4 (rv_country_code), and slot 2 (searchView) comes
        // last.
        super(null, root
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (RecyclerView) bindings[4]
                , (AppCompatEditText) bindings[2]
                );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, so a rebind request never holds this binding's monitor while the
        // library schedules it.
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
