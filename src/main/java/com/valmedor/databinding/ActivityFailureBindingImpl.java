package com.valmedor.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Here mDirtyFlags starts at 0 and the constructor never calls h(), so g() returns false until h()
 * has run.
 */
public class ActivityFailureBindingImpl extends ActivityFailureBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.okButton, 1);
    }

    public ActivityFailureBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatTextView messageText) {
        super(bindingComponent, root, messageText);
    }

    @Override
    public final void d() {
        synchronized(this) {
                mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        k();
    }

    // dirty flag
    public long mDirtyFlags;
}
