/*
 * Builds the settings binding from five slots: the root at 0, the toolbar include at 1 and three
 * card views at 2 to 4. The cards are cast but not stored, so only the toolbar binding is kept.
 * Dirty tracking and pending checks cover this binding and the toolbar, which invalidateAll also
 * dirties before it requests a rebind.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds.put(R.id.account_setting_view, 2);
        sViewsWithIds.put(R.id.pass_setting_view, 3);
        sViewsWithIds.put(R.id.email_setting_view, 4);
    }
    /**
     * -1 until invalidateAll in the constructor sets it to 1; any nonzero value means pending.
     */
    public long mDirtyFlags = -1L;
    public final ToolbarBinding toolbar;

    public ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(View root, Object[] bindings) {
        // Local field count 0 and a null component go to the base class.
        super(0, root, null);
        // The card views are only type-checked; they are not kept.
        CardView accountSettingView = (CardView) bindings[2];
        CardView emailSettingView = (CardView) bindings[4];
        CardView passSettingView = (CardView) bindings[3];
        this.toolbar = (ToolbarBinding) bindings[1];
        // The toolbar is registered as a contained binding only when the include was found.
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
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
        // Needs toolbar to be non-null, which holds when mapBindings filled slot 1.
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
