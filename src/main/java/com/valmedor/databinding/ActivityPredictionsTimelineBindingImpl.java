/*
 * Binds the predictions timeline layout by mapping 26 slots of tagged and id-bearing views,
 * passing five to the base class, and registering the toolbar and payment includes as children. A
 * click on the before-report container, handled through mCallback1, starts AstroUnlimitedActivity
 * from the stored activity's contextActivity and then calls slideInFromRight, doing nothing while
 * no activity is set. invalidateAll sets bit 0x8 and executeBindings consumes it under a lock to
 * attach that listener, then runs the child bindings. The constructor creates the listener before
 * its final invalidateAll schedules the first pass.
 */
package com.valmedor.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.valmedor.valmedor.astrology.astrotalk.activity.PredictionsTimelineActivity;

public class ActivityPredictionsTimelineBindingImpl extends ActivityPredictionsTimelineBinding implements com.valmedor.generated.callback.OnClickListener.Listener {

    /**
     * Places the toolbar and select_payment_lay includes, found inside slot 0, in slots 6 and 7.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns id-located views to fixed slots; every index here must match a cast in the private
     * constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1L marks everything pending until invalidateAll narrows it to 0x8; executeBindings then
     * resets it to 0.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final OnClickListener mCallback1;

    static {
        // 26 must equal the size given to mapBindings below.
        sIncludes = new IncludedLayouts(26);
        sIncludes.setIncludes(0, new String[] {"toolbar", "select_payment_lay"}, new int[] {6, 7}, new int[] {com.valmedor.tarot.card.reading.numerology.R.layout.toolbar, com.valmedor.tarot.card.reading.numerology.R.layout.select_payment_lay});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.progress_lay, 2);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.bottom_lay, 4);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.scroll_astrology_talk_report, 8);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_main, 9);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ivTopBCRIcon, 10);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_timeline_desc, 11);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_name, 12);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_dob, 13);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_tob, 14);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.switchBtn, 15);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_pob, 16);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_email, 17);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_clear_txt, 18);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_btn, 19);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.checkbox_discount_applied, 20);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.btn_get_report, 21);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.llBuyAstro, 22);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.llOr, 23);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.text_report_multilang, 24);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_sample_report, 25);
    }

    /**
     * mapBindings fills the 26-slot array in one walk of the tree, leaving null for views it did
     * not find.
     */
    public ActivityPredictionsTimelineBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ActivityPredictionsTimelineBindingImpl(View root, Object[] bindings) {
        // The superclass takes slots 1, 22, 9, 7 and 6 in that order; slot 1 becomes
        // beforeReportLayout, and a wrong view type fails the cast.
        super(null, root
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (com.valmedor.databinding.SelectPaymentLayBinding) bindings[7]
            , (com.valmedor.databinding.ToolbarBinding) bindings[6]
            );
        // Slot 4 is null without a bottom_lay view, so bind only runs when the view exists.
        Object bottomLayout = bindings[4];
        if (bottomLayout != null) {
            BottomTimeOfBirthLayBinding.bind((View) bottomLayout);
        }
        // The remaining bound views are only cast, which checks their types.
        TextView btnGetReport = (TextView) bindings[21];
        CheckBox checkboxDiscountApplied = (CheckBox) bindings[20];
        AppCompatEditText etEmail = (AppCompatEditText) bindings[17];
        EditText etName = (EditText) bindings[12];
        AppCompatImageView ivTopBCRIcon = (AppCompatImageView) bindings[10];
        LinearLayout llBtn = (LinearLayout) bindings[19];
        LinearLayout llOr = (LinearLayout) bindings[23];
        LinearLayout llSampleReport = (LinearLayout) bindings[25];
        // Slot 2, the progress_lay view, follows the same optional pattern.
        Object progressLayout = bindings[2];
        if (progressLayout != null) {
            ProgressLayBinding.bind((View) progressLayout);
        }
        ScrollView scrollAstrologyTalkReport = (ScrollView) bindings[8];
        SwitchCompat switchBtn = (SwitchCompat) bindings[15];
        TextView textReportMultilang = (TextView) bindings[24];
        TextView tvClearTxt = (TextView) bindings[18];
        TextView tvDob = (TextView) bindings[13];
        TextView tvPob = (TextView) bindings[16];
        TextView tvTimelineDesc = (TextView) bindings[11];
        TextView tvTob = (TextView) bindings[14];
        // Clears the binding tags on the clickable container and on the root once mapping is done.
        this.beforeReportLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Slots 3 and 5 are optional like slots 2 and 4.
        Object netErrorLayout = bindings[3];
        if (netErrorLayout != null) {
            NetworkErrorBinding.bind((View) netErrorLayout);
        }
        Object paymentErrorLayout = bindings[5];
        if (paymentErrorLayout != null) {
            BottomLinePaymentFailBinding.bind((View) paymentErrorLayout);
        }
        // Contained includes route their rebind requests through this binding; the null checks
        // allow a layout that lacks the include.
        ViewDataBinding selectPayment = this.selectPaymentLayout;
        if (selectPayment != null) {
            setContainedBinding(selectPayment);
        }
        ViewDataBinding toolbarLayout = this.toolbarBinding;
        if (toolbarLayout != null) {
            setContainedBinding(toolbarLayout);
        }
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs last because the pass it schedules attaches mCallback1, which must already exist.
        invalidateAll();
    }


    /**
     * The callback id and clicked view are ignored, so every click through mCallback1 takes the
     * same path.
     */
    @Override
    public final void _internalCallbackOnClick(int flag, View callbackArg) {
        // localize variables for thread safety
        PredictionsTimelineActivity predictionsTimelineActivity = this.activity;
        boolean predictionsTimelineActivityJavaLangObjectNull = false;

        // A null activity skips the navigation entirely; otherwise the Intent is built from
        // contextActivity and started on the activity.
        predictionsTimelineActivityJavaLangObjectNull = (predictionsTimelineActivity) != (null);
        if (predictionsTimelineActivityJavaLangObjectNull) {
            predictionsTimelineActivity.startActivity(new android.content.Intent(predictionsTimelineActivity.contextActivity, com.valmedor.valmedor.adfree.AstroUnlimitedActivity.class));
            predictionsTimelineActivity.slideInFromRight();
        }
    }

    /**
     * Copies and clears the flags inside the lock and then works from the copy. Example: the first
     * pass sees 0x8, 0x8 & 0x8 is non-zero, and the listener is set; a pass with no bits marked
     * leaves the listener alone.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.beforeReportLayout.setOnClickListener(mCallback1);
        }
        // The included bindings run after this binding's own work.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(selectPaymentLayout);
    }

    /**
     * Reports this binding's own bits first, then asks the toolbar and payment children outside
     * the lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (selectPaymentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidates both includes as well, so one call schedules a full pass for the whole tree.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 requests a full rebind, including the click listener
            mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        selectPaymentLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Only the activity id is accepted; the cast throws ClassCastException for another type, null
     * makes clicks do nothing, and no dirty bit is needed because the listener reads the field at
     * click time. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.valmedor.BR.activity == variableId) {
            this.activity = (com.valmedor.valmedor.astrology.astrotalk.activity.PredictionsTimelineActivity) variable;
            requestRebind();
            return true;
        }
        return false;
    }

    /**
     * No observable fields are tracked, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
