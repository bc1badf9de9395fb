/*
 * Declares the typed fields of the profile layout for the data binding library: six text inputs,
 * two spinners, five text views and two linear layouts. The library builds the concrete subclass
 * for this layout id in inflate or bind. The constructor stores each reference once and the fields
 * never change. Nothing here reads or checks the input values; that is left to the callers.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the profile screen: name, e-mail, phone, birth details, address and the two spinners.
 */
public abstract class ActivityProfileNewBinding extends ViewDataBinding {
    public final EditText etEmailid;
    public final EditText etFirstName;
    public final EditText etLastName;
    public final EditText etCurrentAddress;
    public final EditText etCurrentPlace;
    public final EditText etMobileNo;
    public final LinearLayout llManu;
    public final LinearLayout llDate;
    public final Spinner spMarital;
    public final Spinner spGender;
    public final TextView tvAccountActivity;
    public final TextView tvDob;
    public final TextView tvTime;
    public final TextView tvCityaddress;
    public final TextView tvPartnerDob;

    /**
     * Zero passed to super means the base class tracks no local observable fields; the view
     * arguments are stored exactly in the given order.
     */
    public ActivityProfileNewBinding(DataBindingComponent _bindingComponent, View _root, EditText etEmailid, EditText etFirstName, EditText etLastName, EditText etCurrentAddress, EditText etCurrentPlace, EditText etMobileNo, LinearLayout llManu, LinearLayout llDate, Spinner spMarital, Spinner spGender, TextView tvAccountActivity, TextView tvDob, TextView tvTime, TextView tvCityaddress, TextView tvPartnerDob) {
        super(_bindingComponent, _root, 0);
        this.etEmailid = etEmailid;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etCurrentAddress = etCurrentAddress;
        this.etCurrentPlace = etCurrentPlace;
        this.etMobileNo = etMobileNo;
        this.llManu = llManu;
        this.llDate = llDate;
        this.spMarital = spMarital;
        this.spGender = spGender;
        this.tvAccountActivity = tvAccountActivity;
        this.tvDob = tvDob;
        this.tvTime = tvTime;
        this.tvCityaddress = tvCityaddress;
        this.tvPartnerDob = tvPartnerDob;
    }

    public static ActivityProfileNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflateInternal inflates the layout and creates the subclass mapped to this layout id,
     * attaching it to root only when attachToRoot is true.
     */
    public static ActivityProfileNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityProfileNewBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_profile_new, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view is matched against this layout id by the library, and the base binding it returns
     * is cast to this class.
     */
    public static ActivityProfileNewBinding bind(View view) {
        return (ActivityProfileNewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_profile_new);
    }
}
