/*
 * Binds the login layout through a 6-slot array. The root RelativeLayout is at 0 and
 * parentConstraintLayout at 1. The common toolbar include sits at 3, inside slot 1 rather than the
 * root, and the email field and button sit at 4 and 5. Slot 2 is an optional network-error view
 * that is bound only when present. invalidateAll sets bit 0x2 and schedules executeBindings, which
 * clears it and runs the toolbar's pending bindings. The layout binds no variables.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivityNewLoginBindingImpl extends ActivityNewLoginBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // The include is declared under slot 1, so the toolbar lives inside parentConstraintLayout
        // and not directly under the root.
        includedLayouts.setIncludes(1,
                new String[]{"common_toolbar"},
                new int[]{3},
                new int[]{R.layout.common_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.etEmail, 4);
        viewIdMap.put(R.id.btnLoginWithEmail, 5);
    }

    public long mDirtyFlags = -1;

    public ActivityNewLoginBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewIdMap));
    }

    private ActivityNewLoginBindingImpl(View view, Object[] bindings) {
        // Passes slots 5, 4, 3 and 1 in the parent's parameter order: button, email, toolbar,
        // container.
        super(null, view, (Button) bindings[5], (AppCompatEditText) bindings[4],
                (CommonToolbarBinding) bindings[3], (LinearLayout) bindings[1]);

        // Uses the toolbar field set by the parent constructor on the line above, so it must come
        // after the super call.
        setContainedBinding(toolbar);
        this.parentConstraintLayout.setTag(null);
        RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
        relativeLayout0.setTag(null);
        Object networkError = bindings[2];
        // Slot 2 can be empty, so the bind runs only when a network-error view was mapped.
        if (networkError != null) {
            NetworkErrorBinding.bind((View) networkError);
        }

        setRootTag(view);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        toolbar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag this binding sets.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();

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
