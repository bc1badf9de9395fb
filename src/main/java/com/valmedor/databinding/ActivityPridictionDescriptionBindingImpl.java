/*
 * Binds the prediction description layout, which has no bound variables. It maps 16 slots and
 * passes the content container, a common_toolbar child binding and eight point text views to the
 * base class. It also checks that an included ad layout holds five required child views. Its dirty
 * flags only record that a pass is due, and executeBindings forwards that pass to commonToolbar.
 */
package com.valmedor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivityPridictionDescriptionBindingImpl extends ActivityPridictionDescriptionBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1L until invalidateAll sets 0x4; executeBindings clears it without testing any bit because
     * this binding has no work of its own.
     */
    public long mDirtyFlags = -1L;

    static {
        // 16 slots; common_toolbar is included inside slot 0 and lands in slot 5.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"common_toolbar"}, new int[] {5}, new int[] {com.valmedor.tarot.card.reading.numerology.R.layout.common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.progress_lay, 2);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.txtPointOne, 6);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.txtPointTwo, 7);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.txtPointThree, 8);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.txtPointFour, 9);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.txtPointFive, 10);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.txtPointSix, 11);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.txtPointSeven, 12);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.txtPointEight, 13);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.btn_continue, 14);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_sample_report, 15);
    }

    public ActivityPridictionDescriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityPridictionDescriptionBindingImpl(View root, Object[] bindings) {
        // The point text views arrive as txtPointEight, Five, Four, One, Seven, Six, Three and Two
        // according to the id table, which is alphabetical by id name rather than point order, so
        // the base constructor's parameter order decides which field gets which view.
        super(null, root
            , (android.widget.LinearLayout) bindings[1]
            , (com.valmedor.databinding.CommonToolbarBinding) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // These bound views are only cast, which checks their types.
        Button btnContinue = (Button) bindings[14];
        LinearLayout llSampleReport = (LinearLayout) bindings[15];
        // Slot 2 is optional; bind is called only when progress_lay was found.
        Object progressLayout = bindings[2];
        if (progressLayout != null) {
            ProgressLayBinding.bind((View) progressLayout);
        }
        // Clears the binding tags on the content container and the root after mapping.
        this.contentLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        Object netErrorLayout = bindings[3];
        if (netErrorLayout != null) {
            NetworkErrorBinding.bind((View) netErrorLayout);
        }
        // The included ad layout must contain every one of these views.
        Object adLayout = bindings[4];
        // missingId always holds the id about to be checked, so a failed lookup leaves it naming
        // the absent view; finding all five breaks out of the labeled block and skips the throw.
        // Example: with ad_view and ads_free present but tv_removed_ad absent, missingId stays
        // R.id.tv_removed_ad and the exception names that id.
        adLayoutCheck:
        {
            // A null slot 4 means no ad layout was mapped, and the whole check is skipped.
            if (adLayout != null) {
                View adView = (View) adLayout;
                int missingId = R.id.ad_view;
                if ((LinearLayout) ViewBindings.findChildViewById(adView, R.id.ad_view) != null) {
                    missingId = R.id.ads_free;
                    if ((LinearLayout) ViewBindings.findChildViewById(adView, R.id.ads_free) != null) {
                        missingId = R.id.tv_removed_ad;
                        if ((TextView) ViewBindings.findChildViewById(adView, R.id.tv_removed_ad) != null) {
                            missingId = R.id.txtLoading;
                            if ((TextView) ViewBindings.findChildViewById(adView, R.id.txtLoading) != null) {
                                missingId = R.id.upper_line_sap;
                                if ((TextView) ViewBindings.findChildViewById(adView, R.id.upper_line_sap) != null) {
                                    // Requires the ad layout's root to be a RelativeLayout; any
                                    // other type throws ClassCastException.
                                    RelativeLayout adRoot = (RelativeLayout) adView;
                                    break adLayoutCheck;
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the package:type/name form used in the message.
                String resourceName = adView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Registers the toolbar include as a child so its rebinds are routed through this binding.
        ViewDataBinding toolbar = this.commonToolbar;
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nothing here is bound directly, so this only clears the flags and runs the toolbar child.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(commonToolbar);
    }

    /**
     * Stays true while the toolbar child has pending work, even after this binding's own flags are
     * cleared.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Also invalidates commonToolbar, so both are rebound in the scheduled pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 requests a full rebind
            mDirtyFlags = 0x4L;
        }
        commonToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * This layout declares no variables, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
