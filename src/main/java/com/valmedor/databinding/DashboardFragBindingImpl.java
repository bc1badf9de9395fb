/*
 * Supplies the concrete binding for dashboard_frag. A static table maps each view id to an index
 * in a 74-slot array, mapBindings fills that array from the view tree, and the private constructor
 * casts the slots into the base class's fields. Slot 0 is the root FrameLayout and slot 9 is the
 * included no_records_layout binding; slots 1, 2 and 4–8 are located by view tag because the id
 * table skips them. The layout declares no variables, so binding work is only clearing a dirty
 * mask and forwarding execution, pending checks and invalidation to the included binding.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.anytimeastro.livesessions.databinding.ItemLiveAstroShimmerLayoutBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.valmedor.util.WrapContentHeightViewPager;

public class DashboardFragBindingImpl extends DashboardFragBinding {

    /**
     * Tells mapBindings where includes sit. Its size, 74, matches the slot count passed to
     * mapBindings; an index at or above 74 in either table would fall outside the array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slot numbers; a view with neither an id listed here nor a binding tag is
     * not captured.
     */
    public static final SparseIntArray viewIds;
    /**
     * Slot 0, the root FrameLayout, kept here because the base class has no field for it.
     */
    public final FrameLayout rootLayout;
    /**
     * Bit mask of pending work: non-zero means executeBindings has not run since the last
     * invalidation. Every access shown here is inside synchronized(this), since plain writes to a
     * long are not guaranteed atomic in Java.
     */
    public long dirtyFlags;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(74);
        // The root (slot 0) contains one include, no_records_layout, whose binding mapBindings
        // creates with the given layout id and places in slot 9.
        includedLayouts.setIncludes(0, new String[]{"no_records_layout"}, new int[]{9}, new int[]{com.valmedor.tarot.card.reading.numerology.R.layout.no_records_layout});
        viewIds = new SparseIntArray();
        // ll_instant_consultation takes slot 3, below the run that starts at 10; the constructor
        // wraps it in LayoutInstantConsultationAvailableBinding.
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_instant_consultation, 3);
        // Ids from here fill slots 10 to 73 consecutively, so adding a view means picking a free
        // slot and raising 74 in both places it appears.
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.dashboard_swipe, 10);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.scrollView, 11);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.mainView, 12);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rl_header_expand, 13);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ic_expand, 14);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.btn_click_here_to_talk_or_chat, 15);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_info_desc, 16);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_learn, 17);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.searchView, 18);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.header_list, 19);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rl_banners, 20);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.viewPager, 21);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.dot_indicator, 22);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_my_last_sessions, 23);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_view_more_last_sessions, 24);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rv_my_last_sessions, 25);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_pb_last_session_list, 26);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.pb_last_session_list, 27);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tvHeading, 28);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tvViewHeading, 29);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rvHomeItems, 30);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_top_list, 31);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_our_astrologer, 32);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_viewmore, 33);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.iv_our_atros, 34);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_pb_top_list, 35);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.pb_top_list, 36);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.top_list, 37);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_customer_stories, 38);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_lbl_customer_stories, 39);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rv_video, 40);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_live_astro, 41);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_live_astrologers, 42);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_viewmore_live_astro, 43);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rl_shimmer, 44);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.shimmerLayout, 45);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.live_astro_list, 46);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.view_live_astro, 47);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tvUserStoriesTitle, 48);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tvViewAllUserStories, 49);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.recyclerUserStories, 50);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rv_categories, 51);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_testimonials, 52);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rv_testimonials_list, 53);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_offers, 54);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_offers, 55);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.iv_top_rated, 56);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_blog, 57);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_our_blogs, 58);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_blog_viewmore, 59);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.iv_our_blogs, 60);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_pb_blogs, 61);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.pb_blogs, 62);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rv_blogs, 63);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.view_pr_news, 64);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_pr_news, 65);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_pr_news, 66);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.iv_pr_news, 67);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rv_pr_news, 68);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_bottom, 69);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_lbl_why, 70);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_bottom_btn, 71);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_chat_with_astro_floating_type, 72);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_talk_with_astro_floating_type, 73);
    }

    public DashboardFragBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Walks the view tree once; mapBindings returns an Object[74] holding views or included
        // bindings at their indices, with null wherever a slot was not found.
        this(view, ViewDataBinding.mapBindings(bindingComponent, view, 74, includedLayouts, viewIds));
    }

    /**
     * Each cast must match the constructor's parameter position: objArr[15] becomes
     * btnClickHereToTalk and objArr[10] becomes dashboardSwipe. A view of the wrong type throws
     * ClassCastException here. A missing slot passes null, and for slot 3 it yields a null binding
     * instead of a wrapper.
     */
    private DashboardFragBindingImpl(View view, Object[] objArr) {
        super(null, view, (AppCompatTextView) objArr[15], (SwipeRefreshLayout) objArr[10], (TabLayout) objArr[22],
                (RecyclerView) objArr[19], (AppCompatImageView) objArr[14], (AppCompatImageView) objArr[34],
                (AppCompatImageView) objArr[56], (RecyclerView) objArr[46], (AppCompatTextView) objArr[59],
                (LinearLayout) objArr[71], (LinearLayout) objArr[72], (LinearLayout) objArr[38], (LinearLayout) objArr[1],
                objArr[3] != null ? new LayoutInstantConsultationAvailableBinding((LinearLayout) objArr[3]) : null,
                (LinearLayout) objArr[41], (LinearLayout) objArr[23], (LinearLayout) objArr[54], (LinearLayout) objArr[61],
                (LinearLayout) objArr[2], (LinearLayout) objArr[35], (LinearLayout) objArr[73], (LinearLayout) objArr[52],
                (AppCompatTextView) objArr[24], (AppCompatTextView) objArr[33], (AppCompatTextView) objArr[43],
                (LinearLayout) objArr[12], (NoRecordsLayoutBinding) objArr[9], (ProgressBar) objArr[62],
                (ProgressBar) objArr[27], (ProgressBar) objArr[36], (RecyclerView) objArr[50], (RelativeLayout) objArr[20],
                (RecyclerView) objArr[63], (RecyclerView) objArr[30], (RecyclerView) objArr[25], (RecyclerView) objArr[40],
                (NestedScrollView) objArr[11], (AppCompatTextView) objArr[18], (ShimmerFrameLayout) objArr[45],
                (RecyclerView) objArr[37], (AppCompatTextView) objArr[16], (AppCompatTextView) objArr[17],
                (AppCompatTextView) objArr[55], (AppCompatTextView) objArr[49], (View) objArr[47],
                (WrapContentHeightViewPager) objArr[21], (View) objArr[64]);
        // -1L sets every bit; invalidateAll at the end of this constructor overwrites it with 2L,
        // leaving one pass pending.
        this.dirtyFlags = -1L;
        // Clears the tags mapBindings read to locate slots 1, 2 and the root, so these views carry
        // no leftover binding tag.
        this.contentLayout.setTag(null);
        this.extraLayout.setTag(null);
        this.rootLayout = (FrameLayout) objArr[0];
        this.rootLayout.setTag(null);
        // Slots 4 to 8 are each bound with ItemLiveAstroShimmerLayoutBinding when present; a null
        // slot is skipped, so any of them may be absent.
        if (objArr[4] != null) {
            ItemLiveAstroShimmerLayoutBinding.bind((View) objArr[4]);
        }
        if (objArr[5] != null) {
            ItemLiveAstroShimmerLayoutBinding.bind((View) objArr[5]);
        }
        if (objArr[6] != null) {
            ItemLiveAstroShimmerLayoutBinding.bind((View) objArr[6]);
        }
        if (objArr[7] != null) {
            ItemLiveAstroShimmerLayoutBinding.bind((View) objArr[7]);
        }
        if (objArr[8] != null) {
            ItemLiveAstroShimmerLayoutBinding.bind((View) objArr[8]);
        }
        // register this binding as the container of the included no-records layout
        ViewDataBinding containedBinding = this.noRecordsBinding;
        // Null only when mapBindings found no include at slot 9.
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // Stores this binding on the root view so DataBindingUtil.getBinding(view) can return it
        // later.
        setRootTag(view);
        // Runs last, so the included binding is already registered when it is invalidated and a
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The mask is cleared under the lock before the child runs, so an invalidation arriving
        // meanwhile sets bits that survive for the next pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // This layout has no expressions of its own; the only work is running the included
        // no_records_layout binding's pending bindings.
        executeBindingsOn(this.noRecordsBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first; otherwise the included binding decides, so a dirty child
            // alone makes this return true.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.noRecordsBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2L rather than OR-ing, dropping any other bits; the child is invalidated
            // after the lock is released.
            this.dirtyFlags = 2L;
        }
        this.noRecordsBinding.invalidateAll();
        // Schedules executeBindings instead of running it, so several invalidations before the
        // next frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected, and false tells the caller nothing
        // was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }
}
