/*
 * Binds the dashboard layout's views through the data-binding runtime. A static table records
 * which included layouts and which view ids fill each of 52 binding slots, and the public
 * constructor has mapBindings fill a slot array from the inflated tree. The private constructor
 * passes the drawer, the frame container and the two included bindings to the base class. The
 * layout has no variables of its own, so rebinding only clears the dirty flags and forwards to the
 * toolbar and no-records child bindings. invalidateAll, hasPendingBindings and executeBindings all
 * treat those two children as part of this binding's state.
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
import com.valmedor.util.WrapContentHeightViewPager;

public class ActivityDashboardNewBindingImpl extends ActivityDashboardNewBinding  {

    /**
     * Tells mapBindings which included layouts to expect. The size 52 must equal the slot count
     * passed to mapBindings and stay above the highest slot used, which is 51.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        // The LinearLayout in slot 1 holds the toolbar include, whose binding lands in slot 3. Tag
        // name, target slot and layout id are matched by position across the three arrays.
        sIncludes.setIncludes(1, new String[] {"toolbar"},
            new int[] {3},
            new int[] {com.valmedor.tarot.card.reading.numerology.R.layout.toolbar});
        // The FrameLayout in slot 2 holds the no_records_layout include, bound into slot 4, which
        // the constructor then passes to the base class as the no-records binding.
        sIncludes.setIncludes(2, new String[] {"no_records_layout"},
            new int[] {4},
            new int[] {com.valmedor.tarot.card.reading.numerology.R.layout.no_records_layout});
        // Maps each view id to the slot mapBindings stores it in. Each number here must agree with
        // the index the constructor reads and casts, or the wrong view reaches the cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.frame_container, 5);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.dashboard_swipe, 6);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.mainView, 7);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.category_list, 8);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.viewPager, 9);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.dot_indicator, 10);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_chat_with_astro, 11);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_talk_with_astro, 12);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ask_question_linear, 13);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.leftImage, 14);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.right, 15);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.signupFreeTv, 16);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.chatFreeTv, 17);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ask_question, 18);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.textInputEdit, 19);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.sendText, 20);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.resultOutput, 21);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.advisor_see_all, 22);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_top_list, 23);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_our_astrologer, 24);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_viewmore, 25);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.iv_our_atros, 26);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_pb_top_list, 27);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.pb_top_list, 28);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.top_list, 29);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_lbl_customer_stories, 30);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rv_video, 31);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.viewPagerVideo, 32);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.dot_indicator_video, 33);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_blog, 34);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_our_blogs, 35);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.iv_our_blogs, 36);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_pb_blogs, 37);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.pb_blogs, 38);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.rv_blogs, 39);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_bottom, 40);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.tv_lbl_why, 41);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.chat, 42);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.cv_call, 43);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.email, 44);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.question, 45);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_bottom_btn, 46);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_chat_with_astro_floating_type, 47);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.ll_talk_with_astro_floating_type, 48);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.nav_view, 49);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.login, 50);
        sViewsWithIds.put(com.valmedor.tarot.card.reading.numerology.R.id.logout, 51);
    }
    /**
     * Container of the no-records include, read from slot 2. It is the only view this subclass
     * keeps in a field of its own; the other looked-up views stay in locals.
     */
    public final android.widget.FrameLayout noRecordsContainer;

    /**
     * Entry point for the data-binding runtime. mapBindings walks the inflated root and returns a
     * 52-element array that the private constructor unpacks.
     */
    public ActivityDashboardNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type the layout places in that slot. A mismatch throws
     * ClassCastException while the binding is being built.
     */
    private ActivityDashboardNewBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[5]
            , (NoRecordsLayoutBinding) bindings[4]
            , (ToolbarBinding) bindings[3]
            );
        // Views without their own field are still type-checked.
        TextView advisorSeeAll = (TextView) bindings[22];
        TextView askQuestion = (TextView) bindings[18];
        RelativeLayout askQuestionLinear = (RelativeLayout) bindings[13];
        RecyclerView categoryList = (RecyclerView) bindings[8];
        CardView chat = (CardView) bindings[42];
        TextView chatFreeTv = (TextView) bindings[17];
        CardView cvCall = (CardView) bindings[43];
        SwipeRefreshLayout dashboardSwipe = (SwipeRefreshLayout) bindings[6];
        TabLayout dotIndicator = (TabLayout) bindings[10];
        TabLayout dotIndicatorVideo = (TabLayout) bindings[33];
        CardView email = (CardView) bindings[44];
        ImageView ivOurAtros = (ImageView) bindings[26];
        ImageView ivOurBlogs = (ImageView) bindings[36];
        ImageView leftImage = (ImageView) bindings[14];
        LinearLayout llBlog = (LinearLayout) bindings[34];
        LinearLayout llBottom = (LinearLayout) bindings[40];
        LinearLayout llBottomBtn = (LinearLayout) bindings[46];
        LinearLayout llChatWithAstro = (LinearLayout) bindings[11];
        LinearLayout llChatWithAstroFloatingType = (LinearLayout) bindings[47];
        LinearLayout llPbBlogs = (LinearLayout) bindings[37];
        LinearLayout llPbTopList = (LinearLayout) bindings[27];
        LinearLayout llTalkWithAstro = (LinearLayout) bindings[12];
        LinearLayout llTalkWithAstroFloatingType = (LinearLayout) bindings[48];
        LinearLayout llTopList = (LinearLayout) bindings[23];
        LinearLayout llViewmore = (LinearLayout) bindings[25];
        Button login = (Button) bindings[50];
        Button logout = (Button) bindings[51];
        LinearLayout mainView = (LinearLayout) bindings[7];
        NavigationView navView = (NavigationView) bindings[49];
        ProgressBar pbBlogs = (ProgressBar) bindings[38];
        ProgressBar pbTopList = (ProgressBar) bindings[28];
        CardView question = (CardView) bindings[45];
        TextView resultOutput = (TextView) bindings[21];
        LinearLayout right = (LinearLayout) bindings[15];
        RecyclerView rvBlogs = (RecyclerView) bindings[39];
        RecyclerView rvVideo = (RecyclerView) bindings[31];
        ImageView sendText = (ImageView) bindings[20];
        TextView signupFreeTv = (TextView) bindings[16];
        EditText textInputEdit = (EditText) bindings[19];
        RecyclerView topList = (RecyclerView) bindings[29];
        TextView tvLblCustomerStories = (TextView) bindings[30];
        TextView tvLblWhy = (TextView) bindings[41];
        TextView tvOurAstrologer = (TextView) bindings[24];
        TextView tvOurBlogs = (TextView) bindings[35];
        WrapContentHeightViewPager viewPager = (WrapContentHeightViewPager) bindings[9];
        WrapContentHeightViewPager viewPagerVideo = (WrapContentHeightViewPager) bindings[32];
        // Clears the tags through which mapBindings located the drawer, the slot-1 layout and the
        // no-records container, once those views have been mapped.
        drawerLayout.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.noRecordsContainer = (FrameLayout) bindings[2];
        this.noRecordsContainer.setTag(null);
        // Makes this binding the container of the included binding, so the child is tied to this
        // one. The null check skips the include when its slot was not filled.
        if (noRecordsBinding != null) {
            setContainedBinding(noRecordsBinding);
        }
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        // Records this binding on the root view so that lookups from the root can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind, which is also when the included
        // bindings first execute.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(noRecordsBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        noRecordsBinding.invalidateAll();
        requestRebind();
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
