/*
 * Builds the language-selection binding from seven slots: the root at 0, the toolbar include at 1
 * and five id-tagged views at 2 to 6. Of those five, only the list (5) and the continue button (6)
 * are kept, alongside the toolbar. Construction runs through three constructors, and only the
 * private one tags the root and calls invalidateAll, so the public five-argument form alone leaves
 * both undone. Dirty state and pending checks cover both this binding and the included toolbar.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivitySelectLanguageBindingImpl extends ActivitySelectLanguageBinding  {

    /**
     * Seven slots, matching the count passed to mapBindings; slot 1 receives the toolbar binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds.put(R.id.iv_topimg, 2);
        sViewsWithIds.put(R.id.choose_your_preferred_language, 3);
        sViewsWithIds.put(R.id.please_select_your_language, 4);
        sViewsWithIds.put(R.id.rv_language_list, 5);
        sViewsWithIds.put(R.id.btn_continue_language, 6);
    }
    /**
     * Zero until the constructor's invalidateAll sets it to 2; any nonzero value reports pending
     * bindings.
     */
    public long mDirtyFlags;

    public ActivitySelectLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySelectLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 4 (iv_topimg, choose_your_preferred_language and please_select_your_language)
        // are mapped but not kept.
        this(bindingComponent, root, (Button) bindings[6], (RecyclerView) bindings[5], (ToolbarBinding) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    public ActivitySelectLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Button continueButton,
            RecyclerView languageList, ToolbarBinding toolbar) {
        super(bindingComponent, root, continueButton, languageList, toolbar);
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
            // Value 2 rather than 1, but only zero versus nonzero is ever tested.
            mDirtyFlags = 2L;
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
