/*
 * Connects the new tutorial screen's inflated layout to typed view references through Android data
 * binding. The static table gives each tagged view id a slot number. The public constructor hands
 * that table to mapBindings, which fills a 41-slot array, and the private constructor casts chosen
 * slots and passes them to the superclass. The layout has no variables or observed fields, so
 * binding work reduces to a dirtyFlags value guarded by this object's lock: invalidateAll raises
 * it, hasPendingBindings tests it and executeBindings clears it.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivityNewTutorialBindingImpl extends ActivityNewTutorialBinding  {

    /**
     * Maps a view id to its slot in the array built by mapBindings; slot 0 is the root, so slots
     * here run from 1 to 40, and the size passed to mapBindings must stay one larger than the
     * highest slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlTop, 1);
        sViewsWithIds.put(R.id.imageSplash, 2);
        sViewsWithIds.put(R.id.rlBackOrSkip, 3);
        sViewsWithIds.put(R.id.imgBack, 4);
        sViewsWithIds.put(R.id.txtSkip, 5);
        sViewsWithIds.put(R.id.rlTarotLifDetails, 6);
        sViewsWithIds.put(R.id.ivSpLogo, 7);
        sViewsWithIds.put(R.id.txtAppName, 8);
        sViewsWithIds.put(R.id.txtTagLine, 9);
        sViewsWithIds.put(R.id.txtChatofferTag, 10);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.scrollView, 11);
        sViewsWithIds.put(R.id.rltvTagLine, 12);
        sViewsWithIds.put(R.id.txtMsg, 13);
        sViewsWithIds.put(R.id.rlLoginWithMobile, 14);
        sViewsWithIds.put(R.id.layoutMobileLogin, 15);
        sViewsWithIds.put(R.id.ll_country_picker, 16);
        sViewsWithIds.put(R.id.country_code, 17);
        sViewsWithIds.put(R.id.txtCountryNumber, 18);
        sViewsWithIds.put(R.id.etMobileNumberOrEmail, 19);
        sViewsWithIds.put(R.id.Imgclose, 20);
        sViewsWithIds.put(R.id.llRecaptcha, 21);
        sViewsWithIds.put(R.id.reCaptchaImage, 22);
        sViewsWithIds.put(R.id.captchaLogo, 23);
        sViewsWithIds.put(R.id.txtContinue, 24);
        sViewsWithIds.put(R.id.layoutSocialLoginView, 25);
        sViewsWithIds.put(R.id.txtOr, 26);
        sViewsWithIds.put(R.id.layoutSocialLogin, 27);
        sViewsWithIds.put(R.id.llTrueCallerNOtherLogin, 28);
        sViewsWithIds.put(R.id.llTrueCaller, 29);
        sViewsWithIds.put(R.id.layout_true_caller_login_space, 30);
        sViewsWithIds.put(R.id.llOtherSignIn, 31);
        sViewsWithIds.put(R.id.llGLCLick, 32);
        sViewsWithIds.put(R.id.txtLogin, 33);
        sViewsWithIds.put(R.id.rlLoginWithOutMobile, 34);
        sViewsWithIds.put(R.id.llGLCLickWithOutMobile, 35);
        sViewsWithIds.put(R.id.llFbCLickWithOutMobile, 36);
        sViewsWithIds.put(R.id.txtLoginWithOutMobile, 37);
        sViewsWithIds.put(R.id.lytPrivacyPolicy, 38);
        sViewsWithIds.put(R.id.viewBottom, 39);
        sViewsWithIds.put(R.id.tvTermPolicyLine, 40);
    }

    /**
     * The -1 is replaced through invalidateAll before the constructor returns; every access to
     * this field in this class holds the lock on this object.
     */
    public long dirtyFlags = -1;

    public ActivityNewTutorialBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 41 is the slot count: the root plus the 40 entries of sViewsWithIds; null means the
        // layout declares no included layouts.
        this(view, ViewDataBinding.mapBindings(bindingComponent, view, 41, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout by index.
    private ActivityNewTutorialBindingImpl(View view, Object[] bindings) {
        // Each cast must match the widget type at that slot or a ClassCastException is thrown; to
        // expose another view, cast its slot from sViewsWithIds and pass it in the position the
        // superclass constructor expects.
        super(null, view, (com.hbb20.CountryCodePicker) bindings[17]
                , (android.widget.EditText) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[28]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[34]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[39]
                );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Runs after the root's layout tag has been cleared; records this binding on the root view
        // so the data binding library can find it from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks pending work, since hasPendingBindings only compares it with
            // 0.
            dirtyFlags = 0x2L;
        }
        // Called outside the lock; asks the library to schedule executeBindings rather than
        // running it now.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The layout has no binding expressions, so a pass only clears the flag.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this layout has no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
