/*
 * Concrete checkout binding: the static tables say where each view of activity_checkout lands in
 * the 17-slot array that mapBindings fills, and the constructor takes the superclass's views out
 * of that array. Slot 0 is the root ConstraintLayout, slot 1 the RelativeLayout holding the
 * toolbar include, slot 2 the toolbar binding, and slots 3 to 16 the views found by id. No
 * variables are bound, so the dirty-flag methods only mark, report and clear pending work and hand
 * the toolbar child its own pass.
 */
package com.valmedor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivityCheckoutBindingImpl extends ActivityCheckoutBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // View slot 1 contains the include tagged toolbar; its binding, inflated from
        // R.layout.toolbar, goes into slot 2.
        sIncludes.setIncludes(1, new String[] {"toolbar"},
            new int[] {2}, new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_view, 3);
        sViewsWithIds.put(R.id.iv_per, 4);
        sViewsWithIds.put(R.id.et_cardnumber, 5);
        sViewsWithIds.put(R.id.et_cvv, 6);
        sViewsWithIds.put(R.id.et_mmyy, 7);
        sViewsWithIds.put(R.id.et_name, 8);
        sViewsWithIds.put(R.id.et_address, 9);
        sViewsWithIds.put(R.id.et_city, 10);
        sViewsWithIds.put(R.id.et_state, 11);
        sViewsWithIds.put(R.id.et_zipcode, 12);
        sViewsWithIds.put(R.id.et_coutry, 13);
        sViewsWithIds.put(R.id.rl_footer, 14);
        sViewsWithIds.put(R.id.tv_paynow, 15);
        sViewsWithIds.put(R.id.tv_Term, 16);
    }

    /**
     * -1 sets every bit, and the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityCheckoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the 17-slot array from both tables;
        // the private constructor then reads that array.
        this(root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCheckoutBindingImpl(View root, Object[] bindings) {
        super(null, root, (android.widget.RelativeLayout) bindings[1]
            , (ToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // The other mapped views are only type-checked here
        EditText addressEdit = (EditText) bindings[9];
        EditText cardNumberEdit = (EditText) bindings[5];
        EditText cityEdit = (EditText) bindings[10];
        EditText countryEdit = (EditText) bindings[13];
        EditText cvvEdit = (EditText) bindings[6];
        EditText expiryEdit = (EditText) bindings[7];
        EditText nameEdit = (EditText) bindings[8];
        EditText stateEdit = (EditText) bindings[11];
        EditText zipCodeEdit = (EditText) bindings[12];
        ImageView perImage = (ImageView) bindings[4];
        CardView parentView = (CardView) bindings[3];
        LinearLayout footerLayout = (LinearLayout) bindings[14];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags on the root ConstraintLayout and on rootLayout that mapBindings read to
        // find those views.
        this.rootLayout.setTag(null);
        ViewDataBinding toolbar = this.toolbarBinding;
        // Registers the toolbar binding as a child of this one, so its rebind requests go through
        // this binding.
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, because executeBindings runs its pass from here.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is pending; otherwise the toolbar's own state decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing of its own is bound, so the pass only clears the flags and runs the
            // toolbar's pass.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever asks for a rebind.
        return false;
    }
}
