/*
 * Concrete binding for select_payment_lay. The data binding library collects the layout's views
 * into a five-slot array using the indexes in viewIds, and slot 0 becomes the selectPaymentLay
 * field. No variables or observed fields exist, so the dirty flag only records a requested rebind,
 * which executeBindings clears.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class SelectPaymentLayBindingImpl extends SelectPaymentLayBinding {

    // View ids of the layout mapped to their binding indexes.
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.selectCardLay, 1);
        viewIds.put(R.id.ivCancelPayment, 2);
        viewIds.put(R.id.llPaymentTypes, 3);
        viewIds.put(R.id.rvPaymentGateway, 4);
    }
    // Non-zero while bindings are pending.
    public long dirtyFlags;

    public SelectPaymentLayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 5 is one more than the highest viewIds index, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private SelectPaymentLayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is not among the viewIds indexes 1 to 4; the cast needs that slot to hold a
        // RelativeLayout.
        this(bindingComponent, root, (RelativeLayout) bindings[0]);
        setRootTag(root);
        invalidateAll();
    }

    public SelectPaymentLayBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout selectPaymentLay) {
        super(bindingComponent, root, selectPaymentLay);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final void invalidateAll() {
        // The flag is written under the lock so hasPendingBindings on another thread reads a
        // consistent value; the rebind request is made outside the lock.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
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
