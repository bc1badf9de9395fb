/*
 * Concrete binding for the white-background native ad: mapBindings fills three slots from the
 * root, the private constructor passes one of them up as the ad container, and one dirty flag goes
 * through a single empty bind pass after creation.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class NativeAdWithWhiteBgBindingImpl extends NativeAdWithWhiteBgBinding  {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // txtAd and the ad frame take slots 1 and 2, so three slots are requested.
        sViewIds.put(R.id.txtAd, 1);
        sViewIds.put(R.id.customeventnativeFL, 2);
    }

    public NativeAdWithWhiteBgBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    private NativeAdWithWhiteBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container is slot 0 cast to FrameLayout; slots 1 and 2 are not passed on, and a
        // slot-0 view of another class throws ClassCastException.
        this(bindingComponent, root, (FrameLayout) bindings[0]);
        setRootTag(root);
        invalidateAll();
    }

    public NativeAdWithWhiteBgBindingImpl(DataBindingComponent component, View view, FrameLayout layout) {
        super(component, view, layout);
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
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
