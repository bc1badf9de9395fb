/*
 * Maps the views of the psy list layout into a binding object. The static tables tell
 * ViewDataBinding.mapBindings which of 20 slots each view id or included layout fills. The public
 * constructor runs that mapping, and the private one hands the slots to ActivityPsyListBinding,
 * first wrapping slots 5 to 7 in their own bottom-sheet bindings. Once it is built, invalidateAll
 * marks the binding dirty, executeBindings clears the mark and runs the included no-records
 * binding, and hasPendingBindings reports pending work at either level.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.DotsIndicators;
import com.valmedor.util.WrapContentHeightViewPager;

public class ActivityPsyListBindingImpl extends ActivityPsyListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The slot count of 20 matches the size passed to mapBindings, so include slots and view
        // slots index the same array.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Slot 2 (noRecordsContainer) hosts the "no_records_layout" include, and its binding is
        // stored at slot 8. That slot reaches the superclass as NoRecordsLayoutBinding.
        sIncludes.setIncludes(2, new String[]{"no_records_layout"}, new int[]{8}, new int[]{R.layout.no_records_layout});
        // Only views found by id are listed here. Slots 0 to 4 and 8 are absent, and the
        // constructor clears the tags on slots 0 to 3 after mapping.
        sViewsWithIds = new SparseIntArray();
        SparseIntArray sparseIntArray = sViewsWithIds;
        // Slots 5, 6 and 7 hold the three bottom-sheet roots, which the private constructor passes
        // through the bind helpers instead of casting.
        sparseIntArray.put(R.id.connectExpertBottomSheet, 5);
        sparseIntArray.put(R.id.connect_free_expert_bottom_sheet, 6);
        sparseIntArray.put(R.id.waitListExpertBottomSheet, 7);
        sparseIntArray.put(R.id.ll_info, 9);
        sparseIntArray.put(R.id.rl_header_expand, 10);
        sparseIntArray.put(R.id.tv_do_not_offer, 11);
        sparseIntArray.put(R.id.ic_expand, 12);
        sparseIntArray.put(R.id.tv_learn, 13);
        sparseIntArray.put(R.id.category, 14);
        sparseIntArray.put(R.id.frame_category_banners, 15);
        sparseIntArray.put(R.id.viewPagerCategoryBanners, 16);
        sparseIntArray.put(R.id.dots_indicator, 17);
        sparseIntArray.put(R.id.advisor_swipe, 18);
        sparseIntArray.put(R.id.psy_list, 19);
    }

    @Nullable
    public final FrameLayout noRecordsContainer;
    public long dirtyFlags;

    public ActivityPsyListBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and fills a 20-element array; a slot whose view is
        // absent from the tree stays null.
        this(view, ViewDataBinding.mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private ActivityPsyListBindingImpl(View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 14
        // (category) goes in as the first RecyclerView and slot 19 (psy_list) as the second.
        super(null, view, (SwipeRefreshLayout) bindings[18], (RecyclerView) bindings[14],
                bindConnectExpertBottomSheet(bindings[5]), bindConnectFreeExpertBottomSheet(bindings[6]),
                (DotsIndicators) bindings[17], (FrameLayout) bindings[15], (AppCompatImageView) bindings[12],
                (LinearLayout) bindings[9], (LinearLayout) bindings[1], (LinearLayout) bindings[0],
                (NoRecordsLayoutBinding) bindings[8], (RecyclerView) bindings[19],
                (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[13],
                (WrapContentHeightViewPager) bindings[16], bindChatWaitlistBottomSheet(bindings[7]));
        // -1 sets every bit; the invalidateAll call at the end of the constructor then replaces it
        // with 2.
        long l = -1;
        this.dirtyFlags = l;
        RelativeLayout headerLayout = (RelativeLayout) bindings[10];
        // mapBindings has already read the binding tags, so these views are cleared of them.
        this.containerLayout.setTag(null);
        this.rootLayout.setTag(null);
        if (bindings[4] != null) {
            LinearLayout infoLayout = (LinearLayout) (View) bindings[4];
        }
        this.noRecordsContainer = (FrameLayout) bindings[2];
        this.noRecordsContainer.setTag(null);
        ((CoordinatorLayout) bindings[3]).setTag(null);
        // Registering the include as contained makes its rebind requests go through this binding.
        ViewDataBinding includedBinding = this.noRecordsBinding;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        // Stores this binding on the root view, so a later lookup from that view finds it.
        this.setRootTag(view);
        // This must come last, because invalidateAll dereferences noRecordsBinding and requests a
        // rebind.
        this.invalidateAll();
    }

    // Binds an included bottom sheet, failing when a required child view is missing.
    private static ConnectExpertBottomSheetBinding bindConnectExpertBottomSheet(Object bound) {
        // A null slot yields a null binding rather than an exception.
        if (bound == null) {
            return null;
        }
        View sheetView = (View) bound;
        // missingId moves ahead before each lookup, so the failing check names its own id. If
        // iv_girl and layout_chat exist but tv_subtitle does not, the message names tv_subtitle.
        int missingId = R.id.iv_girl;
        if ((AppCompatImageView) ViewBindings.findChildViewById(sheetView, R.id.iv_girl) != null) {
            missingId = R.id.layout_chat;
            AppCompatTextView chatView = (AppCompatTextView) ViewBindings.findChildViewById(sheetView, R.id.layout_chat);
            if (chatView != null) {
                ConstraintLayout sheetLayout = (ConstraintLayout) sheetView;
                missingId = R.id.tv_subtitle;
                if ((AppCompatTextView) ViewBindings.findChildViewById(sheetView, R.id.tv_subtitle) != null) {
                    missingId = R.id.tv_title;
                    if ((AppCompatTextView) ViewBindings.findChildViewById(sheetView, R.id.tv_title) != null) {
                        // The other lookups only gate the result; just chatView and the root,
                        // passed twice, go into the binding.
                        return new ConnectExpertBottomSheetBinding(sheetLayout, chatView, sheetLayout);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String resourceName = sheetView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Uses the same check-then-throw chain over five required children, checked in the order
     * guideline8, iv_girl, tv_name, tv_next, tv_title. The tv_next view, cast to LinearLayout, is
     * the only child kept.
     */
    private static ConnectFreeExpertBottomSheetBinding bindConnectFreeExpertBottomSheet(Object bound) {
        if (bound == null) {
            return null;
        }
        View sheetView = (View) bound;
        int missingId = R.id.guideline8;
        if ((Guideline) ViewBindings.findChildViewById(sheetView, R.id.guideline8) != null) {
            missingId = R.id.iv_girl;
            if ((AppCompatImageView) ViewBindings.findChildViewById(sheetView, R.id.iv_girl) != null) {
                ConstraintLayout sheetLayout = (ConstraintLayout) sheetView;
                missingId = R.id.tv_name;
                if ((TextView) ViewBindings.findChildViewById(sheetView, R.id.tv_name) != null) {
                    missingId = R.id.tv_next;
                    LinearLayout nextLayout = (LinearLayout) ViewBindings.findChildViewById(sheetView, R.id.tv_next);
                    if (nextLayout != null) {
                        missingId = R.id.tv_title;
                        if ((AppCompatTextView) ViewBindings.findChildViewById(sheetView, R.id.tv_title) != null) {
                            return new ConnectFreeExpertBottomSheetBinding(sheetLayout, sheetLayout, nextLayout);
                        }
                    }
                }
            }
        }
        String resourceName = sheetView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Requires iv_drop_down and rv_wait_list_experts, but keeps only the RelativeLayout root,
     * passed twice.
     */
    private static ChatWaitlistBottomSheetBinding bindChatWaitlistBottomSheet(Object bound) {
        if (bound == null) {
            return null;
        }
        View sheetView = (View) bound;
        int missingId = R.id.iv_drop_down;
        if ((ShapeableImageView) ViewBindings.findChildViewById(sheetView, R.id.iv_drop_down) != null) {
            missingId = R.id.rv_wait_list_experts;
            if ((RecyclerView) ViewBindings.findChildViewById(sheetView, R.id.rv_wait_list_experts) != null) {
                RelativeLayout sheetLayout = (RelativeLayout) sheetView;
                return new ChatWaitlistBottomSheetBinding(sheetLayout, sheetLayout);
            }
        }
        String resourceName = sheetView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean hasPendingBindings() {
        // The own flags are read under the lock; the included binding is checked afterwards,
        // outside it.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so the outer rebind covers it.
        if (this.noRecordsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The layout has no variables, so clearing the flags is all of this binding's own
            // work; executeBindingsOn then runs the include's pending bindings.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.noRecordsBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the one flag this binding sets; hasPendingBindings tests only for nonzero.
            this.dirtyFlags = 2;
        }
        this.noRecordsBinding.invalidateAll();
        this.requestRebind();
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
