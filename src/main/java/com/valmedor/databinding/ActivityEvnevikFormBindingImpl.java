/*
 * Concrete form binding: mapBindings fills a 52-slot array from the id table alone, since the
 * layout has no includes, and the constructors cast slots 1 to 51 into the superclass's typed view
 * fields. The two-argument constructor maps the views, a private one casts them, and a public
 * many-argument one hands them to the superclass. Only the private path tags the root and requests
 * the first pass. No variables or expressions are bound, so the dirty-flag methods only set, test
 * and clear one bit.
 */
package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.customradiobutton.GravityImageRadioButton;
import com.valmedor.util.customradiobutton.GravityRadioGroup;

public class ActivityEvnevikFormBindingImpl extends ActivityEvnevikFormBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 51 with no gaps, so the array needs 52 entries counting slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_header, 1);
        sViewsWithIds.put(R.id.ll_manu, 2);
        sViewsWithIds.put(R.id.tv_our_certified_astrologer, 3);
        sViewsWithIds.put(R.id.ll_wallet_amount, 4);
        sViewsWithIds.put(R.id.notification_rl, 5);
        sViewsWithIds.put(R.id.notification, 6);
        sViewsWithIds.put(R.id.fabCounter, 7);
        sViewsWithIds.put(R.id.nestedScrollContainer, 8);
        sViewsWithIds.put(R.id.contentLayout, 9);
        sViewsWithIds.put(R.id.tv_ofr_banner, 10);
        sViewsWithIds.put(R.id.tv_recent_kundali, 11);
        sViewsWithIds.put(R.id.rv_recent_kundali, 12);
        sViewsWithIds.put(R.id.et_first_name, 13);
        sViewsWithIds.put(R.id.et_last_name, 14);
        sViewsWithIds.put(R.id.radio_group_gender, 15);
        sViewsWithIds.put(R.id.male_rb, 16);
        sViewsWithIds.put(R.id.female_rb, 17);
        sViewsWithIds.put(R.id.other_rb, 18);
        sViewsWithIds.put(R.id.sp_gender, 19);
        sViewsWithIds.put(R.id.ll_mobileno, 20);
        sViewsWithIds.put(R.id.tv_mob_country_code, 21);
        sViewsWithIds.put(R.id.spn_mob_country_code, 22);
        sViewsWithIds.put(R.id.lyt_country_code, 23);
        sViewsWithIds.put(R.id.tv_country_flag, 24);
        sViewsWithIds.put(R.id.tv_country, 25);
        sViewsWithIds.put(R.id.tv_extension_code, 26);
        sViewsWithIds.put(R.id.et_mobile_no, 27);
        sViewsWithIds.put(R.id.sp_marital, 28);
        sViewsWithIds.put(R.id.ll_date, 29);
        sViewsWithIds.put(R.id.tv_dob, 30);
        sViewsWithIds.put(R.id.ll_time, 31);
        sViewsWithIds.put(R.id.tv_time, 32);
        sViewsWithIds.put(R.id.switchBtn, 33);
        sViewsWithIds.put(R.id.tv_cityaddress, 34);
        sViewsWithIds.put(R.id.sp_concern, 35);
        sViewsWithIds.put(R.id.cb_partnerdetails, 36);
        sViewsWithIds.put(R.id.ll_block_partnersdetail, 37);
        sViewsWithIds.put(R.id.et_partner_first_name, 38);
        sViewsWithIds.put(R.id.et_partner_last_name, 39);
        sViewsWithIds.put(R.id.sp_partner_gender, 40);
        sViewsWithIds.put(R.id.radio_group_partner_gender, 41);
        sViewsWithIds.put(R.id.partner_male_rb, 42);
        sViewsWithIds.put(R.id.partner_female_rb, 43);
        sViewsWithIds.put(R.id.partner_other_rb, 44);
        sViewsWithIds.put(R.id.ll_partner_date, 45);
        sViewsWithIds.put(R.id.tv_partner_dob, 46);
        sViewsWithIds.put(R.id.ll_partner_time, 47);
        sViewsWithIds.put(R.id.tv_partner_time, 48);
        sViewsWithIds.put(R.id.switchBtnP, 49);
        sViewsWithIds.put(R.id.tv_partner_cityaddress, 50);
        sViewsWithIds.put(R.id.tv_start_chat, 51);
    }

    /**
     * It has no initializer, so it starts at 0; the private constructor's invalidateAll sets it to
     * 0x1.
     */
    public long mDirtyFlags;

    public ActivityEvnevikFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // null is passed for the include table because this layout contains no included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, null, sViewsWithIds));
    }

    /**
     * The casts happen here, before the superclass stores the views. A layout whose view types
     * differ from these fails with ClassCastException during construction.
     */
    private ActivityEvnevikFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the many-argument constructor's parameter order, not slot order. For
        // example, slot 36 (cb_partnerdetails) comes first, slot 9 (contentLayout) second and slot
        // 1 (rl_header) third as linearLayout.
        this(bindingComponent, root, (AppCompatCheckBox) bindings[36], (ConstraintLayout) bindings[9], (LinearLayout) bindings[1], (AppCompatEditText) bindings[13], (AppCompatEditText) bindings[14], (AppCompatEditText) bindings[27], (AppCompatEditText) bindings[38], (AppCompatEditText) bindings[39], (GravityImageRadioButton) bindings[17], (LinearLayout) bindings[37], (RelativeLayout) bindings[29], (LinearLayout) bindings[2], (LinearLayout) bindings[20], (RelativeLayout) bindings[45], (RelativeLayout) bindings[47], (RelativeLayout) bindings[31], (LinearLayout) bindings[4], (LinearLayout) bindings[23], (GravityImageRadioButton) bindings[16], (NestedScrollView) bindings[8], (RelativeLayout) bindings[5], (GravityImageRadioButton) bindings[18], (GravityImageRadioButton) bindings[43], (GravityImageRadioButton) bindings[42], (GravityImageRadioButton) bindings[44], (GravityRadioGroup) bindings[15], (GravityRadioGroup) bindings[41], (RecyclerView) bindings[12], (Spinner) bindings[19], (Spinner) bindings[22], (Spinner) bindings[28], (Spinner) bindings[35], (AppCompatCheckBox) bindings[33], (AppCompatCheckBox) bindings[49], (AppCompatTextView) bindings[34], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[30], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[50], (AppCompatTextView) bindings[46], (AppCompatTextView) bindings[48], (TextView) bindings[11], (AppCompatTextView) bindings[51], (AppCompatTextView) bindings[32]);
        // Makes the binding findable from the root through DataBindingUtil.getBinding.
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    /**
     * The four Spinner parameters receive, in order, the views with ids sp_gender,
     * spn_mob_country_code, sp_marital and sp_concern. switchButton and partnerSwitchButton are
     * the switchBtn and switchBtnP checkboxes, and recentKundaliText is the only plain TextView.
     */
    public ActivityEvnevikFormBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatCheckBox partnerDetailsCheckBox, ConstraintLayout contentLayout, LinearLayout linearLayout,
            AppCompatEditText firstNameEdit, AppCompatEditText lastNameEdit, AppCompatEditText mobileNoEdit,
            AppCompatEditText partnerFirstNameEdit, AppCompatEditText partnerLastNameEdit,
            GravityImageRadioButton femaleRadioButton, LinearLayout blockPartnersDetailLayout,
            RelativeLayout dateLayout, LinearLayout manuLayout, LinearLayout mobileNoLayout,
            RelativeLayout partnerDateLayout, RelativeLayout partnerTimeLayout, RelativeLayout timeLayout,
            LinearLayout walletAmountLayout, LinearLayout countryCodeLayout, GravityImageRadioButton maleRadioButton,
            NestedScrollView nestedScrollContainer, RelativeLayout notificationLayout,
            GravityImageRadioButton otherRadioButton, GravityImageRadioButton partnerFemaleRadioButton,
            GravityImageRadioButton partnerMaleRadioButton, GravityImageRadioButton partnerOtherRadioButton,
            GravityRadioGroup genderRadioGroup, GravityRadioGroup partnerGenderRadioGroup,
            RecyclerView recentKundaliList, Spinner firstSpinner, Spinner secondSpinner, Spinner thirdSpinner,
            Spinner fourthSpinner, AppCompatCheckBox switchButton, AppCompatCheckBox partnerSwitchButton,
            AppCompatTextView cityAddressText, AppCompatTextView countryText, AppCompatTextView countryFlagText,
            AppCompatTextView dobText, AppCompatTextView extensionCodeText, AppCompatTextView mobCountryCodeText,
            AppCompatTextView offerBannerText, AppCompatTextView certifiedAstrologerText,
            AppCompatTextView partnerCityAddressText, AppCompatTextView partnerDobText,
            AppCompatTextView partnerTimeText, TextView recentKundaliText, AppCompatTextView startChatText,
            AppCompatTextView timeText) {
        // Forwards every view unchanged and in the same order. This constructor neither tags the
        // root nor requests a rebind, so a binding built directly through it starts with
        // mDirtyFlags at 0.
        super(bindingComponent, root, partnerDetailsCheckBox, contentLayout, linearLayout, firstNameEdit,
                lastNameEdit, mobileNoEdit, partnerFirstNameEdit, partnerLastNameEdit, femaleRadioButton,
                blockPartnersDetailLayout, dateLayout, manuLayout, mobileNoLayout, partnerDateLayout,
                partnerTimeLayout, timeLayout, walletAmountLayout, countryCodeLayout, maleRadioButton,
                nestedScrollContainer, notificationLayout, otherRadioButton, partnerFemaleRadioButton,
                partnerMaleRadioButton, partnerOtherRadioButton, genderRadioGroup, partnerGenderRadioGroup,
                recentKundaliList, firstSpinner, secondSpinner, thirdSpinner, fourthSpinner, switchButton,
                partnerSwitchButton, cityAddressText, countryText, countryFlagText, dobText, extensionCodeText,
                mobCountryCodeText, offerBannerText, certifiedAstrologerText, partnerCityAddressText,
                partnerDobText, partnerTimeText, recentKundaliText, startChatText, timeText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit, and there are no child bindings to invalidate.
                mDirtyFlags = 0x1L;
        }
        // requestRebind queues the pass rather than running executeBindings immediately.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, only this binding's own flag decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound from expressions, so the pass only clears the flag; after it,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change leads to a rebind.
        return false;
    }
}
