/*
 * Concrete binding for the ad-free content layout, which also owns a nested toolbar binding.
 * mapBindings uses the include table to create the toolbar binding in slot 5 and the ID table to
 * place the other views. The constructor wires the slots into fields, runs view-binding checks on
 * two sub-layouts, and registers the toolbar as a contained binding. Rebinding, pending checks and
 * invalidation are each forwarded to the toolbar, so the two stay in step.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;

public class ContentAdfreeBindingImpl extends ContentAdfreeBinding  {

    /**
     * 13 slots; the view in slot 2 includes common_toolbar, and that layout's binding lands in
     * slot 5.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray viewIdMap;
    /**
     * Starts dirty; invalidateAll in the constructor then sets it to 1.
     */
    public long dirtyFlags = -1;

    public final CommonToolbarBinding commonToolbar;

    static {
        IncludedLayouts includedLayoutsObjArr = new IncludedLayouts(13);
        sIncludes = includedLayoutsObjArr;
        includedLayoutsObjArr.setIncludes(2, new String[]{"common_toolbar"}, new int[]{5}, new int[]{R.layout.common_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.progress_lay, 3);
        viewIdMap.put(R.id.rlPriceItem, 6);
        viewIdMap.put(R.id.rvPriceItem, 7);
        viewIdMap.put(R.id.ll3MonthPlan, 8);
        viewIdMap.put(R.id.tv3MonthPrice, 9);
        viewIdMap.put(R.id.tvTermPolicyLine, 10);
        viewIdMap.put(R.id.tv_privacy_policy, 11);
        viewIdMap.put(R.id.tv_terms_use, 12);
    }

    public ContentAdfreeBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 13 matches the size of sIncludes and covers the highest mapped index, 12.
        this(view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, viewIdMap));
    }

    private ContentAdfreeBindingImpl(View view, Object[] views) {
        // Slot 0 is the root NestedScrollView, slot 2 the main LinearLayout, slot 7 the price
        // RecyclerView and slot 10 the terms text.
        super( null, view, (LinearLayout) views[2], (RecyclerView) views[7],
                (NestedScrollView) views[0], (TextView) views[10]);
        Object progressLay = views[3];
        if (progressLay != null) {
            // The result is discarded; the call only confirms that the progress sub-layout has its
            // required children, and throws if not.
            ProgressLayBinding.bind((View) progressLay);
        }
        this.dirtyFlags = -1;
        this.mainLayout.setTag(null);
        ((RelativeLayout) views[1]).setTag(null);
        Object bottomLine = views[4];
        if (bottomLine != null) {
            // Same check for the view in slot 4, done only when that slot was filled.
            BottomLinePaymentFailBinding.bind((View) bottomLine);
        }
        this.commonToolbar = (CommonToolbarBinding) views[5];
        if (this.commonToolbar != null) {
            // Registering the toolbar links it to this binding as a child.
            setContainedBinding(this.commonToolbar);
        }
        this.scrollView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
        // The toolbar's pending bindings run after this binding clears its own flag.
        executeBindingsOn(this.commonToolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too, even when this binding's own
        // flag is 0.
        if (this.commonToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // The toolbar is invalidated before this binding schedules its own rebind.
        this.commonToolbar.invalidateAll();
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
