package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class ReferralBonusEarnedDialogBindingImpl extends ReferralBonusEarnedDialogBinding {

    // View ids of the layout mapped to their binding indexes.
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Indexes 1 to 5 follow this order, not the constructor's order. lotti_gift_box has an
        // index but no field.
        viewIds.put(R.id.titleTv, 1);
        viewIds.put(R.id.tv_message, 2);
        viewIds.put(R.id.tv_ok, 3);
        viewIds.put(R.id.ivClose, 4);
        viewIds.put(R.id.lotti_gift_box, 5);
    }
    // Non-zero while bindings are pending.
    public long dirtyFlags;

    public ReferralBonusEarnedDialogBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatImageView ivClose, TextView titleTv, TextView tvMessage, AppCompatTextView tvOk) {
        super(bindingComponent, root, ivClose, titleTv, tvMessage, tvOk);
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
