/*
 * Maps the life-report form layout into a 19-slot array and hands the included toolbar to the
 * superclass. The layout has a RelativeLayout root with name, birth date, time and place fields,
 * email, a discount checkbox and report buttons. The form views are only cast to confirm their
 * types, and none is kept in a field. With no variables, binding work is limited to clearing
 * dirtyFlags and running the toolbar binding. Invalidation is forwarded to the toolbar before a
 * rebind is requested.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivityLifeReportBindingImpl extends ActivityLifeReportBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1;

    static {
        // Slot 0 is the root and slot 1 the included toolbar; slots 2 to 18 hold the form views
        // below, so the array size must stay one past the highest index.
        includedLayouts = new IncludedLayouts(19);
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ll_main, 2);
        viewIds.put(R.id.ivTopBCRIcon, 3);
        viewIds.put(R.id.txtDetailsMsgReport, 4);
        viewIds.put(R.id.et_name, 5);
        viewIds.put(R.id.tv_dob, 6);
        viewIds.put(R.id.tv_tob, 7);
        viewIds.put(R.id.switchBtn, 8);
        viewIds.put(R.id.tv_pob, 9);
        viewIds.put(R.id.et_email, 10);
        viewIds.put(R.id.tv_clear_txt, 11);
        viewIds.put(R.id.ll_btn, 12);
        viewIds.put(R.id.checkbox_discount_applied, 13);
        viewIds.put(R.id.btn_get_report, 14);
        viewIds.put(R.id.ll_sample_report, 15);
        viewIds.put(R.id.llBuyAstro, 16);
        viewIds.put(R.id.llOr, 17);
        viewIds.put(R.id.text_report_multilang, 18);
    }

    public ActivityLifeReportBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(view, ViewDataBinding.mapBindings(bindingComponent, view, 19, includedLayouts, viewIds));
    }

    private ActivityLifeReportBindingImpl(View view, Object[] bindings) {
        super(null, view, (ToolbarBinding) bindings[1]);

        // type checks of the layout's views
        AppCompatTextView getReportButton = (AppCompatTextView) bindings[14];
        // If a view's class differs from the cast type, this throws ClassCastException when the
        // binding is built.
        AppCompatCheckBox discountCheckBox = (AppCompatCheckBox) bindings[13];
        AppCompatEditText emailText = (AppCompatEditText) bindings[10];
        AppCompatEditText nameText = (AppCompatEditText) bindings[5];
        AppCompatImageView topIcon = (AppCompatImageView) bindings[3];
        LinearLayout buttonLayout = (LinearLayout) bindings[12];
        LinearLayout buyAstroLayout = (LinearLayout) bindings[16];
        LinearLayout mainLayout = (LinearLayout) bindings[2];
        LinearLayout orLayout = (LinearLayout) bindings[17];
        LinearLayout sampleReportLayout = (LinearLayout) bindings[15];
        AppCompatCheckBox switchButton = (AppCompatCheckBox) bindings[8];
        AppCompatTextView multiLangText = (AppCompatTextView) bindings[18];
        AppCompatTextView clearText = (AppCompatTextView) bindings[11];
        AppCompatTextView dobText = (AppCompatTextView) bindings[6];
        AppCompatTextView pobText = (AppCompatTextView) bindings[9];
        AppCompatTextView tobText = (AppCompatTextView) bindings[7];
        AppCompatTextView detailsMessageText = (AppCompatTextView) bindings[4];

        ((RelativeLayout) bindings[0]).setTag(null);

        ViewDataBinding toolbar = this.toolbarBinding;
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }

        // Registers this binding on the root view; invalidateAll then marks everything dirty and
        // schedules the first bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1 at construction and 2 after invalidateAll count as pending; only
            // executeBindings brings the value back to 0.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // The toolbar is invalidated too, so its own bindings rerun when this one rebinds.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever triggers a rebind.
        return false;
    }
}
