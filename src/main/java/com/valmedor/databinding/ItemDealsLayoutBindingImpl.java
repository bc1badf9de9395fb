/*
 * Concrete data binding for a deals list item with fifteen views with IDs spread over a
 * sixteen-slot array. The first constructor lets mapBindings walk the tree and fill the slots. The
 * second casts twelve of them, passes them to the base class, then tags the root and invalidates.
 * It holds no variables, so the dirty flag is its only state: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.valmedor.tarot.card.reading.numerology.R;

public class ItemDealsLayoutBindingImpl extends ItemDealsLayoutBinding  {

    /**
     * Keys are view IDs and values are slot indexes 1 to 15. Slot 0 is not in this map.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ref_id, 1);
        sViewsWithIds.put(R.id.ll_block, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.deal_type, 4);
        sViewsWithIds.put(R.id.tv_connect_via, 5);
        sViewsWithIds.put(R.id.tv_date_time, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.tv_duration, 8);
        sViewsWithIds.put(R.id.chat_history, 9);
        sViewsWithIds.put(R.id.ll_block_1, 10);
        sViewsWithIds.put(R.id.profile_img, 11);
        sViewsWithIds.put(R.id.rate, 12);
        sViewsWithIds.put(R.id.tv_visit, 13);
        sViewsWithIds.put(R.id.ll_rating, 14);
        sViewsWithIds.put(R.id.rating, 15);
    }

    public ItemDealsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots hold index 0 plus the fifteen mapped indexes 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ItemDealsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of the constructor below, not slot order:
        // chatHistory comes from slot 9, llBlock from 2, name from 3, profileImg from 11 and
        // rating from 15. Each cast must match the view type in the layout, or a
        // ClassCastException is thrown.
        this(bindingComponent, root, (AppCompatTextView) bindings[9], (LinearLayout) bindings[2], (AppCompatTextView) bindings[3], (ShapeableImageView) bindings[11], (AppCompatTextView) bindings[12], (AppCompatRatingBar) bindings[15], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[13]);
        setRootTag(root);
        // Runs last, so the first rebind request comes only after every field is set.
        invalidateAll();
    }

    public ItemDealsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, AppCompatTextView chatHistory,
            LinearLayout llBlock, AppCompatTextView name, ShapeableImageView profileImg, AppCompatTextView rate,
            AppCompatRatingBar rating, AppCompatTextView refId, AppCompatTextView tvConnectVia,
            AppCompatTextView tvDateTime, AppCompatTextView tvDuration, AppCompatTextView tvPrice,
            AppCompatTextView tvVisit) {
        super(bindingComponent, root, chatHistory, llBlock, name, profileImg, rate, rating, refId, tvConnectVia,
                tvDateTime, tvDuration, tvPrice, tvVisit);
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
