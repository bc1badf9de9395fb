/*
 * Concrete data binding for the language item: a single tree walk fills a five-slot array, and
 * four of its views become the parent's fields. No variables or expressions are bound; one dirty
 * flag tracks whether a rebind has been requested.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class LayoutLanguageItemBindingImpl extends LayoutLanguageItemBinding  {

    /**
     * Slots 1 to 4 for the mapped ids; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_tick_img, 1);
        sViewsWithIds.put(R.id.card_img_flag, 2);
        sViewsWithIds.put(R.id.iv_flag_img, 3);
        sViewsWithIds.put(R.id.txt_flagName, 4);
    }

    public long mDirtyFlags;
    public LayoutLanguageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four mapped ids; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutLanguageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 must be a ConstraintLayout root; the flag image comes from slot 3 and the name
        // text from slot 4.
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[4]);
        // Tagging the root lets the library find this binding from the view later; invalidateAll
        // then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    public LayoutLanguageItemBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, ImageView tickImage, ImageView flagImage1, TextView flagNameText) {
        super(bindingComponent, root, rootLayout, tickImage, flagImage1, flagNameText);
    }

    // No bound expressions; only clears the pending flags.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // Reports whether a rebind is pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    // Marks the binding dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
