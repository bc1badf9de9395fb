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
        // Indexes 1 to 4 in this order. None of these ids is the selectPaymentLay view that the
        // binding stores.
        viewIds.put(R.id.selectCardLay, 1);
        viewIds.put(R.id.ivCancelPayment, 2);
        viewIds.put(R.id.llPaymentTypes, 3);
        viewIds.put(R.id.rvPaymentGateway, 4);
    }
    // Non-zero while bindings are pending.
    public long dirtyFlags;

    public SelectPaymentLayBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout selectPaymentLay) {
        super(bindingComponent, root, selectPaymentLay);
    }

    @Override
    public final void d() {
        // Clears every pending flag while holding this object's lock.
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Assigns rather than ORs, so 1 is the only bit left set.
            dirtyFlags = 1L;
        }
        // Called after the synchronized block ends, so this object's lock is not held while k()
        // runs.
        k();
    }

    @Override
    public final boolean g() {
        // Returns true exactly when dirtyFlags is non-zero.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
