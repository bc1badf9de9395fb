/*
 * Declares the typed fields of the OTP layout for the data binding library: six single-digit code
 * boxes, an OTP text view, timer, resend and verify labels, and an included toolbar. Instances
 * come from inflate or bind, which ask the library for the subclass linked to this layout id. All
 * fields are final and set once in the constructor. The class itself does no lookups or
 * validation.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Base binding of the OTP screen: the six code boxes, the OTP view, timer and resend, and the toolbar.
 */
public abstract class ActivityOtpBinding extends ViewDataBinding {
    public final LinearLayout btnLoginTruecaller;
    public final AppCompatEditText etOtp1;
    public final AppCompatEditText etOtp2;
    public final AppCompatEditText etOtp3;
    public final AppCompatEditText etOtp4;
    public final AppCompatEditText etOtp5;
    public final AppCompatEditText etOtp6;
    public final RelativeLayout llOtpview;
    public final LinearLayout llTrueCaller;
    public final OtpTextView otpView;
    /**
     * A nested binding for the included toolbar layout rather than a view, so the toolbar's own
     * children are read through it.
     */
    public final ToolbarBinding toolbar;
    public final AppCompatTextView tvContactNumber;
    public final AppCompatTextView tvErrormsg;
    public final AppCompatTextView tvResendOtp;
    public final AppCompatTextView tvTimer;
    public final AppCompatTextView tvVerifyOtp;

    /**
     * The trailing 0 passed to super tells the base class there are no local observable fields to
     * track; every view reference is stored as given.
     */
    public ActivityOtpBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout btnLoginTruecaller, AppCompatEditText etOtp1, AppCompatEditText etOtp2, AppCompatEditText etOtp3, AppCompatEditText etOtp4, AppCompatEditText etOtp5, AppCompatEditText etOtp6, RelativeLayout llOtpview, LinearLayout llTrueCaller, OtpTextView otpView, ToolbarBinding toolbar, AppCompatTextView tvContactNumber, AppCompatTextView tvErrormsg, AppCompatTextView tvResendOtp, AppCompatTextView tvTimer, AppCompatTextView tvVerifyOtp) {
        super(_bindingComponent, _root, 0);
        this.btnLoginTruecaller = btnLoginTruecaller;
        this.etOtp1 = etOtp1;
        this.etOtp2 = etOtp2;
        this.etOtp3 = etOtp3;
        this.etOtp4 = etOtp4;
        this.etOtp5 = etOtp5;
        this.etOtp6 = etOtp6;
        this.llOtpview = llOtpview;
        this.llTrueCaller = llTrueCaller;
        this.otpView = otpView;
        this.toolbar = toolbar;
        this.tvContactNumber = tvContactNumber;
        this.tvErrormsg = tvErrormsg;
        this.tvResendOtp = tvResendOtp;
        this.tvTimer = tvTimer;
        this.tvVerifyOtp = tvVerifyOtp;
    }

    public static ActivityOtpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOtpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The library inflates the layout and creates the subclass it maps to this layout id; when
        // attachToRoot is true, root receives the inflated tree.
        return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_otp, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast narrows the library's ViewDataBinding result to this type; the library chooses the
     * binding class from the layout id passed here.
     */
    public static ActivityOtpBinding bind(View view) {
        return (ActivityOtpBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_otp);
    }
}
