/*
 * Declares the typed view fields of the mobile-number sign-in layout for the data binding library,
 * which supplies the concrete subclass. The fields are set once in the constructor from views the
 * library has already found, and the toolbar field holds the binding of an included layout rather
 * than a plain view. Creation goes through the static inflate and bind methods, which pass this
 * layout's resource id and the default binding component to ViewDataBinding. The library uses that
 * id to pick the generated class, so the casts here rely on the id and the class matching.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hbb20.CountryCodePicker;

/**
 * Base binding of the other sign-in options layout: mobile number with country picker, captcha and social row.
 */
public abstract class LayoutOtherSignInOptionsBinding extends ViewDataBinding {
    public final LinearLayout llTop;
    public final CountryCodePicker countryCode;
    public final AppCompatEditText etMobileNumber;
    public final AppCompatImageView ivSpLogo;
    public final AppCompatImageView imgClearText;
    public final AppCompatImageView captchaLogo;
    public final LinearLayout llCountryPicker;
    public final RelativeLayout rlLoginWithMobile;
    /**
     * Binding of an included toolbar layout, so the toolbar's own child views are reached through
     * this object.
     */
    public final ToolbarBinding toolbar;
    public final AppCompatImageView reCaptchaImage;
    public final LinearLayout layoutSocialLogin;
    public final AppCompatTextView tvLearnMore;
    public final AppCompatTextView txtContinue;
    public final AppCompatTextView txtOr;
    public final AppCompatTextView tvPrivacyPolicy;
    public final AppCompatTextView txtCountryNumber;

    public LayoutOtherSignInOptionsBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout llTop, CountryCodePicker countryCode, AppCompatEditText etMobileNumber, AppCompatImageView ivSpLogo, AppCompatImageView imgClearText, AppCompatImageView captchaLogo, LinearLayout llCountryPicker, RelativeLayout rlLoginWithMobile, ToolbarBinding toolbar, AppCompatImageView reCaptchaImage, LinearLayout layoutSocialLogin, AppCompatTextView tvLearnMore, AppCompatTextView txtContinue, AppCompatTextView txtOr, AppCompatTextView tvPrivacyPolicy, AppCompatTextView txtCountryNumber) {
        // The final 0 is the count of observable local fields, so this binding tracks no observed
        // data fields.
        super(_bindingComponent, _root, 0);
        this.llTop = llTop;
        this.countryCode = countryCode;
        this.etMobileNumber = etMobileNumber;
        this.ivSpLogo = ivSpLogo;
        this.imgClearText = imgClearText;
        this.captchaLogo = captchaLogo;
        this.llCountryPicker = llCountryPicker;
        this.rlLoginWithMobile = rlLoginWithMobile;
        this.toolbar = toolbar;
        this.reCaptchaImage = reCaptchaImage;
        this.layoutSocialLogin = layoutSocialLogin;
        this.tvLearnMore = tvLearnMore;
        this.txtContinue = txtContinue;
        this.txtOr = txtOr;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.txtCountryNumber = txtCountryNumber;
    }

    public static LayoutOtherSignInOptionsBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root has no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static LayoutOtherSignInOptionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutOtherSignInOptionsBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.layout_other_sign_in_options, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static LayoutOtherSignInOptionsBinding bind(View view) {
        // Binds a view inflated elsewhere; the cast holds only if that view tree comes from this
        // same layout.
        return (LayoutOtherSignInOptionsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.layout_other_sign_in_options);
    }
}
