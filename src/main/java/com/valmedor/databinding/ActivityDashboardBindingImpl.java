/*
 * Concrete dashboard binding: mapBindings fills a 52-slot array using the two static tables, and
 * the constructor takes the superclass's views from it, tags itself onto the root and marks
 * everything dirty. Slot 0 is the root DrawerLayout, slots 1 and 2 are the views holding the
 * toolbar and no-records includes, slots 3 and 4 hold their bindings, and slots 5 to 51 hold the
 * views found by id. The binding has no variables of its own; invalidateAll, hasPendingBindings
 * and executeBindings each act on its flags and then on both child bindings, toolbar first.
 */
package com.valmedor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.WrapContentHeightViewPager;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 52 is one past the highest slot used, 51, and must match the size passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(52);
        // Slot 1 holds the include tagged toolbar, whose binding lands in slot 3.
        sIncludes.setIncludes(1, new String[] {"toolbar"},
            new int[] {3}, new int[] {R.layout.toolbar});
        // Slot 2 holds the no_records_layout include, whose binding lands in slot 4.
        sIncludes.setIncludes(2, new String[] {"no_records_layout"},
            new int[] {4}, new int[] {R.layout.no_records_layout});
        // Each id maps to the slot where mapBindings stores that view; frame_container, at slot 5,
        // becomes the frameLayout field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_container, 5);
        sViewsWithIds.put(R.id.dashboard_swipe, 6);
        sViewsWithIds.put(R.id.mainView, 7);
        sViewsWithIds.put(R.id.category_list, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
        sViewsWithIds.put(R.id.dot_indicator, 10);
        sViewsWithIds.put(R.id.ll_chat_with_astro, 11);
        sViewsWithIds.put(R.id.ll_talk_with_astro, 12);
        sViewsWithIds.put(R.id.ask_question_linear, 13);
        sViewsWithIds.put(R.id.leftImage, 14);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.right, 15);
        sViewsWithIds.put(R.id.signupFreeTv, 16);
        sViewsWithIds.put(R.id.chatFreeTv, 17);
        sViewsWithIds.put(R.id.ask_question, 18);
        sViewsWithIds.put(R.id.textInputEdit, 19);
        sViewsWithIds.put(R.id.sendText, 20);
        sViewsWithIds.put(R.id.resultOutput, 21);
        sViewsWithIds.put(R.id.advisor_see_all, 22);
        sViewsWithIds.put(R.id.ll_top_list, 23);
        sViewsWithIds.put(R.id.tv_our_astrologer, 24);
        sViewsWithIds.put(R.id.ll_viewmore, 25);
        sViewsWithIds.put(R.id.iv_our_atros, 26);
        sViewsWithIds.put(R.id.ll_pb_top_list, 27);
        sViewsWithIds.put(R.id.pb_top_list, 28);
        sViewsWithIds.put(R.id.top_list, 29);
        sViewsWithIds.put(R.id.tv_lbl_customer_stories, 30);
        sViewsWithIds.put(R.id.rv_video, 31);
        sViewsWithIds.put(R.id.viewPagerVideo, 32);
        sViewsWithIds.put(R.id.dot_indicator_video, 33);
        sViewsWithIds.put(R.id.ll_blog, 34);
        sViewsWithIds.put(R.id.tv_our_blogs, 35);
        sViewsWithIds.put(R.id.iv_our_blogs, 36);
        sViewsWithIds.put(R.id.ll_pb_blogs, 37);
        sViewsWithIds.put(R.id.pb_blogs, 38);
        sViewsWithIds.put(R.id.rv_blogs, 39);
        sViewsWithIds.put(R.id.ll_bottom, 40);
        sViewsWithIds.put(R.id.tv_lbl_why, 41);
        sViewsWithIds.put(R.id.chat, 42);
        sViewsWithIds.put(R.id.cv_call, 43);
        sViewsWithIds.put(R.id.email, 44);
        sViewsWithIds.put(R.id.question, 45);
        sViewsWithIds.put(R.id.ll_bottom_btn, 46);
        sViewsWithIds.put(R.id.ll_chat_with_astro_floating_type, 47);
        sViewsWithIds.put(R.id.ll_talk_with_astro_floating_type, 48);
        sViewsWithIds.put(R.id.nav_view, 49);
        sViewsWithIds.put(R.id.login, 50);
        sViewsWithIds.put(R.id.logout, 51);
    }
    /**
     * The FrameLayout in slot 2 that contains the no-records include; it is kept as a field, while
     * the LinearLayout in slot 1 is only retagged.
     */
    public final FrameLayout mboundView2;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1L;
    public ActivityDashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once, placing tagged views, id-matched views and
        // included bindings into the array.
        this(root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private ActivityDashboardBindingImpl(View root, Object[] bindings) {
        // The root in slot 0 is the drawer; frameLayout is the view with id frame_container, not
        // the include container in slot 2.
        super(null, root, (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[5]
            , (NoRecordsLayoutBinding) bindings[4]
            , (ToolbarBinding) bindings[3]
            );
        // The other mapped views are only type-checked here
        TextView advisorSeeAll = (TextView) bindings[22];
        TextView askQuestion = (TextView) bindings[18];
        RelativeLayout askQuestionLinear = (RelativeLayout) bindings[13];
        RecyclerView categoryList = (RecyclerView) bindings[8];
        CardView chat = (CardView) bindings[42];
        TextView chatFreeTv = (TextView) bindings[17];
        CardView callCard = (CardView) bindings[43];
        SwipeRefreshLayout dashboardSwipe = (SwipeRefreshLayout) bindings[6];
        TabLayout dotIndicator = (TabLayout) bindings[10];
        TabLayout dotIndicatorVideo = (TabLayout) bindings[33];
        CardView email = (CardView) bindings[44];
        ImageView ourAstrosImage = (ImageView) bindings[26];
        ImageView ourBlogsImage = (ImageView) bindings[36];
        ImageView leftImage = (ImageView) bindings[14];
        LinearLayout blogLayout = (LinearLayout) bindings[34];
        LinearLayout bottomLayout = (LinearLayout) bindings[40];
        LinearLayout bottomButtonLayout = (LinearLayout) bindings[46];
        LinearLayout chatWithAstroLayout = (LinearLayout) bindings[11];
        LinearLayout chatWithAstroFloatingLayout = (LinearLayout) bindings[47];
        LinearLayout blogsProgressLayout = (LinearLayout) bindings[37];
        LinearLayout topListProgressLayout = (LinearLayout) bindings[27];
        LinearLayout talkWithAstroLayout = (LinearLayout) bindings[12];
        LinearLayout talkWithAstroFloatingLayout = (LinearLayout) bindings[48];
        LinearLayout topListLayout = (LinearLayout) bindings[23];
        LinearLayout viewMoreLayout = (LinearLayout) bindings[25];
        Button login = (Button) bindings[50];
        Button logout = (Button) bindings[51];
        LinearLayout mainView = (LinearLayout) bindings[7];
        NavigationView navView = (NavigationView) bindings[49];
        ProgressBar blogsProgress = (ProgressBar) bindings[38];
        ProgressBar topListProgress = (ProgressBar) bindings[28];
        CardView question = (CardView) bindings[45];
        TextView resultOutput = (TextView) bindings[21];
        LinearLayout right = (LinearLayout) bindings[15];
        RecyclerView blogsList = (RecyclerView) bindings[39];
        RecyclerView videoList = (RecyclerView) bindings[31];
        ImageView sendText = (ImageView) bindings[20];
        TextView signupFreeTv = (TextView) bindings[16];
        EditText textInputEdit = (EditText) bindings[19];
        RecyclerView topList = (RecyclerView) bindings[29];
        TextView customerStoriesLabel = (TextView) bindings[30];
        TextView whyLabel = (TextView) bindings[41];
        TextView ourAstrologerText = (TextView) bindings[24];
        TextView ourBlogsText = (TextView) bindings[35];
        WrapContentHeightViewPager viewPager = (WrapContentHeightViewPager) bindings[9];
        WrapContentHeightViewPager viewPagerVideo = (WrapContentHeightViewPager) bindings[32];
        // Clears the tags that mapBindings used to locate the root and both include containers.
        this.drawerLayout.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Each included binding is registered as a child, so its rebind requests go through this
        // binding.
        ViewDataBinding noRecords = this.noRecordsBinding;
        if (noRecords != null) {
            setContainedBinding(noRecords);
        }
        ViewDataBinding toolbar = this.toolbarBinding;
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        // Marks this binding and both children dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated because executeBindings always runs their passes from
        // here.
        toolbarBinding.invalidateAll();
        noRecordsBinding.invalidateAll();
        // Queues a rebind instead of binding synchronously.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The checks stop at the first hit, in order: own flags, toolbar, then no-records. For
        // example, with flags at 0 and only the no-records child dirty, the method reaches the
        // last check and returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (noRecordsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared; this layout binds no expressions itself.
            mDirtyFlags = 0L;
        }
        // Runs the toolbar's pending pass, then the no-records one.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(noRecordsBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change triggers a rebind.
        return false;
    }
}
