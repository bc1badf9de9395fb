/*
 * Concrete binding for the offer item; it holds no views of its own and takes no variables, and it
 * tracks one dirty flag that invalidateAll sets, hasPendingBindings reports and executeBindings
 * clears.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class LowBalanceOfferItemBindingImpl extends LowBalanceOfferItemBinding  {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.tv_offer, 1);
        sViewIds.put(R.id.tv_min, 2);
        sViewIds.put(R.id.astroRating, 3);
        sViewIds.put(R.id.tv_operation, 4);
        sViewIds.put(R.id.tv_new_offer_price, 5);
        sViewIds.put(R.id.tv_old_offer_price, 6);
    }

    public LowBalanceOfferItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passes zero local fields, so the base class watches no observables, and no bindings
        // array is mapped on this path.
        this(0, root, bindingComponent);
        setRootTag(root);
        // Forces one pending rebind after construction; that pass only clears the flag.
        invalidateAll();
    }

    public LowBalanceOfferItemBindingImpl(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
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
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no data change ever marks this binding dirty.
        return false;
    }
}
