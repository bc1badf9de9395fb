/*
 * Binds a screen of six LinearLayout sections and six TextViews, plus a toolbar include and an
 * optional ad layout, through the data-binding runtime. The constructor casts the 17 mapped slots
 * into the base-class fields and checks that the ad layout, when present, has its three required
 * children. It then registers the toolbar binding. With no variables or expressions, rebinding
 * just clears the flags and forwards to the toolbar.
 */
package com.valmedor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivityDpauspiciousTimeBindingImpl extends ActivityDpauspiciousTimeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 slots: 0 is the root, 1 the content layout, 2 the ad layout, 3 the toolbar include,
        // and 4 to 16 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The toolbar include sits directly in the root (slot 0), and its binding goes to slot 3.
        sIncludes.setIncludes(0, new String[] {"toolbar"},
            new int[] {3},
            new int[] {com.valmedor.tarot.card.reading.numerology.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.txtNoAusTime, 4);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.llMainProfession, 5);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.llAddTimeOne, 6);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.llMainFinances, 7);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.llAddTimeTwo, 8);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.llMainLove, 9);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.llAddTimeThree, 10);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.llMainFamily, 11);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.llAddTimeFour, 12);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.llMainHealth, 13);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.llAddTimeFive, 14);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.llMainLuck, 15);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.llAddTimeSix, 16);
    }

    public ActivityDpauspiciousTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityDpauspiciousTimeBindingImpl(View root, Object[] bindings) {
        // Arguments reach the base constructor by position, not by name, so this slot order must
        // follow that constructor's parameter list exactly. Many neighbouring arguments share a
        // type, so a swap would still compile.
        super(null, root
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (com.valmedor.databinding.ToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // contentLayout is the slot-1 RelativeLayout, passed first to the base class. Its tag and
        // the root's tag are cleared once mapping is done.
        contentLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // The included ad layout must contain all of its required child views.
        Object adBinding = bindings[2];
        // Labeled block: reaching break adCheck means all three children exist. Falling out of the
        // nested ifs instead reaches the throw.
        adCheck: {
            // A null slot skips the check entirely, so a layout without the ad view still binds.
            if (adBinding != null) {
                View adView = (View) adBinding;
                // missingId is advanced just before each lookup, so on failure it names the first
                // missing child. For example, if customeventnativeFL is present but llClose is
                // absent, the message names llClose and txtAd is never checked.
                int missingId = R.id.customeventnativeFL;
                if ((FrameLayout) ViewBindings.findChildViewById(adView, R.id.customeventnativeFL) != null) {
                    missingId = R.id.llClose;
                    if ((LinearLayout) ViewBindings.findChildViewById(adView, R.id.llClose) != null) {
                        missingId = R.id.txtAd;
                        if ((TextView) ViewBindings.findChildViewById(adView, R.id.txtAd) != null) {
                            // The cast requires the ad layout's root to be a RelativeLayout. Any
                            // other type throws ClassCastException, even when all three children
                            // were found.
                            RelativeLayout adRoot = (RelativeLayout) adView;
                            break adCheck;
                        }
                    }
                }
                // getResourceName turns the numeric id into its resource name, so the exception
                // message says which child was not found.
                String resourceName = adView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Registers the toolbar include as a child binding only when its slot was filled.
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Clearing the flags is the only work for this layout's own state. The toolbar's
                // pending bindings then run.
                mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
    public final void invalidateAll() {
        synchronized(this) {
            // Same single-flag scheme as the other bindings in this package: the flag stays
            // nonzero until executeBindings clears it. The toolbar is invalidated too, and a
            // rebind is scheduled.
            mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
