/*
 * Fills the review-preview binding from the slot array that mapBindings builds. Slot 0 is the root
 * LinearLayout, slot 1 the included toolbar binding, and slots 2 to 4 the rating bar, review text
 * and preview list. The layout has no variables or expressions of its own, so the dirty flag only
 * records that a rebind is pending. executeBindings clears that flag and runs the toolbar's
 * bindings, while invalidateAll dirties both this binding and the toolbar and then requests a
 * rebind.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivityReviewPreviewBindingImpl extends ActivityReviewPreviewBinding  {

    /**
     * Size 5 matches the slot count passed to mapBindings; setIncludes places the toolbar include,
     * found under root slot 0, into slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds.put(R.id.rating_bar, 2);
        sViewsWithIds.put(R.id.tv_review, 3);
        sViewsWithIds.put(R.id.rv_rating_preview, 4);
    }
    /**
     * Starts at -1 (all bits set) and is overwritten with 1 by invalidateAll in the constructor;
     * any nonzero value means bindings are pending.
     */
    public long mDirtyFlags = -1L;
    public final ToolbarBinding toolbar;

    public ActivityReviewPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityReviewPreviewBindingImpl(View root, Object[] bindings) {
        // Slot indices follow sViewsWithIds: 2 is rating_bar, 4 is rv_rating_preview and 3 is
        // tv_review, passed in the base constructor's parameter order rather than slot order; no
        // DataBindingComponent goes to the base class.
        super(null, root
            , (AppCompatRatingBar) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            );
        this.toolbar = (ToolbarBinding) bindings[1];
        // setContainedBinding is called only when the include was found; otherwise the field stays
        // null.
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clears the flag under the same lock that hasPendingBindings and invalidateAll use, then
        // lets the toolbar run its own pending bindings.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
