/*
 * Binds the ValmeDor life-report screen through a 26-slot array. The array holds the root, the
 * toolbar and payment-selection includes, plain included views for progress, network error, bottom
 * time-of-birth and payment failure, and the form views. The first LinearLayout gets a click
 * listener that OnClickListener routes back into _internalCallbackOnClick, which uses the activity
 * passed to setVariable. executeBindings attaches that listener only when bit 8 of dirtyFlags is
 * set, then runs both contained bindings. invalidateAll sets bit 8 and invalidates both contained
 * bindings before scheduling a rebind.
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
import com.valmedor.valmedor.astrology.astrotalk.activity.LifeReportActivity;

public class ActivityLifeReportValmeDorBindingImpl extends ActivityLifeReportValmeDorBinding implements OnClickListener.Listener {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1;

    /**
     * Created once in the constructor with source id 1, and reused whenever the listener is
     * attached.
     */
    public final OnClickListener clickCallback;

    static {
        // Slots 6 and 7 are the toolbar and select_payment_lay includes under slot 0; slots 2 to 5
        // hold views the constructor binds separately, and 8 to 25 hold the form views.
        includedLayouts = new IncludedLayouts(26);
        includedLayouts.setIncludes(0, new String[]{"toolbar", "select_payment_lay"},
                new int[]{6, 7},
                new int[]{R.layout.toolbar, R.layout.select_payment_lay});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.progress_lay, 2);
        viewIds.put(R.id.bottom_lay, 4);
        viewIds.put(R.id.scroll_life_report, 8);
        viewIds.put(R.id.ll_main, 9);
        viewIds.put(R.id.ivTopBCRIcon, 10);
        viewIds.put(R.id.txtDetailsMsgReport, 11);
        viewIds.put(R.id.et_name, 12);
        viewIds.put(R.id.tv_dob, 13);
        viewIds.put(R.id.tv_tob, 14);
        viewIds.put(R.id.switchBtn, 15);
        viewIds.put(R.id.tv_pob, 16);
        viewIds.put(R.id.et_email, 17);
        viewIds.put(R.id.tv_clear_txt, 18);
        viewIds.put(R.id.ll_btn, 19);
        viewIds.put(R.id.checkbox_discount_applied, 20);
        viewIds.put(R.id.btn_get_report, 21);
        viewIds.put(R.id.llBuyAstro, 22);
        viewIds.put(R.id.llOr, 23);
        viewIds.put(R.id.text_report_multilang, 24);
        viewIds.put(R.id.ll_sample_report, 25);
    }

    public ActivityLifeReportValmeDorBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(view, ViewDataBinding.mapBindings(bindingComponent, view, 26, includedLayouts, viewIds));
    }

    private ActivityLifeReportValmeDorBindingImpl(View view, Object[] bindings) {
        // Argument order matters: slot 1 becomes firstLayout, slot 22 (llBuyAstro) becomes
        // secondLayout and slot 9 (ll_main) becomes thirdLayout.
        super(null, view, (LinearLayout) bindings[1], (LinearLayout) bindings[22], (LinearLayout) bindings[9], (SelectPaymentLayBinding) bindings[7], (ToolbarBinding) bindings[6]);

        // The slot is null when the layout has no such view, and binding is then skipped.
        Object bottomLay = bindings[4];
        if (bottomLay != null) {
            // Bound with its own binding class; the returned binding is not kept.
            BottomTimeOfBirthLayBinding.bind((View) bottomLay);
        }

        // type checks of the layout's views
        TextView getReportButton = (TextView) bindings[21];
        CheckBox discountCheckBox = (CheckBox) bindings[20];
        AppCompatEditText emailText = (AppCompatEditText) bindings[17];
        EditText nameText = (EditText) bindings[12];
        AppCompatImageView topIcon = (AppCompatImageView) bindings[10];
        LinearLayout buttonLayout = (LinearLayout) bindings[19];
        LinearLayout orLayout = (LinearLayout) bindings[23];
        LinearLayout sampleReportLayout = (LinearLayout) bindings[25];

        Object progressLay = bindings[2];
        if (progressLay != null) {
            ProgressLayBinding.bind((View) progressLay);
        }

        ScrollView scrollView = (ScrollView) bindings[8];
        SwitchCompat switchButton = (SwitchCompat) bindings[15];
        TextView multiLangText = (TextView) bindings[24];
        TextView clearText = (TextView) bindings[18];
        TextView dobText = (TextView) bindings[13];
        TextView pobText = (TextView) bindings[16];
        TextView tobText = (TextView) bindings[14];
        TextView detailsMessageText = (TextView) bindings[11];

        // Clears the tags on firstLayout and on the root before setRootTag stores this binding on
        // the root.
        this.firstLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);

        Object networkError = bindings[3];
        if (networkError != null) {
            NetworkErrorBinding.bind((View) networkError);
        }
        Object paymentFail = bindings[5];
        if (paymentFail != null) {
            BottomLinePaymentFailBinding.bind((View) paymentFail);
        }

        ViewDataBinding selectPayment = this.selectPaymentBinding;
        if (selectPayment != null) {
            setContainedBinding(selectPayment);
        }
        ViewDataBinding toolbar = this.toolbarBinding;
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }

        setRootTag(view);
        // Created before invalidateAll so the listener exists when the requested rebind runs
        // executeBindings.
        this.clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // The activity is read at click time, so one set after the listener is attached still
        // takes effect; sourceId is ignored because only one callback exists.
        LifeReportActivity activity = this.activity;
        if (activity != null) {
            // Opens AstroUnlimitedActivity, then calls requestReport on the same activity.
            activity.startActivity(new Intent(activity.context, AstroUnlimitedActivity.class));
            activity.requestReport();
        }
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing under the lock means flags that a concurrent invalidateAll sets
        // after this point survive for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 8 is set by invalidateAll and by the initial -1, so the listener is attached on the
        // first bind; setVariable leaves the flags alone and does not attach it again.
        if ((dirtyFlags & 8) != 0) {
            this.firstLayout.setOnClickListener(this.clickCallback);
        }
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.selectPaymentBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        // Both contained bindings must be idle before this binding reports no pending work.
        if (selectPaymentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        this.toolbarBinding.invalidateAll();
        this.selectPaymentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the activity id is accepted; a value that is not a LifeReportActivity throws
        // ClassCastException, and any other id returns false.
        if (com.valmedor.BR.activity == variableId) {
            this.activity = (com.valmedor.valmedor.astrology.astrotalk.activity.LifeReportActivity) variable;
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever triggers a rebind.
        return false;
    }
}
