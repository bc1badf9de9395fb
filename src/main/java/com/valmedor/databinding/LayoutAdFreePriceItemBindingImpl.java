package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class LayoutAdFreePriceItemBindingImpl extends LayoutAdFreePriceItemBinding  {

    /**
     * Four child IDs sit at indices 1 to 4. rootLayout has no entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRecommended, 1);
        sViewsWithIds.put(R.id.tvPrice, 2);
        sViewsWithIds.put(R.id.tvDuration, 3);
        sViewsWithIds.put(R.id.tvdes, 4);
    }

    /**
     * Passes all five views to the superclass unchanged and in the same order.
     */
    public LayoutAdFreePriceItemBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout rootLayout,
            TextView tvRecommended, TextView tvPrice, TextView tvDuration, TextView tvDescription) {
        super(bindingComponent, root, rootLayout, tvRecommended, tvPrice, tvDuration, tvDescription);
    }

    @Override
    public final void d() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        k();
    }

    public long mDirtyFlags;
}
