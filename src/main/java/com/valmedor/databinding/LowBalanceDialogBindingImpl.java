/*
 * Binds the low-balance dialog layout to its views. The public constructor has mapBindings fill a
 * 16-slot array from the root view using sViewIds, and the private constructor casts selected
 * slots and passes them to the superclass. The class takes no variables and observes no fields, so
 * its whole bind cycle is one dirty flag: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;

public class LowBalanceDialogBindingImpl extends LowBalanceDialogBinding  {

    /**
     * Slot table for mapBindings: the key is a view id and the value is that view's index in the
     * bindings array, 1 to 15 here, which is why 16 slots are requested.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.cardView, 1);
        sViewIds.put(R.id.tv_timer, 2);
        sViewIds.put(R.id.img_btn_back, 3);
        sViewIds.put(R.id.ll_container_recharge_plans, 4);
        sViewIds.put(R.id.tv_title, 5);
        sViewIds.put(R.id.tv_sub_title, 6);
        sViewIds.put(R.id.tv_info_msg, 7);
        sViewIds.put(R.id.tv_astro_name, 8);
        sViewIds.put(R.id.rv_recharge_plans, 9);
        sViewIds.put(R.id.btn_end_session, 10);
        sViewIds.put(R.id.ll_container_payment_gateway, 11);
        sViewIds.put(R.id.tv_discount_info, 12);
        sViewIds.put(R.id.tv_plan_price, 13);
        sViewIds.put(R.id.tv_total_price, 14);
        sViewIds.put(R.id.rv_payment_methods, 15);
    }

    public LowBalanceDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewIds));
    }

    private LowBalanceDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass parameter order, not index order: slot 11, the
        // payment-gateway container, goes fourth, and slot 10, the end-session button, is typed as
        // a text view. Slot 1 (cardView) is not passed on. Any view whose class differs from its
        // cast throws ClassCastException here.
        this(bindingComponent, root, (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[11], (RecyclerView) bindings[9], (RecyclerView) bindings[15], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14]);
        setRootTag(root);
        // Marks the binding dirty at once, so the first rebind runs executeBindings, which only
        // resets the flag.
        invalidateAll();
    }

    public LowBalanceDialogBindingImpl(DataBindingComponent component, View view, AppCompatTextView view1,
            AppCompatImageView view2, LinearLayout layout, LinearLayout layout1, RecyclerView view3, RecyclerView view4,
            AppCompatTextView view5, AppCompatTextView view6, AppCompatTextView view7, AppCompatTextView view8,
            AppCompatTextView view9, AppCompatTextView view10, AppCompatTextView view11, AppCompatTextView view12) {
        super(component, view, view1, view2, layout, layout1, view3, view4, view5, view6, view7, view8, view9, view10,
                view11, view12);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
