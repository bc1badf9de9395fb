/*
 * Builds a binding for an intake form layout by finding its 65 id'd views once, casting each one
 * to its widget type and passing them to the base class constructor. The static table
 * sViewsWithIds ties each view id to a slot in the Object array that mapBindings fills. The
 * private constructor then reads slots 1 to 65 in order, so a slot number in the table and the
 * cast at that position must always agree. The layout has no variables or expressions, so the only
 * state is one dirty bit, which invalidateAll sets and executeBindings clears without touching any
 * view.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the consultation intake form (personal and partner details, birth data, spinners, switches): maps each id to its slot; no variables or expressions.
 */
public class ActivityEvneVikFromGurujiBindingImpl extends ActivityEvneVikFromGurujiBinding  {

    /**
     * Null because the layout has no include tags, so mapBindings has no nested bindings to
     * create.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once when the class loads. Each key is a view id from the layout and each value
        // is that view's index in the bindings array. Slot 0 never comes from this table, and the
        // constructor never reads it.
        sViewsWithIds = new SparseIntArray();
        // Example: cb_partner_details maps to slot 1, and the constructor reads bindings[1] as an
        // AppCompatCheckBox. Renumbering any entry here means moving its cast in the constructor
        // to match.
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.cb_partner_details, 1);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.cb_partnerdetails, 2);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.cb_tob, 3);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.cb_tob_p, 4);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.city_address_text, 5);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.concern_spinner, 6);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.dob_text, 7);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_dob, 8);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_dob_p, 9);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_fname, 10);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_first_name, 11);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_fname_p, 12);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_lname, 13);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_last_name, 14);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_lname_p, 15);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_mobile, 16);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_mobile_no, 17);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_partner_first_name, 18);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_partner_last_name, 19);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_tob, 20);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_tob_p, 21);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.female_radio, 22);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.gender_radio_group, 23);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.gender_spinner, 24);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_block_partners_detail, 25);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_date, 26);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_manu, 27);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_partner_date, 28);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_partner_time, 29);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_partnerdetails, 30);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_time, 31);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_wallet_amount, 32);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.male_radio, 33);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.marital_spinner, 34);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.other_details, 35);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.other_radio, 36);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.our_certified_astrologer_text, 37);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.partner_city_address_text, 38);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.partner_dob_text, 39);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.partner_female_radio, 40);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.partner_gender_radio_group, 41);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.partner_gender_spinner, 42);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.partner_male_radio, 43);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.partner_other_radio, 44);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.partner_time_text, 45);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rad_gender, 46);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rad_genderpartner, 47);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rb_female, 48);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rb_male, 49);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rb_other, 50);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rb_partnerfemale, 51);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rb_partnermale, 52);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rb_partnerother, 53);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.spinner_askaquestion_concern, 54);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.spinner_gender, 55);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.spinner_maritial_status, 56);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.spinner_partner_gender, 57);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.start_chat_text, 58);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.switchBtn, 59);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.switch_btn_partner, 60);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.time_text, 61);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_cityaddress, 62);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_endd_chat, 63);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_partner_cityaddress, 64);
        // Slot 65 is the highest in use, which is why the public constructor asks mapBindings for
        // an array of 66.
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_start_chat, 65);
    }

    // dirty flag
    public long mDirtyFlags = -1;

    /**
     * mapBindings walks the view tree under root and stores each view whose id is in sViewsWithIds
     * at its slot. The count of 66 covers indexes 0 to 65; any smaller count would leave slot 65
     * outside the array.
     */
    public ActivityEvneVikFromGurujiBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }

    /**
     * Every slot is cast to the type the layout is expected to hold there. If a view in the XML
     * has a different class, this line throws ClassCastException. If an id is absent from the
     * inflated tree, its slot stays null and so does the matching field.
     */
    private ActivityEvneVikFromGurujiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatCheckBox) bindings[1], (AppCompatCheckBox) bindings[2], (AppCompatCheckBox) bindings[3], (AppCompatCheckBox) bindings[4], (AppCompatTextView) bindings[5], (AppCompatSpinner) bindings[6], (AppCompatTextView) bindings[7], (AppCompatEditText) bindings[8], (AppCompatEditText) bindings[9], (AppCompatEditText) bindings[10], (AppCompatEditText) bindings[11], (AppCompatEditText) bindings[12], (AppCompatEditText) bindings[13], (AppCompatEditText) bindings[14], (AppCompatEditText) bindings[15], (AppCompatEditText) bindings[16], (AppCompatEditText) bindings[17], (AppCompatEditText) bindings[18], (AppCompatEditText) bindings[19], (AppCompatEditText) bindings[20], (AppCompatEditText) bindings[21], (RadioButton) bindings[22], (RadioGroup) bindings[23], (AppCompatSpinner) bindings[24], (LinearLayout) bindings[25], (LinearLayout) bindings[26], (LinearLayout) bindings[27], (LinearLayout) bindings[28], (LinearLayout) bindings[29], (LinearLayout) bindings[30], (LinearLayout) bindings[31], (LinearLayout) bindings[32], (RadioButton) bindings[33], (AppCompatSpinner) bindings[34], (LinearLayout) bindings[35], (RadioButton) bindings[36], (AppCompatTextView) bindings[37], (AppCompatTextView) bindings[38], (AppCompatTextView) bindings[39], (RadioButton) bindings[40], (RadioGroup) bindings[41], (AppCompatSpinner) bindings[42], (RadioButton) bindings[43], (RadioButton) bindings[44], (AppCompatTextView) bindings[45], (RadioGroup) bindings[46], (RadioGroup) bindings[47], (RadioButton) bindings[48], (RadioButton) bindings[49], (RadioButton) bindings[50], (RadioButton) bindings[51], (RadioButton) bindings[52], (RadioButton) bindings[53], (AppCompatSpinner) bindings[54], (AppCompatSpinner) bindings[55], (AppCompatSpinner) bindings[56], (AppCompatSpinner) bindings[57], (AppCompatTextView) bindings[58], (SwitchCompat) bindings[59], (SwitchCompat) bindings[60], (AppCompatTextView) bindings[61], (AppCompatTextView) bindings[62], (AppCompatTextView) bindings[63], (AppCompatTextView) bindings[64], (AppCompatTextView) bindings[65]);
        // Tags the root view with this binding so that later library lookups on the root can find
        // it.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass. Because executeBindings only clears the
        // flag, that first pass updates no views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Locks on this binding because invalidateAll, hasPendingBindings and executeBindings can
        // run on different threads, and all three read or write mDirtyFlags under the same
        // monitor.
        synchronized(this) {
            // 0x1L is the only bit this binding uses. The field starts at -1, with every bit set,
            // so it already counts as pending before this runs.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, reports pending work. Once
            // executeBindings has run, this returns false until invalidateAll is called again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected and the caller receives false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never marks the binding
        // dirty.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; with no expressions in the layout, no view is
            // written.
            mDirtyFlags = 0;
        }
    }
}
