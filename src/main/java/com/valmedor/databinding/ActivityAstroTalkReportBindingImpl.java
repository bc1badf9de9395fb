/*
 * Builds the report screen's bindings from the inflated view tree: the tables assign each tagged
 * view and the two included layouts (toolbar and payment selection) a slot in a 26-entry array.
 * The constructor casts those slots into fields and binds the optional plain layouts where
 * present. It registers the nested bindings and creates one click listener. executeBindings
 * attaches that listener to the clickable layout when dirty bit 8 is set, and the callback reads
 * the activity variable supplied through setVariable to open the unlimited-plan screen.
 */
package com.valmedor.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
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
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.adfree.AstroUnlimitedActivity;
import com.valmedor.valmedor.astrology.astrotalk.activity.AstroTalkReportActivity;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.AppPref;

public class ActivityAstroTalkReportBindingImpl extends ActivityAstroTalkReportBinding implements OnClickListener.Listener {
    /**
     * The includes belong to the root (index 0): the toolbar binding goes to slot 6 and the
     * payment-selection binding to slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * View id to slot index for the 26-entry array; the constructor reads slots from this table by
     * the same numbers.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(26);
        INCLUDES.setIncludes(0, new String[]{"toolbar", "select_payment_lay"}, new int[]{6, 7}, new int[]{R.layout.toolbar, R.layout.select_payment_lay});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.progress_lay, 2);
        VIEW_ID_MAP.put(R.id.bottom_lay, 4);
        VIEW_ID_MAP.put(R.id.scroll_astrology_talk_report, 8);
        VIEW_ID_MAP.put(R.id.ll_main, 9);
        VIEW_ID_MAP.put(R.id.ivTopBCRIcon, 10);
        VIEW_ID_MAP.put(R.id.txtDetailsMsgReport, 11);
        VIEW_ID_MAP.put(R.id.et_name, 12);
        VIEW_ID_MAP.put(R.id.tv_dob, 13);
        VIEW_ID_MAP.put(R.id.tv_tob, 14);
        VIEW_ID_MAP.put(R.id.switchBtn, 15);
        VIEW_ID_MAP.put(R.id.tv_pob, 16);
        VIEW_ID_MAP.put(R.id.et_email, 17);
        VIEW_ID_MAP.put(R.id.tv_clear_txt, 18);
        VIEW_ID_MAP.put(R.id.ll_btn, 19);
        VIEW_ID_MAP.put(R.id.checkbox_discount_applied, 20);
        VIEW_ID_MAP.put(R.id.btn_get_report, 21);
        VIEW_ID_MAP.put(R.id.llBuyAstro, 22);
        VIEW_ID_MAP.put(R.id.llOr, 23);
        VIEW_ID_MAP.put(R.id.text_report_multilang, 24);
        VIEW_ID_MAP.put(R.id.ll_sample_report, 25);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 8, the bit
     * executeBindings checks before attaching the click listener.
     */
    public long dirtyFlags = -1L;
    /**
     * Callback id 1; clicks are routed to _internalCallbackOnClick through the Listener interface
     * this class implements.
     */
    public final OnClickListener clickListener;
    public ActivityAstroTalkReportBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * Slots 1, 22, 9, 7 and 6 become the parent's clickable layout, buy layout, main layout,
     * payment binding and toolbar. The included plain layouts in slots 4, 2, 3 and 5 are bound
     * only when their slot is non-null.
     */
    private ActivityAstroTalkReportBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, (LinearLayout) objects[1], (LinearLayout) objects[22],(LinearLayout) objects[9], (SelectPaymentLayBinding) objects[7], (ToolbarBinding) objects[6]);
        Object bottomLay = objects[4];
        if (bottomLay != null) {
            BottomTimeOfBirthLayBinding.bind((View) bottomLay);
        }
        // The remaining views are only checked for their expected types.
        TextView reportButton = (TextView) objects[21];
        CheckBox discountCheckBox = (CheckBox) objects[20];
        AppCompatEditText emailInput = (AppCompatEditText) objects[17];
        EditText nameInput = (EditText) objects[12];
        AppCompatImageView topIcon = (AppCompatImageView) objects[10];
        LinearLayout buttonLayout = (LinearLayout) objects[19];
        LinearLayout orLayout = (LinearLayout) objects[23];
        LinearLayout sampleReportLayout = (LinearLayout) objects[25];
        Object progressLay = objects[2];
        if (progressLay != null) {
            ProgressLayBinding.bind((View) progressLay);
        }
        ScrollView scrollView = (ScrollView) objects[8];
        SwitchCompat timeSwitch = (SwitchCompat) objects[15];
        TextView multiLanguageText = (TextView) objects[24];
        TextView clearText = (TextView) objects[18];
        TextView dobText = (TextView) objects[13];
        TextView pobText = (TextView) objects[16];
        TextView tobText = (TextView) objects[14];
        TextView detailsMessage = (TextView) objects[11];
        // Clears the tags on the clickable layout and the root that were used to locate these
        // views during mapping.
        this.clickableLayout.setTag(null);
        ((RelativeLayout) objects[0]).setTag(null);
        Object networkError = objects[3];
        if (networkError != null) {
            NetworkErrorBinding.bind((View) networkError);
        }
        Object paymentFail = objects[5];
        if (paymentFail != null) {
            BottomLinePaymentFailBinding.bind((View) paymentFail);
        }
        if (this.selectPayment != null) {
            // Registering the nested bindings makes them part of this binding's lifecycle,
            // alongside the explicit invalidate and execute calls below.
            setContainedBinding(this.selectPayment);
        }
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        setRootTag(view);
        // Created before invalidateAll, so that executeBindings finds a listener and does not
        // attach null.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }
    /**
     * True while this binding's flag is non-zero or while either nested binding has unexecuted
     * work; only the own flag is read under the lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        if(this.toolbar.hasPendingBindings()) {
            return true;
        }
        if(this.selectPayment.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 8 is the only bit executeBindings tests; the nested bindings are invalidated too
            // so they rebind in the same pass.
            this.dirtyFlags = 8;
        }
        this.toolbar.invalidateAll();
        this.selectPayment.invalidateAll();
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        // Takes a snapshot of the flags and resets them under the lock, so the work below uses one
        // consistent value; for example after invalidateAll j is 8 and 8 & 8 is non-zero, so the
        // listener is attached.
        long j;
        synchronized(this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if((j & 8L) != 0) {
            this.clickableLayout.setOnClickListener(this.clickListener);
        }
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.selectPayment);
    }
    /**
     * Only one listener exists, so the callback id is not checked. A click before setVariable
     * supplies the activity is ignored. Whichever value the "is_logged_in" preference holds, the
     * click starts AstroUnlimitedActivity from the activity's context and plays the slide-in
     * transition.
     */
    @Override
    public final void _internalCallbackOnClick(int i, View callbackArg) {
        AstroTalkReportActivity astroTalkReportActivity = this.activity;
        if(astroTalkReportActivity != null) {
            SharedPrefUtil instance = SharedPrefUtil.getInstance(astroTalkReportActivity.context);
            AstroTalkReportActivity astroTalkReportActivity2 = astroTalkReportActivity.context;
            instance.getClass();
            if(AppPref.getBooleanPref(astroTalkReportActivity2, "is_logged_in")) {
                astroTalkReportActivity.startActivity(new Intent(astroTalkReportActivity.context, AstroUnlimitedActivity.class));
                astroTalkReportActivity.slideInFromRight();
            } else {
                astroTalkReportActivity.startActivity(new Intent(astroTalkReportActivity.context, AstroUnlimitedActivity.class));
                astroTalkReportActivity.slideInFromRight();
            }
        }
    }

    /**
     * Accepts only BR.activity and then requests a rebind; no dirty bit is set, so that pass does
     * not re-attach the listener.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.valmedor.BR.activity == variableId) {
            this.activity = (com.valmedor.valmedor.astrology.astrotalk.activity.AstroTalkReportActivity) variable;
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
