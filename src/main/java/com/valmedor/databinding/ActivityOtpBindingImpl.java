/*
 * Binds the one-time-password screen's layout, whose root contains an included toolbar layout, to
 * typed views through Android data binding. The public constructor maps the layout into a 19-slot
 * array, the private one casts the slots, and the third constructor hands the views to the
 * superclass. The toolbar has its own binding: invalidateAll, hasPendingBindings and
 * executeBindings each forward to it after handling this binding's own dirtyFlags, so the toolbar
 * is refreshed together with the screen.
 */
package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

import in.aabhasjindal.otptextview.OtpTextView;

public class ActivityOtpBindingImpl extends ActivityOtpBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // Declares that the view in slot 0, the root, includes the toolbar layout, whose binding
        // is stored in slot 1; slots 2 to 18 below are plain views.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_contact_number, 2);
        sViewsWithIds.put(R.id.ivotpAnim, 3);
        sViewsWithIds.put(R.id.tv_errormsg, 4);
        sViewsWithIds.put(R.id.otp_view, 5);
        sViewsWithIds.put(R.id.ll_otpview, 6);
        sViewsWithIds.put(R.id.et_otp_1, 7);
        sViewsWithIds.put(R.id.et_otp_2, 8);
        sViewsWithIds.put(R.id.et_otp_3, 9);
        sViewsWithIds.put(R.id.et_otp_4, 10);
        sViewsWithIds.put(R.id.et_otp_5, 11);
        sViewsWithIds.put(R.id.et_otp_6, 12);
        sViewsWithIds.put(R.id.tv_verify_otp, 13);
        sViewsWithIds.put(R.id.tv_resend_otp, 14);
        sViewsWithIds.put(R.id.pb_resend_otp, 15);
        sViewsWithIds.put(R.id.tv_timer, 16);
        sViewsWithIds.put(R.id.ll_true_caller, 17);
        sViewsWithIds.put(R.id.btn_login_truecaller, 18);
    }
    public long dirtyFlags;

    public ActivityOtpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root, the toolbar binding and the 17 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, so each cast pairs a slot from sViewsWithIds
        // with the parameter for the same view; for example, slot 18 (btn_login_truecaller) goes
        // first, as btnLoginTruecaller.
        this(bindingComponent, root, (LinearLayout) bindings[18], (AppCompatEditText) bindings[7], (AppCompatEditText) bindings[8], (AppCompatEditText) bindings[9], (AppCompatEditText) bindings[10], (AppCompatEditText) bindings[11], (AppCompatEditText) bindings[12], (RelativeLayout) bindings[6], (LinearLayout) bindings[17], (OtpTextView) bindings[5], (ToolbarBinding) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[13]);
        setRootTag(root);
        invalidateAll();
    }

    public ActivityOtpBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout btnLoginTruecaller,
            AppCompatEditText etOtp1, AppCompatEditText etOtp2, AppCompatEditText etOtp3, AppCompatEditText etOtp4,
            AppCompatEditText etOtp5, AppCompatEditText etOtp6, RelativeLayout llOtpview, LinearLayout llTrueCaller,
            OtpTextView otpView, ToolbarBinding toolbar, AppCompatTextView tvContactNumber, AppCompatTextView tvErrormsg,
            AppCompatTextView tvResendOtp, AppCompatTextView tvTimer, AppCompatTextView tvVerifyOtp) {
        super(bindingComponent, root, btnLoginTruecaller, etOtp1, etOtp2, etOtp3, etOtp4, etOtp5, etOtp6, llOtpview,
                llTrueCaller, otpView, toolbar, tvContactNumber, tvErrormsg, tvResendOtp, tvTimer, tvVerifyOtp);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // The child binding is invalidated too, so its own pass runs; toolbar is dereferenced here
        // and must be non-null.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar pass counts as pending for the whole screen.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
        // Runs the toolbar's pending bindings within this pass, after this binding's flag is
        // cleared.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
