/*
 * Maps the fragment_astro_remedy_frag views into thirteen slots, hands the typed ones to the
 * parent through a forwarding constructor, and keeps a dirty-flag word. It has no variables of its
 * own. Executing bindings, checking for pending work and invalidating all clear or read its flag
 * and then pass the same call to the toolbar and no-records includes.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valmedor.tarot.card.reading.numerology.R;

public class FragmentAstroRemedyFragBindingImpl extends FragmentAstroRemedyFragBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    /**
     * Has no initializer, so it is 0 until the mapping constructor calls invalidateAll and sets it
     * to 4.
     */
    public long mDirtyFlags;

    public FragmentAstroRemedyFragBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fills 13 slots: the root at 0, the includes at 2 and 3, and slots 4 to 11 from
        // sViewsWithIds. Slots 1 and 12 are not listed in that table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentAstroRemedyFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its field type: 1 and 12 are the texts, 3 and 2 the includes, 11 the
        // progress bar, 7 the rv_category list, 9 the shimmer and 8 the swipe layout. A null slot
        // becomes a null field.
        this(bindingComponent, root, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[12], (NoRecordsLayoutBinding) bindings[3], (ProgressBar) bindings[11], (ToolbarBinding) bindings[2], (RecyclerView) bindings[7], (ShimmerFrameLayout) bindings[9], (SwipeRefreshLayout) bindings[8]);
        // The root tag is set only after the whole constructor chain has stored every field.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This constructor only forwards to the parent. It sets no root tag and does not invalidate,
     * so a binding built through it alone starts with flags at 0.
     */
    public FragmentAstroRemedyFragBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatTextView titleText, AppCompatTextView subtitleText,
            NoRecordsLayoutBinding noRecordsLayout, ProgressBar progressBar, ToolbarBinding toolbarLayout,
            RecyclerView contentList, ShimmerFrameLayout shimmerLayout,
            SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, titleText, subtitleText, noRecordsLayout, progressBar, toolbarLayout, contentList, shimmerLayout, swipeRefresh);
    }

    static {
        // Indexed by the slot that contains the includes; only index 0 is filled.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Both includes sit in the root (slot 1 is a text view and holds none), listed in layout order.
        sIncludes.setIncludes(0, new String[]{"no_records_layout", "toolbar"}, new int[]{3, 2},
                new int[]{R.layout.no_records_layout, R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // ll_tab through progressBar map to slots 4 through 11.
        sViewsWithIds.put(R.id.ll_tab, 4);
        sViewsWithIds.put(R.id.groupPuja, 5);
        sViewsWithIds.put(R.id.ePuja, 6);
        sViewsWithIds.put(R.id.rv_category, 7);
        sViewsWithIds.put(R.id.swipeRefresh, 8);
        sViewsWithIds.put(R.id.shimmer, 9);
        sViewsWithIds.put(R.id.rv, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The toolbar include executes before the no-records include.
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.noRecordsLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the whole binding.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.noRecordsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 marks this binding invalid; the two includes are invalidated right after, outside
            // the lock.
            this.mDirtyFlags = 4L;
        }
        this.toolbarLayout.invalidateAll();
        this.noRecordsLayout.invalidateAll();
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
