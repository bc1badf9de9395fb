/*
 * Connects the love compatibility report layout to its views and turns one tap into navigation.
 * Static tables give each view and included layout a slot in a 33-entry array. The constructor
 * reads views from that array, passes the typed ones to the parent class and schedules a first
 * bind. When the framework later runs executeBindings, it attaches clickCallback to firstLayout. A
 * tap then reaches _internalCallbackOnClick, which uses the bound activity variable to open
 * AstroUnlimitedActivity. Dirty state in mDirtyFlags is guarded by locking on this, and the
 * toolbar and payment-selection child bindings are refreshed at the same time as this binding.
 */
package com.valmedor.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.generated.callback.OnClickListener;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.adfree.AstroUnlimitedActivity;
import com.valmedor.valmedor.astrology.astrotalk.activity.LoveCompatibilityReportActivity;

public class ActivityLoveCompatibilityReportValmeDorBindingImpl extends
        ActivityLoveCompatibilityReportValmeDorBinding implements OnClickListener.Listener {

    /**
     * Shared by every instance of this binding. It states that the root view (slot 0) holds the
     * "toolbar" and "select_payment_lay" includes, and that their bindings land in slots 5 and 6.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // The size 33 must equal the count passed to mapBindings in the constructor, or slots up
        // to 32 would fall outside the array.
        includedLayouts = new ViewDataBinding.IncludedLayouts(33);
        includedLayouts.setIncludes(0,
                new String[]{"toolbar", "select_payment_lay"},
                new int[]{5, 6},
                new int[]{R.layout.toolbar, R.layout.select_payment_lay});
        // Maps each view id to its slot index. The constructor casts each slot to a fixed widget
        // type, so changing a view's type in the layout also means changing the matching cast.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.progress_lay, 2);
        viewIdMap.put(R.id.scroll_love_compatibility, 7);
        viewIdMap.put(R.id.ll_main, 8);
        viewIdMap.put(R.id.ivTopBCRIcon, 9);
        viewIdMap.put(R.id.tv_desc, 10);
        viewIdMap.put(R.id.iv_boy, 11);
        viewIdMap.put(R.id.iv_boy_clear_text, 12);
        viewIdMap.put(R.id.et_boy_name, 13);
        viewIdMap.put(R.id.tv_boy_dob, 14);
        viewIdMap.put(R.id.tv_boy_tob, 15);
        viewIdMap.put(R.id.switchBtn_boy, 16);
        viewIdMap.put(R.id.tv_boy_pob, 17);
        viewIdMap.put(R.id.iv_girl, 18);
        viewIdMap.put(R.id.iv_girl_clear_text, 19);
        viewIdMap.put(R.id.et_girl_name, 20);
        viewIdMap.put(R.id.tv_girl_dob, 21);
        viewIdMap.put(R.id.tv_girl_tob, 22);
        viewIdMap.put(R.id.switchBtn_girl, 23);
        viewIdMap.put(R.id.tv_girl_pob, 24);
        viewIdMap.put(R.id.et_email, 25);
        viewIdMap.put(R.id.ll_btn, 26);
        viewIdMap.put(R.id.checkbox_discount_applied, 27);
        viewIdMap.put(R.id.btn_get_report, 28);
        viewIdMap.put(R.id.llBuyAstro, 29);
        viewIdMap.put(R.id.llOr, 30);
        viewIdMap.put(R.id.text_report_multilang, 31);
        viewIdMap.put(R.id.ll_sample_report, 32);
    }

    /**
     * Bit set of pending work. The constructor's invalidateAll replaces the initial -1 with 0x8
     * before the first bind runs.
     */
    public long mDirtyFlags = -1;
    /**
     * Created once with callback id 1 and attached in executeBindings. It looks up activity only
     * when a tap happens.
     */
    public final OnClickListener clickCallback;

    public ActivityLoveCompatibilityReportValmeDorBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree and fills a 33-slot array, indexed through
        // includedLayouts and viewIdMap.
        this(view, ViewDataBinding.mapBindings(bindingComponent, view, 33, includedLayouts, viewIdMap));
    }

    private ActivityLoveCompatibilityReportValmeDorBindingImpl(View view, Object[] bindings) {
        // The parent receives slots 1, 29 and 8 as LinearLayouts and slots 6 and 5 as the include
        // bindings. A wrong layout type fails here with ClassCastException.
        super(null, view, (LinearLayout) bindings[1], (LinearLayout) bindings[29], (LinearLayout) bindings[8],
                (SelectPaymentLayBinding) bindings[6], (ToolbarBinding) bindings[5]);
        TextView textView28 = (TextView) bindings[28];
        CheckBox checkBox27 = (CheckBox) bindings[27];
        AppCompatEditText appCompatEditText13 = (AppCompatEditText) bindings[13];
        AppCompatEditText appCompatEditText25 = (AppCompatEditText) bindings[25];
        AppCompatEditText appCompatEditText20 = (AppCompatEditText) bindings[20];
        AppCompatImageView appCompatImageView11 = (AppCompatImageView) bindings[11];
        ImageView imageView12 = (ImageView) bindings[12];
        AppCompatImageView appCompatImageView18 = (AppCompatImageView) bindings[18];
        ImageView imageView19 = (ImageView) bindings[19];
        AppCompatImageView appCompatImageView9 = (AppCompatImageView) bindings[9];
        LinearLayout linearLayout26 = (LinearLayout) bindings[26];
        LinearLayout linearLayout30 = (LinearLayout) bindings[30];
        LinearLayout linearLayout32 = (LinearLayout) bindings[32];
        // Slot 2 is checked for null before binding because the array slot can be empty.
        Object progressLay = bindings[2];
        if (progressLay != null) {
            ProgressLayBinding.bind((View) progressLay);
        }
        ScrollView scrollView7 = (ScrollView) bindings[7];
        SwitchCompat switchCompat16 = (SwitchCompat) bindings[16];
        SwitchCompat switchCompat23 = (SwitchCompat) bindings[23];
        TextView textView31 = (TextView) bindings[31];
        TextView textView14 = (TextView) bindings[14];
        TextView textView17 = (TextView) bindings[17];
        TextView textView15 = (TextView) bindings[15];
        TextView textView10 = (TextView) bindings[10];
        TextView textView21 = (TextView) bindings[21];
        TextView textView24 = (TextView) bindings[24];
        TextView textView22 = (TextView) bindings[22];

        // Clears the tag that was left on the view while its bindings were mapped.
        this.firstLayout.setTag(null);
        RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
        relativeLayout0.setTag(null);
        Object networkError = bindings[3];
        if (networkError != null) {
            NetworkErrorBinding.bind((View) networkError);
        }
        Object bottomLinePaymentFail = bindings[4];
        if (bottomLinePaymentFail != null) {
            BottomLinePaymentFailBinding.bind((View) bottomLinePaymentFail);
        }

        // Registers both include bindings as children, so settings applied to this binding also
        // reach them.
        setContainedBinding(selectPaymentBinding);
        setContainedBinding(toolbarBinding);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);

        this.clickCallback = new OnClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int position, View callbackArg) {
        // Reads the field once, so the null check and the use see the same object even if
        // setVariable runs in between.
        LoveCompatibilityReportActivity loveCompatibilityReportActivity = activity;
        // Opens the unlimited astrology reports screen
        if (loveCompatibilityReportActivity != null) {
            Intent astroUnlimitedReports =
                    new Intent(loveCompatibilityReportActivity.thisActivity,
                            AstroUnlimitedActivity.class);
            loveCompatibilityReportActivity.startActivity(astroUnlimitedReports);
            loveCompatibilityReportActivity.slideInFromRight();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A change made after this point sets new
        // bits and causes another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x8, and setVariable sets no bit. Assigning a new activity
        // therefore does not re-attach the listener, which it doesn't need to, because the
        // callback reads activity at tap time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.firstLayout.setOnClickListener(clickCallback);
        }

        // Child bindings run after this layout's own work, in the same pass.
        toolbarBinding.executePendingBindings();
        selectPaymentBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (selectPaymentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns the value instead of OR-ing it in, because 0x8 is the only bit this class
            // uses.
            mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        selectPaymentBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BR.activity and returns true to show the id was handled. Any other id
        // returns false and leaves the state unchanged.
        if (com.valmedor.BR.activity == variableId) {
            this.activity = (com.valmedor.valmedor.astrology.astrotalk.activity.LoveCompatibilityReportActivity) variable;
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever asks for a rebind.
        return false;
    }
}
