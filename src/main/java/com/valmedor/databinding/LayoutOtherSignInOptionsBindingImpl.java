/*
 * Concrete data binding for the other sign-in options screen, which includes a toolbar layout as a
 * nested binding. One tree walk fills a 26-slot array: the toolbar's binding lands in slot 1 and
 * 24 id'd views in slots 2 to 25, and the constructor passes the toolbar and 15 of those views to
 * the parent. Binding work is shared with the toolbar: invalidateAll and executeBindings forward
 * to it, and hasPendingBindings reports pending if either this binding or the toolbar is dirty.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.valmedor.tarot.card.reading.numerology.R;

public class LayoutOtherSignInOptionsBindingImpl extends LayoutOtherSignInOptionsBinding  {

    /**
     * Describes included layouts: the view at slot 0 includes the toolbar layout, whose binding
     * goes into slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 26 matches the array size passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Slots 2 to 25 for the id'd views; slot 1 is taken by the include above, so these ids
        // must not map to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.ivSpLogo, 3);
        sViewsWithIds.put(R.id.txtValmeDor, 4);
        sViewsWithIds.put(R.id.txtTarotGuideTag, 5);
        sViewsWithIds.put(R.id.tv_learn_more, 6);
        sViewsWithIds.put(R.id.btnLoginWithPasskey, 7);
        sViewsWithIds.put(R.id.tvPasskeyLogin, 8);
        sViewsWithIds.put(R.id.rlLoginWithMobile, 9);
        sViewsWithIds.put(R.id.layoutMobileLogin, 10);
        sViewsWithIds.put(R.id.ll_country_picker, 11);
        sViewsWithIds.put(R.id.country_code, 12);
        sViewsWithIds.put(R.id.txtCountryNumber, 13);
        sViewsWithIds.put(R.id.etMobileNumber, 14);
        sViewsWithIds.put(R.id.img_clear_text, 15);
        sViewsWithIds.put(R.id.llRecaptcha, 16);
        sViewsWithIds.put(R.id.reCaptchaImage, 17);
        sViewsWithIds.put(R.id.captchaLogo, 18);
        sViewsWithIds.put(R.id.txtContinue, 19);
        sViewsWithIds.put(R.id.txtOr, 20);
        sViewsWithIds.put(R.id.layoutSocialLogin, 21);
        sViewsWithIds.put(R.id.iv_google_login, 22);
        sViewsWithIds.put(R.id.iv_email_login, 23);
        sViewsWithIds.put(R.id.iv_truecaller_login, 24);
        sViewsWithIds.put(R.id.tv_privacy_policy, 25);
    }

    /**
     * 0x4 is the only nonzero value this class assigns; any nonzero value means this binding
     * itself is dirty.
     */
    public long mDirtyFlags;
    public LayoutOtherSignInOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passing sIncludes makes mapBindings create the toolbar's binding while it walks the
        // tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private LayoutOtherSignInOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as llMain and slot 1 is cast to ToolbarBinding; these positions must
        // stay in step with the constructor's parameter order.
        this(bindingComponent, root, (LinearLayout) bindings[2], (CountryCodePicker) bindings[12], (AppCompatEditText) bindings[14], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[18], (LinearLayout) bindings[11], (RelativeLayout) bindings[9], (ToolbarBinding) bindings[1], (AppCompatImageView) bindings[17], (LinearLayout) bindings[21], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[13]);
        setRootTag(root);
        // invalidateAll here also invalidates the toolbar, so both get a first binding pass.
        invalidateAll();
    }

    public LayoutOtherSignInOptionsBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout llMain, CountryCodePicker countryCode, AppCompatEditText etMobileNumber, AppCompatImageView ivSpLogo, AppCompatImageView imgClearText, AppCompatImageView captchaLogo, LinearLayout llCountryPicker, RelativeLayout rlLoginWithMobile, ToolbarBinding toolbar, AppCompatImageView reCaptchaImage, LinearLayout layoutSocialLogin, AppCompatTextView tvLearnMore, AppCompatTextView txtContinue, AppCompatTextView txtOr, AppCompatTextView tvPrivacyPolicy, AppCompatTextView txtCountryNumber) {
        super(bindingComponent, root, llMain, countryCode, etMobileNumber, ivSpLogo, imgClearText, captchaLogo, llCountryPicker, rlLoginWithMobile, toolbar, reCaptchaImage, layoutSocialLogin, tvLearnMore, txtContinue, txtOr, tvPrivacyPolicy, txtCountryNumber);
    }

    // Clears the pending flags and runs the included toolbar's bindings.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // This layout binds no expressions of its own, so the toolbar's bindings are the only real
        // work done in a pass.
        executeBindingsOn(toolbar);
    }

    // Pending if this binding or the included toolbar needs a rebind.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only this binding's flag; the toolbar is checked after the lock is
            // released.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks this binding and the included toolbar dirty, then schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated before requestRebind, so the scheduled pass finds it dirty as
        // well.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
