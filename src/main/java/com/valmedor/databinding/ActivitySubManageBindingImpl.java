/*
 * Binds the subscription-management screen. The static tables tell ViewDataBinding.mapBindings
 * which of 35 slots each included layout and each id-bearing view fills, and the private
 * constructor hands those slots to the superclass. The constructor then registers the toolbar,
 * builds one click callback whose listener is this binding, and calls invalidateAll. That call's
 * dirty bit makes the next executeBindings attach the callback to llManageSubscription.
 */
package com.valmedor.databinding;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.generated.callback.OnClickListener;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.adfree.SubManageActivity;

public class ActivitySubManageBindingImpl extends ActivitySubManageBinding implements com.valmedor.generated.callback.OnClickListener.Listener {

    /**
     * The root (index 0) includes common_toolbar into slot 2. The size 35 must equal the slot
     * count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids fill slots 3 to 34. Slots 0 to 2 are the root, bindings[1] and the included toolbar.
     */
    public static final SparseIntArray sViewsWithIds;
    // click listeners
    public final OnClickListener mCallback1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, new String[] {"common_toolbar"}, new int[] {2}, new int[] {R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtPriceChange, 3);
        sViewsWithIds.put(R.id.cardAdView, 4);
        sViewsWithIds.put(R.id.txtPlanActiveColorAd, 5);
        sViewsWithIds.put(R.id.txtSubON, 6);
        sViewsWithIds.put(R.id.txtSubDuration, 7);
        sViewsWithIds.put(R.id.txtSubExpire, 8);
        sViewsWithIds.put(R.id.txtRenewal, 9);
        sViewsWithIds.put(R.id.llManageSub, 10);
        sViewsWithIds.put(R.id.txtHoldAd, 11);
        sViewsWithIds.put(R.id.cardAstroWeekly, 12);
        sViewsWithIds.put(R.id.txtPlanActiveColorAdAstroWeekly, 13);
        sViewsWithIds.put(R.id.txtSubONAstroWeekly, 14);
        sViewsWithIds.put(R.id.txtSubExpireAstroWeekly, 15);
        sViewsWithIds.put(R.id.txtRenewalAstroWeekly, 16);
        sViewsWithIds.put(R.id.txtHoldAstroWeekly, 17);
        sViewsWithIds.put(R.id.cardPPView, 18);
        sViewsWithIds.put(R.id.txtPlanActiveColorPP, 19);
        sViewsWithIds.put(R.id.txtSubONPP, 20);
        sViewsWithIds.put(R.id.txtSubExpirePP, 21);
        sViewsWithIds.put(R.id.txtRenewalPP, 22);
        sViewsWithIds.put(R.id.llManageSubPP, 23);
        sViewsWithIds.put(R.id.txtHoldPP, 24);
        sViewsWithIds.put(R.id.testCardView, 25);
        sViewsWithIds.put(R.id.testtxtPlanActiveColor, 26);
        sViewsWithIds.put(R.id.testtxtSubON, 27);
        sViewsWithIds.put(R.id.testtxtSubExpire, 28);
        sViewsWithIds.put(R.id.testtxtRenewal, 29);
        sViewsWithIds.put(R.id.testllManageSub, 30);
        sViewsWithIds.put(R.id.testtxtHold, 31);
        sViewsWithIds.put(R.id.tvSubStateMsg, 32);
        sViewsWithIds.put(R.id.llHoldShow, 33);
        sViewsWithIds.put(R.id.txtFixHold, 34);
    }

    public ActivitySubManageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 35 must equal the highest slot, 34, plus one, or the casts in the private constructor
        // would index past the array.
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivitySubManageBindingImpl(View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: bindings[4] (cardAdView) is the
        // first CardView and bindings[12] (cardAstroWeekly) the second.
        super(null, root
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[30]
            , (com.valmedor.databinding.CommonToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            );
        this.llManageSubscription.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registered as a child binding only when slot 2 was found in the inflated tree.
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        // Stores this binding on the root so a later bind of the same root view can find it.
        setRootTag(root);
        mCallback1 = new com.valmedor.generated.callback.OnClickListener(this, 1);
        // Must come last: it sets the bit that makes the first pass attach mCallback1, so
        // mCallback1 and the toolbar must already exist.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just bit 0x4, the one bit
                // executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the toolbar too makes its bindings rerun on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen in one locked step, so an invalidateAll that arrives while
        // bindings are applied sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x4, so the listener is attached after a full invalidation,
        // including the constructor's, and on no other pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.llManageSubscription.setOnClickListener(mCallback1);
        }
        executeBindingsOn(toolbar);
    }

    // Opens the Play Store subscription management page for this app.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // If no activity has been set, the click does nothing. sourceId is ignored because only
        // one callback exists.
        SubManageActivity activity = mActivity;
        if (activity != null) {
            try {
                // Appending the running package name makes the page target this app.
                String url = "https://play.google.com/store/account/subscriptions?sku=astro_unlimited_monthly&package="
                        + activity.getPackageName();
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change triggers a rebind.
        return false;
    }
}
