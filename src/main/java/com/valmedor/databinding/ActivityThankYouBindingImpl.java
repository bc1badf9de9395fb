/*
 * Binds the thank-you screen, which has a toolbar, a top experts list, a network-error view and a
 * bottom login panel. After mapBindings fills 12 slots, the constructor wraps slot 2 in a
 * LayoutTopExpertsListBinding and checks that the panel in slot 4 holds seven child views. It then
 * binds the network-error view in slot 3 and registers the toolbar from slot 5. Afterwards one
 * dirty bit is tracked and pending work is forwarded to the toolbar.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivityThankYouBindingImpl extends ActivityThankYouBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {5}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top_experts, 2);
        sViewsWithIds.put(R.id.bottom_lay, 4);
        sViewsWithIds.put(R.id.ivMailGif, 6);
        sViewsWithIds.put(R.id.tvThankYouTxt, 7);
        sViewsWithIds.put(R.id.tvOrderId, 8);
        sViewsWithIds.put(R.id.tvOrderStatus, 9);
        sViewsWithIds.put(R.id.tvPaymentStatus, 10);
        sViewsWithIds.put(R.id.tvMail, 11);
    }

    public ActivityThankYouBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityThankYouBindingImpl(View root, Object[] bindings) {
        // Slot 2 is null-checked before bind. The text views follow the superclass order, so
        // bindings[11] (tvMail) comes first.
        super(null, root
            , bindings[2] != null ? LayoutTopExpertsListBinding.bind((View) bindings[2]) : null
            , (com.valmedor.databinding.ToolbarBinding) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // The bottom login layout must contain all of its required child views.
        Object bottomLay = bindings[4];
        // A layout without bottom_lay skips the whole check.
        if (bottomLay != null) {
            View bottomView = (View) bottomLay;
            // Zero means nothing is missing, since Android resource ids are never zero.
            int missingId = 0;
            // Children are tested in a fixed order and the chain stops at the first one absent, so
            // only that id is reported. If btn_login exists but iv_cancel does not, iv_cancel is
            // named even if later ones are missing too.
            if (ViewBindings.findChildViewById(bottomView, R.id.btn_login) == null) {
                missingId = R.id.btn_login;
            } else if (ViewBindings.findChildViewById(bottomView, R.id.iv_cancel) == null) {
                missingId = R.id.iv_cancel;
            } else if (ViewBindings.findChildViewById(bottomView, R.id.ll_register) == null) {
                missingId = R.id.ll_register;
            } else if (ViewBindings.findChildViewById(bottomView, R.id.login_bottom_lay) == null) {
                missingId = R.id.login_bottom_lay;
            } else if (ViewBindings.findChildViewById(bottomView, R.id.tv_login_desc) == null) {
                missingId = R.id.tv_login_desc;
            } else if (ViewBindings.findChildViewById(bottomView, R.id.tv_login_title) == null) {
                missingId = R.id.tv_login_title;
            } else if (ViewBindings.findChildViewById(bottomView, R.id.tv_register) == null) {
                missingId = R.id.tv_register;
            }
            if (missingId != 0) {
                // The id is turned into its full resource name, so the message names the view
                // instead of a number.
                String resourceName = bottomView.getResources().getResourceName(missingId);
                // Throwing aborts construction, so no binding is produced for a panel missing any
                // of these children.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        // The network-error view in slot 3 is bound only if present.
        if (bindings[3] != null) {
            NetworkErrorBinding.bind((View) bindings[3]);
        }
        ((LinearLayout) bindings[1]).setTag(null);
        // The toolbar field is set by the superclass from slot 5 and registered as a child only
        // when that slot was filled.
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only flag set. executeBindings clears it without testing it.
                mDirtyFlags = 0x4L;
        }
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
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
