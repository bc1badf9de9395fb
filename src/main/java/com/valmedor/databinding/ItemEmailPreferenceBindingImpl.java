package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class ItemEmailPreferenceBindingImpl extends ItemEmailPreferenceBinding  {

    /**
     * Three view IDs map to indices 1 to 3 with no repeats. A new view takes index 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switchContainer, 1);
        sViewsWithIds.put(R.id.title_switch, 2);
        sViewsWithIds.put(R.id.switchButton, 3);
    }

    /**
     * Passes all three views to the superclass unchanged, in the same order.
     */
    public ItemEmailPreferenceBindingImpl(DataBindingComponent bindingComponent, View root, SwitchCompat switchButton,
            LinearLayout switchContainer, TextView titleSwitch) {
        super(bindingComponent, root, switchButton, switchContainer, titleSwitch);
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
