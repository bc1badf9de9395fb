/*
 * Concrete binding for the saved card item. The public constructor passes zero local fields, tags
 * the root and invalidates, so a first binding pass is requested right away. That pass only clears
 * mDirtyFlags.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class ItemSaveCardListBindingImpl extends ItemSaveCardListBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioSelectCard, 1);
        sViewsWithIds.put(R.id.ivSaveCard, 2);
        sViewsWithIds.put(R.id.tvCardName, 3);
        sViewsWithIds.put(R.id.tvExpireDate, 4);
        sViewsWithIds.put(R.id.ivDeleteCard, 5);
    }

    public ItemSaveCardListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Zero local fields, so this binding watches no observable objects.
        this(0, root, bindingComponent);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    public ItemSaveCardListBindingImpl(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since no variables are held.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
