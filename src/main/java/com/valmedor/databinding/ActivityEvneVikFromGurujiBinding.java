/*
 * Holds typed references to the consultation intake form's views. These cover the user's and a
 * partner's names, mobile number, birth date and time, city, gender and marital choices, plus the
 * chat start and end labels. The data binding runtime supplies the views when inflate or bind is
 * called with the default component and the activity_chat_in_take_from_guruji layout. No method
 * here reads or writes a view: the base keeps only final references, with no variables and no
 * observed fields.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the consultation intake form (personal and partner details, birth data, spinners, switches).
 */
public abstract class ActivityEvneVikFromGurujiBinding extends ViewDataBinding {
    /**
     * cbPartnerDetails and cbPartnerdetails are separate fields that differ only in the case of
     * one letter. Both are AppCompatCheckBox, so using one for the other compiles and reads a
     * different reference.
     */
    public final AppCompatCheckBox cbPartnerDetails;
    public final AppCompatCheckBox cbPartnerdetails;
    /**
     * Fields ending in P, such as cbTobP, etDobP, etFnameP, etLnameP and etTobP, mirror the field
     * of the same name without the P and have the same type.
     */
    public final AppCompatCheckBox cbTob;
    public final AppCompatCheckBox cbTobP;
    public final AppCompatTextView cityAddressText;
    public final AppCompatSpinner concernSpinner;
    public final AppCompatTextView dobText;
    /**
     * etFName and etFirstName, etLName and etLastName, and etMobile and etMobileNo are
     * near-duplicate names with the same type. Confirm against the layout ids which one a screen
     * reads before changing it.
     */
    public final AppCompatEditText etDob;
    public final AppCompatEditText etDobP;
    public final AppCompatEditText etFName;
    public final AppCompatEditText etFirstName;
    public final AppCompatEditText etFnameP;
    public final AppCompatEditText etLName;
    public final AppCompatEditText etLastName;
    public final AppCompatEditText etLnameP;
    public final AppCompatEditText etMobile;
    public final AppCompatEditText etMobileNo;
    public final AppCompatEditText etPartnerFirstName;
    public final AppCompatEditText etPartnerLastName;
    public final AppCompatEditText etTob;
    public final AppCompatEditText etTobP;
    /**
     * Gender has three sets of fields side by side. One set is femaleRadio, maleRadio and
     * otherRadio with genderRadioGroup. Another is rbMale, rbFemale and rbOther with radGender.
     * The third is the genderSpinner and spinnerGender spinners. Nothing in this class links them
     * to one another.
     */
    public final RadioButton femaleRadio;
    public final RadioGroup genderRadioGroup;
    public final AppCompatSpinner genderSpinner;
    /**
     * llBlockPartnersDetail and llPartnerdetails are both LinearLayout fields with similar names,
     * but they are distinct references.
     */
    public final LinearLayout llBlockPartnersDetail;
    public final LinearLayout llDate;
    public final LinearLayout llManu;
    public final LinearLayout llPartnerDate;
    public final LinearLayout llPartnerTime;
    public final LinearLayout llPartnerdetails;
    public final LinearLayout llTime;
    public final LinearLayout llWalletAmount;
    public final RadioButton maleRadio;
    public final AppCompatSpinner maritalSpinner;
    public final LinearLayout otherDetails;
    public final RadioButton otherRadio;
    public final AppCompatTextView ourCertifiedAstrologerText;
    public final AppCompatTextView partnerCityAddressText;
    public final AppCompatTextView partnerDobText;
    /**
     * The partner side repeats the same three sets: the partner Radio buttons with
     * partnerGenderRadioGroup, the rbPartner buttons with radGenderpartner, and
     * partnerGenderSpinner with spinnerPartnerGender.
     */
    public final RadioButton partnerFemaleRadio;
    public final RadioGroup partnerGenderRadioGroup;
    public final AppCompatSpinner partnerGenderSpinner;
    public final RadioButton partnerMaleRadio;
    public final RadioButton partnerOtherRadio;
    public final AppCompatTextView partnerTimeText;
    public final RadioGroup radGender;
    public final RadioGroup radGenderpartner;
    public final RadioButton rbFemale;
    public final RadioButton rbMale;
    public final RadioButton rbOther;
    public final RadioButton rbPartnerfemale;
    public final RadioButton rbPartnermale;
    public final RadioButton rbPartnerother;
    /**
     * Concern and marital status each have two spinner fields as well: concernSpinner with
     * spinnerAskaquestionConcern, and maritalSpinner with spinnerMaritialStatus.
     */
    public final AppCompatSpinner spinnerAskaquestionConcern;
    public final AppCompatSpinner spinnerGender;
    public final AppCompatSpinner spinnerMaritialStatus;
    public final AppCompatSpinner spinnerPartnerGender;
    public final AppCompatTextView startChatText;
    /**
     * switchBtn and switchBtnPartner are SwitchCompat toggles, and the Partner suffix again marks
     * the twin field.
     */
    public final SwitchCompat switchBtn;
    public final SwitchCompat switchBtnPartner;
    public final AppCompatTextView timeText;
    public final AppCompatTextView tvCityaddress;
    public final AppCompatTextView tvEnddChat;
    public final AppCompatTextView tvPartnerCityaddress;
    public final AppCompatTextView tvStartChat;

    /**
     * The constructor takes one argument per field in declaration order and assigns each one
     * unchanged. With fourteen AppCompatEditText parameters among them, a swapped pair compiles
     * and only shows up as the wrong field being read at run time.
     */
    public ActivityEvneVikFromGurujiBinding(DataBindingComponent _bindingComponent, View _root, AppCompatCheckBox cbPartnerDetails, AppCompatCheckBox cbPartnerdetails, AppCompatCheckBox cbTob, AppCompatCheckBox cbTobP, AppCompatTextView cityAddressText, AppCompatSpinner concernSpinner, AppCompatTextView dobText, AppCompatEditText etDob, AppCompatEditText etDobP, AppCompatEditText etFName, AppCompatEditText etFirstName, AppCompatEditText etFnameP, AppCompatEditText etLName, AppCompatEditText etLastName, AppCompatEditText etLnameP, AppCompatEditText etMobile, AppCompatEditText etMobileNo, AppCompatEditText etPartnerFirstName, AppCompatEditText etPartnerLastName, AppCompatEditText etTob, AppCompatEditText etTobP, RadioButton femaleRadio, RadioGroup genderRadioGroup, AppCompatSpinner genderSpinner, LinearLayout llBlockPartnersDetail, LinearLayout llDate, LinearLayout llManu, LinearLayout llPartnerDate, LinearLayout llPartnerTime, LinearLayout llPartnerdetails, LinearLayout llTime, LinearLayout llWalletAmount, RadioButton maleRadio, AppCompatSpinner maritalSpinner, LinearLayout otherDetails, RadioButton otherRadio, AppCompatTextView ourCertifiedAstrologerText, AppCompatTextView partnerCityAddressText, AppCompatTextView partnerDobText, RadioButton partnerFemaleRadio, RadioGroup partnerGenderRadioGroup, AppCompatSpinner partnerGenderSpinner, RadioButton partnerMaleRadio, RadioButton partnerOtherRadio, AppCompatTextView partnerTimeText, RadioGroup radGender, RadioGroup radGenderpartner, RadioButton rbFemale, RadioButton rbMale, RadioButton rbOther, RadioButton rbPartnerfemale, RadioButton rbPartnermale, RadioButton rbPartnerother, AppCompatSpinner spinnerAskaquestionConcern, AppCompatSpinner spinnerGender, AppCompatSpinner spinnerMaritialStatus, AppCompatSpinner spinnerPartnerGender, AppCompatTextView startChatText, SwitchCompat switchBtn, SwitchCompat switchBtnPartner, AppCompatTextView timeText, AppCompatTextView tvCityaddress, AppCompatTextView tvEnddChat, AppCompatTextView tvPartnerCityaddress, AppCompatTextView tvStartChat) {
        // The zero means no observable local fields are registered, so no field change tracking is
        // set up for this binding.
        super(_bindingComponent, _root, 0);
        this.cbPartnerDetails = cbPartnerDetails;
        this.cbPartnerdetails = cbPartnerdetails;
        this.cbTob = cbTob;
        this.cbTobP = cbTobP;
        this.cityAddressText = cityAddressText;
        this.concernSpinner = concernSpinner;
        this.dobText = dobText;
        this.etDob = etDob;
        this.etDobP = etDobP;
        this.etFName = etFName;
        this.etFirstName = etFirstName;
        this.etFnameP = etFnameP;
        this.etLName = etLName;
        this.etLastName = etLastName;
        this.etLnameP = etLnameP;
        this.etMobile = etMobile;
        this.etMobileNo = etMobileNo;
        this.etPartnerFirstName = etPartnerFirstName;
        this.etPartnerLastName = etPartnerLastName;
        this.etTob = etTob;
        this.etTobP = etTobP;
        this.femaleRadio = femaleRadio;
        this.genderRadioGroup = genderRadioGroup;
        this.genderSpinner = genderSpinner;
        this.llBlockPartnersDetail = llBlockPartnersDetail;
        this.llDate = llDate;
        this.llManu = llManu;
        this.llPartnerDate = llPartnerDate;
        this.llPartnerTime = llPartnerTime;
        this.llPartnerdetails = llPartnerdetails;
        this.llTime = llTime;
        this.llWalletAmount = llWalletAmount;
        this.maleRadio = maleRadio;
        this.maritalSpinner = maritalSpinner;
        this.otherDetails = otherDetails;
        this.otherRadio = otherRadio;
        this.ourCertifiedAstrologerText = ourCertifiedAstrologerText;
        this.partnerCityAddressText = partnerCityAddressText;
        this.partnerDobText = partnerDobText;
        this.partnerFemaleRadio = partnerFemaleRadio;
        this.partnerGenderRadioGroup = partnerGenderRadioGroup;
        this.partnerGenderSpinner = partnerGenderSpinner;
        this.partnerMaleRadio = partnerMaleRadio;
        this.partnerOtherRadio = partnerOtherRadio;
        this.partnerTimeText = partnerTimeText;
        this.radGender = radGender;
        this.radGenderpartner = radGenderpartner;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
        this.rbOther = rbOther;
        this.rbPartnerfemale = rbPartnerfemale;
        this.rbPartnermale = rbPartnermale;
        this.rbPartnerother = rbPartnerother;
        this.spinnerAskaquestionConcern = spinnerAskaquestionConcern;
        this.spinnerGender = spinnerGender;
        this.spinnerMaritialStatus = spinnerMaritialStatus;
        this.spinnerPartnerGender = spinnerPartnerGender;
        this.startChatText = startChatText;
        this.switchBtn = switchBtn;
        this.switchBtnPartner = switchBtnPartner;
        this.timeText = timeText;
        this.tvCityaddress = tvCityaddress;
        this.tvEnddChat = tvEnddChat;
        this.tvPartnerCityaddress = tvPartnerCityaddress;
        this.tvStartChat = tvStartChat;
    }

    public static ActivityEvneVikFromGurujiBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root has no parent layout params until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    public static ActivityEvneVikFromGurujiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout inflated here is activity_chat_in_take_from_guruji, whose name does not match
        // this class name, so look for the layout by that name when editing it.
        return ViewDataBinding.<ActivityEvneVikFromGurujiBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_chat_in_take_from_guruji, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEvneVikFromGurujiBinding bind(View view) {
        // Takes a view already inflated from activity_chat_in_take_from_guruji. The cast relies on
        // the runtime returning this class's concrete subclass for that layout.
        return (ActivityEvneVikFromGurujiBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_chat_in_take_from_guruji);
    }
}
