/*
 * Declares the typed view fields of the sign-in start layout for the data binding library, which
 * makes the actual instance. Because the class is abstract, inflate and bind return some subclass
 * of it, chosen by the library from the layout id. Each field is set once in the constructor and
 * never changed afterwards. The class adds no lookups or checks of its own; finding and checking
 * the views is left to the library and the subclass.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hbb20.CountryCodePicker;

/**
 * Base binding of the sign-in start screen: mobile or e-mail entry, captcha and the other sign-in rows.
 */
public abstract class ActivityNewTutorialBinding extends ViewDataBinding {
    /**
     * The country code picker widget from the imported picker library; its selection sits next to
     * etMobileNumberOrEmail in the mobile number row.
     */
    public final CountryCodePicker countryCode;
    public final EditText etMobileNumberOrEmail;
    public final AppCompatImageView imgBack;
    public final LinearLayout llCountryPicker;
    public final LinearLayout llFbCLickWithOutMobile;
    public final LinearLayout llGLCLick;
    public final LinearLayout llGLCLickWithOutMobile;
    public final LinearLayout llOtherSignIn;
    public final RelativeLayout llRecaptcha;
    public final LinearLayout llTrueCaller;
    public final LinearLayout llTrueCallerNOtherLogin;
    public final AppCompatImageView reCaptchaImage;
    public final RelativeLayout rlLoginWithMobile;
    public final RelativeLayout rlLoginWithOutMobile;
    public final TextView tvTermPolicyLine;
    public final TextView txtAppName;
    public final TextView txtContinue;
    public final TextView txtCountryNumber;
    public final TextView txtLogin;
    public final TextView txtLoginWithOutMobile;
    public final TextView txtMsg;
    public final TextView txtSkip;
    /**
     * Typed only as View, so callers can change visibility or layout but cannot use any
     * widget-specific methods on it.
     */
    public final View viewBottom;

    /**
     * The last argument to super is the count of local fields the base class observes for changes;
     * zero means none here. The views are stored as passed, in the parameter order the library
     * uses.
     */
    public ActivityNewTutorialBinding(DataBindingComponent _bindingComponent, View _root, CountryCodePicker countryCode, EditText etMobileNumberOrEmail, AppCompatImageView imgBack, LinearLayout llCountryPicker, LinearLayout llFbCLickWithOutMobile, LinearLayout llGLCLick, LinearLayout llGLCLickWithOutMobile, LinearLayout llOtherSignIn, RelativeLayout llRecaptcha, LinearLayout llTrueCaller, LinearLayout llTrueCallerNOtherLogin, AppCompatImageView reCaptchaImage, RelativeLayout rlLoginWithMobile, RelativeLayout rlLoginWithOutMobile, TextView tvTermPolicyLine, TextView txtAppName, TextView txtContinue, TextView txtCountryNumber, TextView txtLogin, TextView txtLoginWithOutMobile, TextView txtMsg, TextView txtSkip, View viewBottom) {
        super(_bindingComponent, _root, 0);
        this.countryCode = countryCode;
        this.etMobileNumberOrEmail = etMobileNumberOrEmail;
        this.imgBack = imgBack;
        this.llCountryPicker = llCountryPicker;
        this.llFbCLickWithOutMobile = llFbCLickWithOutMobile;
        this.llGLCLick = llGLCLick;
        this.llGLCLickWithOutMobile = llGLCLickWithOutMobile;
        this.llOtherSignIn = llOtherSignIn;
        this.llRecaptcha = llRecaptcha;
        this.llTrueCaller = llTrueCaller;
        this.llTrueCallerNOtherLogin = llTrueCallerNOtherLogin;
        this.reCaptchaImage = reCaptchaImage;
        this.rlLoginWithMobile = rlLoginWithMobile;
        this.rlLoginWithOutMobile = rlLoginWithOutMobile;
        this.tvTermPolicyLine = tvTermPolicyLine;
        this.txtAppName = txtAppName;
        this.txtContinue = txtContinue;
        this.txtCountryNumber = txtCountryNumber;
        this.txtLogin = txtLogin;
        this.txtLoginWithOutMobile = txtLoginWithOutMobile;
        this.txtMsg = txtMsg;
        this.txtSkip = txtSkip;
        this.viewBottom = viewBottom;
    }

    public static ActivityNewTutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflateInternal inflates the layout and looks up the binding class for that layout id, so
     * the returned object is a subclass matching this layout. The explicit type argument only
     * fixes the static return type.
     */
    public static ActivityNewTutorialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityNewTutorialBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_new_tutorial, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The library checks the view against this layout id to pick the binding; the cast only
     * narrows the base ViewDataBinding type it returns to this class.
     */
    public static ActivityNewTutorialBinding bind(View view) {
        return (ActivityNewTutorialBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_new_tutorial);
    }
}
