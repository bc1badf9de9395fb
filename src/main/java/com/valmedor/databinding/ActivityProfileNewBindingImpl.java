/*
 * Binds the new profile activity layout, which has no data-binding variables, so the class only
 * finds views and keeps the rebind bookkeeping. The static table gives mapBindings a slot for each
 * of 27 view ids, and slot 0 is the root. The private constructor passes 15 of those slots to the
 * superclass. invalidateAll sets a single dirty bit, which executeBindings clears without touching
 * any view.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ActivityProfileNewBindingImpl extends ActivityProfileNewBinding  {

    /**
     * Holds slots 1 to 27; the 28-element array in the constructor adds slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 0x1 is ever set, and only invalidateAll sets it.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rl_header, 1);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_manu, 2);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_account_activity, 3);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_emailid, 4);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_first_name, 5);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_last_name, 6);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_dob, 7);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_date, 8);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_time, 9);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_time, 10);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_cityaddress, 11);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_current_address, 12);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_current_place, 13);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_mobileno, 14);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_mobile_no, 15);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.sp_marital, 16);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.sp_gender, 17);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_block_partnersdetail, 18);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_partner_first_name, 19);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_partner_last_name, 20);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.sp_partner_gender, 21);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_partner_dob, 22);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_partner_date, 23);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_partner_time, 24);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_partner_time, 25);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_partner_cityaddress, 26);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_start_chat, 27);
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so a pass only clears the flag, which keeps hasPendingBindings
        // false until the next invalidateAll.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass, because the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    public ActivityProfileNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Included layouts are passed as null because this binding has no include tags to resolve.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private ActivityProfileNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Of the 27 mapped views, only these 15 slots reach the superclass; for example, slot 22
        // holds tv_partner_dob. Views in the other slots, such as the partner name fields, are
        // found but not kept as fields.
        this(bindingComponent, root, (EditText) bindings[4], (EditText) bindings[5], (EditText) bindings[6], (EditText) bindings[12], (EditText) bindings[13], (EditText) bindings[15], (LinearLayout) bindings[2], (LinearLayout) bindings[8], (Spinner) bindings[16], (Spinner) bindings[17], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[22]);
        // The root tag lets the binding be found from its view; invalidateAll afterwards marks the
        // first pass as pending.
        setRootTag(root);
        invalidateAll();
    }

    public ActivityProfileNewBindingImpl(DataBindingComponent component, View view, EditText text, EditText text1,
            EditText text2, EditText text3, EditText text4, EditText text5, LinearLayout layout, LinearLayout layout1,
            Spinner spinner, Spinner spinner1, TextView view1, TextView view2, TextView view3, TextView view4,
            TextView view5) {
        // Arguments reach the superclass in the same order they arrive, so their order must match
        // the superclass constructor.
        super(component, view, text, text1, text2, text3, text4, text5, layout, layout1, spinner, spinner1, view1,
                view2, view3, view4, view5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here marks the binding dirty.
        return false;
    }
}
