package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.valmedor.tarot.card.reading.numerology.R;

public class ItemSaveCardListBindingImpl extends ItemSaveCardListBinding  {

    /**
     * Five view IDs map to indices 1 to 5. None of them is kept as a field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioSelectCard, 1);
        sViewsWithIds.put(R.id.ivSaveCard, 2);
        sViewsWithIds.put(R.id.tvCardName, 3);
        sViewsWithIds.put(R.id.tvExpireDate, 4);
        sViewsWithIds.put(R.id.ivDeleteCard, 5);
    }

    /**
     * Takes the field count from the caller rather than fixing it at 0.
     */
    public ItemSaveCardListBindingImpl(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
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
