/*
 * Binds the plan timeline screen's inflated layout by mapping the tagged and id-bearing views of a
 * 37-slot layout into an array. Five of those slots go to the base class, and two included layouts
 * become child bindings. The only data binding is a click listener on a container view: once an
 * activity has been supplied through setActivity or setVariable, a click starts
 * AstroUnlimitedActivity and then calls slideInFromRight on that activity. mDirtyFlags, guarded by
 * synchronizing on this binding, carries pending work from invalidateAll to executeBindings, which
 * also runs both child bindings. The constructor must build the listener before its closing
 * invalidateAll schedules the first pass.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.generated.callback.OnClickListener;
import com.valmedor.valmedor.astrology.astrotalk.activity.PlanTimelineActivity;

public class ActivityPlanTimelineValmeDorBindingImpl extends ActivityPlanTimelineValmeDorBinding implements com.valmedor.generated.callback.OnClickListener.Listener {

    /**
     * Describes the includes found inside slot 0: the toolbar and select_payment_lay layouts are
     * placed in slots 6 and 7 of the bindings array, as the binding types cast in the constructor
     * expect.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings place views that are located by id into fixed slots, so each index below
     * must agree with the casts in the private constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x8; executeBindings later resets it to 0.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final OnClickListener mCallback1;

    static {
        // 37 is the slot count and must equal the size passed to mapBindings in the public
        // constructor, or slots 33 to 36 would have no room.
        sIncludes = new IncludedLayouts(37);
        sIncludes.setIncludes(0, new String[] {"toolbar", "select_payment_lay"}, new int[] {6, 7}, new int[] {com.valmedor.tarot.card.reading.numerology.R.layout.toolbar, com.valmedor.tarot.card.reading.numerology.R.layout.select_payment_lay});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.progress_lay, 2);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.bottom_lay, 4);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.scrollView, 8);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_main, 9);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_timeline_desc, 10);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_name, 11);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_dob, 12);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_tob, 13);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.switchBtn, 14);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_pob, 15);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.et_email, 16);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_clear_txt, 17);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_offer_period, 18);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.no_offer_layout, 19);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_prediction_period, 20);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_change_prediction, 21);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rb_12_month, 22);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_12_month_price_txt, 23);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rb_6_month, 24);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_6_month_price_txt, 25);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rb_3_month, 26);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_3_month_price_txt, 27);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rb_1_month, 28);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_1_month_price_txt, 29);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_btn, 30);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.checkbox_discount_applied, 31);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.btn_get_report, 32);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_sample_report, 33);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.llBuyAstro, 34);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.llOr, 35);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.text_report_multilang, 36);
    }

    /**
     * mapBindings walks the inflated tree once and returns the 37-slot array, leaving null in any
     * slot whose view was not found.
     */
    public ActivityPlanTimelineValmeDorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private ActivityPlanTimelineValmeDorBindingImpl(View root, Object[] bindings) {
        // The superclass receives slots 1, 34, 9, 7 and 6 in that order; a view of another type in
        // any of them fails the cast with ClassCastException.
        super(null, root
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[9]
            , (com.valmedor.databinding.SelectPaymentLayBinding) bindings[7]
            , (com.valmedor.databinding.ToolbarBinding) bindings[6]
            );
        // Slot 4 is null when the inflated layout has no bottom_lay view, so bind is only called
        // when the view was found.
        Object bottomLayout = bindings[4];
        if (bottomLayout != null) {
            BottomTimeOfBirthLayBinding.bind((View) bottomLayout);
        }
        // The remaining bound views are only cast, which checks their types.
        TextView btnGetReport = (TextView) bindings[32];
        CheckBox checkboxDiscountApplied = (CheckBox) bindings[31];
        AppCompatEditText etEmail = (AppCompatEditText) bindings[16];
        EditText etName = (EditText) bindings[11];
        LinearLayout llBtn = (LinearLayout) bindings[30];
        LinearLayout llOr = (LinearLayout) bindings[35];
        LinearLayout llSampleReport = (LinearLayout) bindings[33];
        LinearLayout noOfferLayout = (LinearLayout) bindings[19];
        // Slot 2, the progress_lay view, is treated the same way as slot 4.
        Object progressLayout = bindings[2];
        if (progressLayout != null) {
            ProgressLayBinding.bind((View) progressLayout);
        }
        AppCompatRadioButton rb12Month = (AppCompatRadioButton) bindings[22];
        AppCompatRadioButton rb1Month = (AppCompatRadioButton) bindings[28];
        AppCompatRadioButton rb3Month = (AppCompatRadioButton) bindings[26];
        AppCompatRadioButton rb6Month = (AppCompatRadioButton) bindings[24];
        ScrollView scrollView = (ScrollView) bindings[8];
        SwitchCompat switchBtn = (SwitchCompat) bindings[14];
        TextView textReportMultilang = (TextView) bindings[36];
        TextView tv12MonthPriceTxt = (TextView) bindings[23];
        TextView tv1MonthPriceTxt = (TextView) bindings[29];
        TextView tv3MonthPriceTxt = (TextView) bindings[27];
        TextView tv6MonthPriceTxt = (TextView) bindings[25];
        TextView tvChangePrediction = (TextView) bindings[21];
        TextView tvClearTxt = (TextView) bindings[17];
        TextView tvDob = (TextView) bindings[12];
        TextView tvOfferPeriod = (TextView) bindings[18];
        TextView tvPob = (TextView) bindings[15];
        TextView tvPredictionPeriod = (TextView) bindings[20];
        TextView tvTimelineDesc = (TextView) bindings[10];
        TextView tvTob = (TextView) bindings[13];
        // Clears the binding tags on the bound container and on the root once mapping is done,
        // leaving the View tag free for other use.
        this.firstLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Slots 3 and 5 are optional in the same way as slots 2 and 4.
        Object netErrorLayout = bindings[3];
        if (netErrorLayout != null) {
            NetworkErrorBinding.bind((View) netErrorLayout);
        }
        Object paymentErrorLayout = bindings[5];
        if (paymentErrorLayout != null) {
            BottomLinePaymentFailBinding.bind((View) paymentErrorLayout);
        }
        // Registering each included binding as contained routes its rebind requests through this
        // binding; the null checks cover a layout that lacks that include.
        ViewDataBinding selectPayment = this.selectPaymentLayout;
        if (selectPayment != null) {
            setContainedBinding(selectPayment);
        }
        ViewDataBinding toolbarLayout = this.toolbar;
        if (toolbarLayout != null) {
            setContainedBinding(toolbarLayout);
        }
        // Stores this binding on the root view, where DataBindingUtil.getBinding looks it up.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Must run last: it sets bit 0x8 and schedules the first executeBindings, which reads
        // mCallback1.
        invalidateAll();
    }


    /**
     * Every click delivered by mCallback1 lands here; neither the callback id nor the clicked view
     * is consulted, so each click does the same thing.
     */
    @Override
    public final void _internalCallbackOnClick(int flag, View callbackArg) {
        // localize variables for thread safety
        PlanTimelineActivity planTimelineActivity = this.activity;
        boolean planTimelineActivityJavaLangObjectNull = false;

        // With no activity set the click does nothing; otherwise the Intent is built from
        // hostActivity, started on the activity, and then slideInFromRight runs.
        planTimelineActivityJavaLangObjectNull = (planTimelineActivity) != (null);
        if (planTimelineActivityJavaLangObjectNull) {
            planTimelineActivity.startActivity(new android.content.Intent(planTimelineActivity.hostActivity, com.valmedor.valmedor.adfree.AstroUnlimitedActivity.class));
            planTimelineActivity.slideInFromRight();
        }
    }

    /**
     * Takes and clears the dirty bits under the lock, then works from the local copy, so an
     * invalidateAll that arrives meanwhile is kept for the next pass. Example: after the
     * constructor the copy is 0x8, 0x8 & 0x8 is non-zero, and the listener is attached; a later
     * pass with nothing marked sees 0 and skips it.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.firstLayout.setOnClickListener(mCallback1);
        }
        // Child bindings run after this binding's own work, the toolbar first and then the payment
        // layout.
        executeBindingsOn(toolbar);
        executeBindingsOn(selectPaymentLayout);
    }

    /**
     * True if any bit of this binding is set, otherwise true if either included binding has
     * pending work; the children are asked outside the lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (selectPaymentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks this binding and both includes dirty, then schedules a pass instead of binding
     * immediately.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 requests a full rebind, including the click listener
            mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        selectPaymentLayout.invalidateAll();
        requestRebind();
    }

    /**
     * No dirty bit is set because the listener reads this.activity at click time, so a new value
     * takes effect without reattaching it; notifyPropertyChanged tells observers of the activity
     * property.
     */
    @Override
    public void setActivity(com.valmedor.valmedor.astrology.astrotalk.activity.PlanTimelineActivity activity) {
        this.activity = activity;
        notifyPropertyChanged(com.valmedor.BR.activity);
        requestRebind();
    }

    /**
     * Accepts only the activity id. The cast throws ClassCastException for another type, null is
     * accepted and makes clicks do nothing, and any other id returns false. Unlike setActivity,
     * this sends no property-change notice.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.valmedor.BR.activity == variableId) {
            this.activity = (com.valmedor.valmedor.astrology.astrotalk.activity.PlanTimelineActivity) variable;
            requestRebind();
            return true;
        }
        return false;
    }

    /**
     * No observable fields are registered, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
