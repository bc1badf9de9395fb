/*
 * Binds the tarot result screen. mapBindings fills 14 slots: the root in 0, llContent in 1, a
 * network-error view in 2, the top experts list in 3, the toolbar include in 4 and id views in 5
 * to 13. The constructor wraps slots 3 and 2 in nested bindings, stores the toolbar and
 * invalidates. executeBindings afterwards only forwards pending work to the toolbar.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivityTarotResultBindingImpl extends ActivityTarotResultBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ToolbarBinding toolbar;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Only the toolbar is listed as an include. Slot 3 comes from the id table and is bound by
        // hand in the constructor.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {4}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top_experts, 3);
        sViewsWithIds.put(R.id.rlChatBanner, 5);
        sViewsWithIds.put(R.id.tvChatMsg, 6);
        sViewsWithIds.put(R.id.rlLiveChat, 7);
        sViewsWithIds.put(R.id.txtLiveChat, 8);
        sViewsWithIds.put(R.id.imgSmiley, 9);
        sViewsWithIds.put(R.id.listview, 10);
        sViewsWithIds.put(R.id.ll_bottom_btn, 11);
        sViewsWithIds.put(R.id.ll_chat_with_astro_floating_type, 12);
        sViewsWithIds.put(R.id.ll_talk_with_astro_floating_type, 13);
    }

    public ActivityTarotResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTarotResultBindingImpl(View root, Object[] bindings) {
        // Slot 3 becomes a LayoutTopExpertsListBinding only when that view exists; otherwise the
        // superclass gets null. bindings[10], the listview id, goes first as the RecyclerView.
        super(null, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , bindings[3] != null ? LayoutTopExpertsListBinding.bind((View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.llContent.setTag(null);
        this.toolbar = (com.valmedor.databinding.ToolbarBinding) bindings[4];
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        // The view in slot 2 is bound only when present.
        if (bindings[2] != null) {
            NetworkErrorBinding.bind((View) bindings[2]);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag. executeBindings clears it without reading it.
                mDirtyFlags = 0x2L;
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
        // Pending toolbar work counts as pending for this screen.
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
        // No variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
