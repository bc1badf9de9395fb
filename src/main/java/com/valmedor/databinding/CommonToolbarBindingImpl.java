/*
 * Concrete toolbar binding: a static table maps view IDs to slots, mapBindings collects the views
 * into a 21-slot array, and three of them become the superclass fields. No variables exist, so a
 * rebind pass only resets the dirty flag that invalidateAll sets.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class CommonToolbarBindingImpl extends CommonToolbarBinding  {

    /**
     * Index 0 is left for the root; the 20 entries use indexes 1 to 20.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at 0 and becomes 1 when the array-based constructor calls invalidateAll.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.back_button, 1);
        viewIdMap.put(R.id.iv_back, 2);
        viewIdMap.put(R.id.iv_expert_img, 3);
        viewIdMap.put(R.id.ll_search, 4);
        viewIdMap.put(R.id.iv_search_view, 5);
        viewIdMap.put(R.id.et_search, 6);
        viewIdMap.put(R.id.iv_search_expert, 7);
        viewIdMap.put(R.id.title_center_tv, 8);
        viewIdMap.put(R.id.iv_saved_reports, 9);
        viewIdMap.put(R.id.iv_receipt_history, 10);
        viewIdMap.put(R.id.iv_what_to_ask, 11);
        viewIdMap.put(R.id.card_suffel, 12);
        viewIdMap.put(R.id.card_reset, 13);
        viewIdMap.put(R.id.iv_share, 14);
        viewIdMap.put(R.id.iv_favourite, 15);
        viewIdMap.put(R.id.iv_what_to_ask1, 16);
        viewIdMap.put(R.id.ll_securePayment, 17);
        viewIdMap.put(R.id.iv_securePayment, 18);
        viewIdMap.put(R.id.iv_pp_sub, 19);
        viewIdMap.put(R.id.tv_end_chat, 20);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public CommonToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 slots cover the root plus indexes 1 to 20; no included layouts are passed, hence the
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, viewIdMap));
    }

    private CommonToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (back_button) becomes leftLayout, slot 2 (iv_back) becomes rightLayout and slot 8
        // (title_center_tv) becomes titleView; each cast must match the view's type in the layout.
        this(bindingComponent, root, (RelativeLayout) bindings[1], (RelativeLayout) bindings[2], (TextView) bindings[8]);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only forwards to the superclass; unlike the array-based constructor it neither tags the root
     * nor calls invalidateAll.
     */
    public CommonToolbarBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout backbutton
            , RelativeLayout backButton, TextView titleCenterView) {
        super(bindingComponent, root, backbutton, backButton, titleCenterView);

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
