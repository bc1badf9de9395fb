/*
 * Fills ActivityPlanTimelineBinding. mapBindings builds a 31-slot array holding the root, the
 * included toolbar binding and the views listed in sViewsWithIds. The private constructor keeps
 * the toolbar, binds an optional network error view and registers the toolbar as a contained
 * binding. After construction, the class tracks a pending flag and forwards invalidation, pending
 * checks and binding passes to the toolbar.
 */
package com.valmedor.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivityPlanTimelineBindingImpl extends ActivityPlanTimelineBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        // The root, slot 0, includes the toolbar layout, whose binding lands in slot 2; the views
        // in the table below take slots 3 to 30.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.scrollView, 3);
        sViewsWithIds.put(R.id.ll_main, 4);
        sViewsWithIds.put(R.id.tv_timeline_desc, 5);
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.tv_dob, 7);
        sViewsWithIds.put(R.id.tv_tob, 8);
        sViewsWithIds.put(R.id.switchBtn, 9);
        sViewsWithIds.put(R.id.tv_pob, 10);
        sViewsWithIds.put(R.id.et_email, 11);
        sViewsWithIds.put(R.id.tv_clear_txt, 12);
        sViewsWithIds.put(R.id.tv_offer_period, 13);
        sViewsWithIds.put(R.id.no_offer_layout, 14);
        sViewsWithIds.put(R.id.tv_prediction_period, 15);
        sViewsWithIds.put(R.id.rb_1_month, 16);
        sViewsWithIds.put(R.id.tv_1_month_price_txt, 17);
        sViewsWithIds.put(R.id.rb_3_month, 18);
        sViewsWithIds.put(R.id.tv_3_month_price_txt, 19);
        sViewsWithIds.put(R.id.rb_6_month, 20);
        sViewsWithIds.put(R.id.tv_6_month_price_txt, 21);
        sViewsWithIds.put(R.id.rb_12_month, 22);
        sViewsWithIds.put(R.id.tv_12_month_price_txt, 23);
        sViewsWithIds.put(R.id.ll_btn, 24);
        sViewsWithIds.put(R.id.checkbox_discount_applied, 25);
        sViewsWithIds.put(R.id.btn_get_report, 26);
        sViewsWithIds.put(R.id.ll_sample_report, 27);
        sViewsWithIds.put(R.id.llBuyAstro, 28);
        sViewsWithIds.put(R.id.llOr, 29);
        sViewsWithIds.put(R.id.text_report_multilang, 30);
    }



    /**
     * The -1 is replaced through invalidateAll in the constructor; every access to this field in
     * this class holds the lock on this object.
     */
    public long dirtyFlags = -1;

    public ActivityPlanTimelineBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(view, ViewDataBinding.mapBindings(bindingComponent, view, 31, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the layout by index.
    private ActivityPlanTimelineBindingImpl(View view, Object[] bindings) {
        // Only the toolbar binding reaches the superclass; the other slots stay in the local
        // array.
        super(null, view, (ToolbarBinding) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Slot 1 is in neither the id table nor the include list, so it may be null; when present,
        // it is bound with NetworkErrorBinding.
        Object networkErrorView = bindings[1];
        if (networkErrorView != null) {
            NetworkErrorBinding.bind((View) networkErrorView);
        }
        ViewDataBinding toolbarBinding = this.toolbar;
        if (toolbarBinding != null) {
            // Registers the toolbar with the data binding library as a child of this binding.
            setContainedBinding(toolbarBinding);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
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
        // When this binding's own flag is clear, the toolbar's answer decides the result.
        return toolbar.hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
        executeBindingsOn(toolbar);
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
