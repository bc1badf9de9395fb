package com.valmedor.databinding;

import android.view.View;

import com.valmedor.tarot.card.reading.numerology.R;

/**
 * Binding with no included layout. h, g and d touch only this binding's own flags.
 */
public class ActivityPlan1BindingImpl extends ActivityPlan1Binding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_proceedtopay, 2);
    }
    public long dirtyFlags;

    /**
     * Passes on whatever local field count its caller gives.
     */
    public ActivityPlan1BindingImpl(int _localFieldCount, View root, Object _bindingComponent) {
        super(_localFieldCount, root, _bindingComponent);
    }

    @Override
    public final void h() {
        synchronized(this) {
            // 0x1 is the only bit this binding sets.
            dirtyFlags = 0x1L;
        }
        k();
    }

    @Override
    public final boolean g() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void d() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
}
