/*
 * Holds a typed reference to every id'd view in the activity_evnevik_form layout and offers
 * inflate and bind entry points that build the binding through the default component. Every field
 * is final and set once by the constructor, in the same order as its parameters, so any caller
 * must pass the views in that exact sequence. The personal and partner halves of the form use
 * parallel sets of views: name fields, three-button gender choices, date and time rows, and city
 * text views. No layout variables are declared here, so calling code reads and sets these views
 * directly.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.valmedor.util.customradiobutton.GravityImageRadioButton;
import com.valmedor.util.customradiobutton.GravityRadioGroup;

/**
 * Base binding of the consultation form: personal and partner details, birth data, spinners and the start button.
 */
public abstract class ActivityEvnevikFormBinding extends ViewDataBinding {
    public final AppCompatCheckBox cbPartnerdetails;
    public final ConstraintLayout contentLayout;
    /**
     * Typed as LinearLayout, so code that uses it gets the LinearLayout API. If the XML element
     * for this id changes class, this type must change with it.
     */
    public final LinearLayout rlHeader;
    public final AppCompatEditText etFirstName;
    public final AppCompatEditText etLastName;
    public final AppCompatEditText etMobileNo;
    public final AppCompatEditText etPartnerFirstName;
    public final AppCompatEditText etPartnerLastName;
    /**
     * The own gender choice uses three GravityImageRadioButton views, femaleRb, maleRb and
     * otherRb, held alongside radioGroupGender. The partner fields below mirror them with
     * radioGroupPartnerGender.
     */
    public final GravityImageRadioButton femaleRb;
    public final LinearLayout llBlockPartnersdetail;
    /**
     * The date and time rows (llDate, llTime, llPartnerDate, llPartnerTime) are RelativeLayout,
     * while the other ll-prefixed rows are LinearLayout. Whatever builds this binding must cast
     * each one to match.
     */
    public final RelativeLayout llDate;
    public final LinearLayout llManu;
    public final LinearLayout llMobileno;
    public final RelativeLayout llPartnerDate;
    public final RelativeLayout llPartnerTime;
    public final RelativeLayout llTime;
    public final LinearLayout llWalletAmount;
    public final LinearLayout lytCountryCode;
    public final GravityImageRadioButton maleRb;
    public final NestedScrollView nestedScrollContainer;
    public final RelativeLayout notificationRl;
    public final GravityImageRadioButton otherRb;
    public final GravityImageRadioButton partnerFemaleRb;
    public final GravityImageRadioButton partnerMaleRb;
    public final GravityImageRadioButton partnerOtherRb;
    public final GravityRadioGroup radioGroupGender;
    public final GravityRadioGroup radioGroupPartnerGender;
    /**
     * A RecyclerView displays nothing until calling code gives it a layout manager and an adapter;
     * this binding sets neither.
     */
    public final RecyclerView rvRecentKundali;
    /**
     * The four dropdowns are plain Spinner rather than AppCompat types, and no adapter is attached
     * here, so their entries come from calling code or the XML.
     */
    public final Spinner spGender;
    public final Spinner spnMobCountryCode;
    public final Spinner spMarital;
    public final Spinner spConcern;
    /**
     * Both switches are held as AppCompatCheckBox, so calling code reads and sets their state
     * through the compound-button checked API.
     */
    public final AppCompatCheckBox switchBtn;
    public final AppCompatCheckBox switchBtnP;
    public final AppCompatTextView tvCityaddress;
    public final AppCompatTextView tvCountry;
    public final AppCompatTextView tvCountryFlag;
    public final AppCompatTextView tvDob;
    public final AppCompatTextView tvExtensionCode;
    public final AppCompatTextView tvMobCountryCode;
    public final AppCompatTextView tvOfrBanner;
    public final AppCompatTextView tvOurCertifiedAstrologer;
    public final AppCompatTextView tvPartnerCityaddress;
    public final AppCompatTextView tvPartnerDob;
    public final AppCompatTextView tvPartnerTime;
    /**
     * This is the one text field typed as plain TextView; every other text view here is an
     * AppCompatTextView.
     */
    public final TextView tvRecentKundali;
    public final AppCompatTextView tvStartChat;
    public final AppCompatTextView tvTime;

    /**
     * Takes one argument per field and assigns each in parameter order with no null check. A null
     * passed in becomes a null field, which shows up only when calling code uses that field.
     */
    public ActivityEvnevikFormBinding(DataBindingComponent _bindingComponent, View _root, AppCompatCheckBox cbPartnerdetails, ConstraintLayout contentLayout, LinearLayout rlHeader, AppCompatEditText etFirstName, AppCompatEditText etLastName, AppCompatEditText etMobileNo, AppCompatEditText etPartnerFirstName, AppCompatEditText etPartnerLastName, GravityImageRadioButton femaleRb, LinearLayout llBlockPartnersdetail, RelativeLayout llDate, LinearLayout llManu, LinearLayout llMobileno, RelativeLayout llPartnerDate, RelativeLayout llPartnerTime, RelativeLayout llTime, LinearLayout llWalletAmount, LinearLayout lytCountryCode, GravityImageRadioButton maleRb, NestedScrollView nestedScrollContainer, RelativeLayout notificationRl, GravityImageRadioButton otherRb, GravityImageRadioButton partnerFemaleRb, GravityImageRadioButton partnerMaleRb, GravityImageRadioButton partnerOtherRb, GravityRadioGroup radioGroupGender, GravityRadioGroup radioGroupPartnerGender, RecyclerView rvRecentKundali, Spinner spGender, Spinner spnMobCountryCode, Spinner spMarital, Spinner spConcern, AppCompatCheckBox switchBtn, AppCompatCheckBox switchBtnP, AppCompatTextView tvCityaddress, AppCompatTextView tvCountry, AppCompatTextView tvCountryFlag, AppCompatTextView tvDob, AppCompatTextView tvExtensionCode, AppCompatTextView tvMobCountryCode, AppCompatTextView tvOfrBanner, AppCompatTextView tvOurCertifiedAstrologer, AppCompatTextView tvPartnerCityaddress, AppCompatTextView tvPartnerDob, AppCompatTextView tvPartnerTime, TextView tvRecentKundali, AppCompatTextView tvStartChat, AppCompatTextView tvTime) {
        // The 0 means no observable local fields are tracked, so nothing in this binding rebinds
        // on its own.
        super(_bindingComponent, _root, 0);
        this.cbPartnerdetails = cbPartnerdetails;
        this.contentLayout = contentLayout;
        this.rlHeader = rlHeader;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etMobileNo = etMobileNo;
        this.etPartnerFirstName = etPartnerFirstName;
        this.etPartnerLastName = etPartnerLastName;
        this.femaleRb = femaleRb;
        this.llBlockPartnersdetail = llBlockPartnersdetail;
        this.llDate = llDate;
        this.llManu = llManu;
        this.llMobileno = llMobileno;
        this.llPartnerDate = llPartnerDate;
        this.llPartnerTime = llPartnerTime;
        this.llTime = llTime;
        this.llWalletAmount = llWalletAmount;
        this.lytCountryCode = lytCountryCode;
        this.maleRb = maleRb;
        this.nestedScrollContainer = nestedScrollContainer;
        this.notificationRl = notificationRl;
        this.otherRb = otherRb;
        this.partnerFemaleRb = partnerFemaleRb;
        this.partnerMaleRb = partnerMaleRb;
        this.partnerOtherRb = partnerOtherRb;
        this.radioGroupGender = radioGroupGender;
        this.radioGroupPartnerGender = radioGroupPartnerGender;
        this.rvRecentKundali = rvRecentKundali;
        this.spGender = spGender;
        this.spnMobCountryCode = spnMobCountryCode;
        this.spMarital = spMarital;
        this.spConcern = spConcern;
        this.switchBtn = switchBtn;
        this.switchBtnP = switchBtnP;
        this.tvCityaddress = tvCityaddress;
        this.tvCountry = tvCountry;
        this.tvCountryFlag = tvCountryFlag;
        this.tvDob = tvDob;
        this.tvExtensionCode = tvExtensionCode;
        this.tvMobCountryCode = tvMobCountryCode;
        this.tvOfrBanner = tvOfrBanner;
        this.tvOurCertifiedAstrologer = tvOurCertifiedAstrologer;
        this.tvPartnerCityaddress = tvPartnerCityaddress;
        this.tvPartnerDob = tvPartnerDob;
        this.tvPartnerTime = tvPartnerTime;
        this.tvRecentKundali = tvRecentKundali;
        this.tvStartChat = tvStartChat;
        this.tvTime = tvTime;
    }

    /**
     * Shorthand with no parent and no attachment; the returned root still has to be added to a
     * view tree.
     */
    public static ActivityEvnevikFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_evnevik_form through the default component. When attachToRoot is true, the
     * new view is added to root and the binding is still returned.
     */
    public static ActivityEvnevikFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityEvnevikFormBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_evnevik_form, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects view to be the root of an already inflated activity_evnevik_form layout.
     */
    public static ActivityEvnevikFormBinding bind(View view) {
        return (ActivityEvnevikFormBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_evnevik_form);
    }
}
