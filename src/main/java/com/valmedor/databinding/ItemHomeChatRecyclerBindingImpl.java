/*
 * Concrete binding for the home chat item. mapBindings fills a five-slot array with slot 0 and
 * four views with IDs, and only slot 0 is passed on as the layout field. The rebind cycle is
 * flag-based: invalidateAll sets mDirtyFlags and requests a rebind, and executeBindings clears it.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class ItemHomeChatRecyclerBindingImpl extends ItemHomeChatRecyclerBinding  {

    /**
     * Assigns slots 1 to 4 to the four views with IDs. Slot 0 is not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgExpert, 1);
        sViewsWithIds.put(R.id.txtExpertName, 2);
        sViewsWithIds.put(R.id.tvRating, 3);
        sViewsWithIds.put(R.id.adStars, 4);
    }

    public ItemHomeChatRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemHomeChatRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, which the ID map leaves out, is cast to LinearLayout and stored as the layout
        // field. That view must therefore be a LinearLayout.
        this(bindingComponent, root, (LinearLayout) bindings[0]);
        setRootTag(root);
        invalidateAll();
    }

    public ItemHomeChatRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout layout) {
        super(bindingComponent, root, layout);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
