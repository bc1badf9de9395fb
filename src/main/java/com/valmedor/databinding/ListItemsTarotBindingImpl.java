/*
 * Concrete data binding for the tarot list item: one tree walk fills a 20-slot array, and only the
 * root in slot 0 is kept, as rootLayout. The id table starts at slot 5, leaving slots 1 to 4
 * outside it. No variables or expressions are bound, so one dirty flag carries the pending state
 * between invalidateAll, hasPendingBindings and executeBindings.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class ListItemsTarotBindingImpl extends ListItemsTarotBinding  {

    /**
     * Ids map to slots 5 through 19, which together with slot 0 sets the array size of 20.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 5);
        sViewsWithIds.put(R.id.tarot_result_short_desc, 6);
        sViewsWithIds.put(R.id.tarot_img_, 7);
        sViewsWithIds.put(R.id.tvCardName, 8);
        sViewsWithIds.put(R.id.iv_tarot_set, 9);
        sViewsWithIds.put(R.id.tv_tarot_set, 10);
        sViewsWithIds.put(R.id.iv_planet, 11);
        sViewsWithIds.put(R.id.tvPlanet, 12);
        sViewsWithIds.put(R.id.tvElement, 13);
        sViewsWithIds.put(R.id.tarot_pos, 14);
        sViewsWithIds.put(R.id.tarot_ques, 15);
        sViewsWithIds.put(R.id.tvKeywords, 16);
        sViewsWithIds.put(R.id.tvCardDetailTitle, 17);
        sViewsWithIds.put(R.id.tarot_desc_one, 18);
        sViewsWithIds.put(R.id.llAdViewOne, 19);
    }

    /**
     * Set to 0x2 by invalidateAll and to 0 by executeBindings; each access here is under the lock
     * on this.
     */
    public long mDirtyFlags;
    public ListItemsTarotBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ListItemsTarotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root must be a LinearLayout for this cast to succeed.
        this(bindingComponent, root, (LinearLayout) bindings[0]);
        setRootTag(root);
        invalidateAll();
    }

    public ListItemsTarotBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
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
                // Any nonzero value reads as pending, since hasPendingBindings only compares
                // against zero.
                mDirtyFlags = 0x2L;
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
