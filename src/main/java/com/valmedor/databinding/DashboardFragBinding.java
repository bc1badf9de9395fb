/*
 * Holds final references to the views of the dashboard_frag layout, so callers reach them as
 * fields instead of looking them up by id. The static inflate and bind methods pass the layout id
 * and the default binding component to ViewDataBinding. ViewDataBinding builds the concrete
 * binding, which passes the located views into the constructor by position. The constructor copies
 * each argument into its field once, and no field changes afterwards. Because argument order, not
 * name, decides which view lands in which field, any layout change must be matched in the subclass
 * that calls this constructor.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.util.WrapContentHeightViewPager;

/**
 * Abstract, so the views can only come from a subclass that knows the slot table; callers hold
 * this type and read the public fields.
 */
public abstract class DashboardFragBinding extends ViewDataBinding {
    /**
     * Filled from the view with id btn_click_here_to_talk_or_chat (slot 15 in
     * DashboardFragBindingImpl); name and id differ, so search by id when editing the layout.
     */
    public final AppCompatTextView btnClickHereToTalk;
    public final androidx.recyclerview.widget.RecyclerView headerList;
    public final com.google.android.material.tabs.TabLayout dotIndicator;
    /**
     * expandIcon comes from ic_expand (slot 14), ourAstrosImage from iv_our_atros (34) and
     * topRatedImage from iv_top_rated (56).
     */
    public final androidx.appcompat.widget.AppCompatImageView expandIcon;
    public final androidx.appcompat.widget.AppCompatImageView ourAstrosImage;
    public final androidx.appcompat.widget.AppCompatImageView topRatedImage;
    public final androidx.recyclerview.widget.RecyclerView liveAstroList;
    /**
     * Read from ll_blog_viewmore (slot 59) and cast to AppCompatTextView, so that view must stay a
     * text view in the layout or binding throws ClassCastException.
     */
    public final androidx.appcompat.widget.AppCompatTextView blogViewMore;
    public final LinearLayout bottomButtonLayout;
    public final LinearLayout chatFloatingLayout;
    public final LinearLayout customerStoriesLayout;
    /**
     * contentLayout has no entry in the id table: it is slot 1, located through its view tag, and
     * extraLayout (slot 2) works the same way.
     */
    public final LinearLayout contentLayout;
    /**
     * Null when mapBindings finds no view at slot 3 (ll_instant_consultation); otherwise a
     * LayoutInstantConsultationAvailableBinding wrapped around that LinearLayout, so check for
     * null before use.
     */
    public final com.valmedor.databinding.LayoutInstantConsultationAvailableBinding instantConsultationBinding;
    public final LinearLayout lastSessionsLayout;
    public final LinearLayout offersLayout;
    public final LinearLayout blogsProgressLayout;
    public final LinearLayout extraLayout;
    public final LinearLayout topListProgressLayout;
    public final LinearLayout talkFloatingLayout;
    public final LinearLayout testimonialsLayout;
    /**
     * viewMoreSessionsLayout, viewMoreLayout and viewMoreLiveAstro come from
     * ll_view_more_last_sessions (24), ll_viewmore (33) and ll_viewmore_live_astro (43). Despite
     * the ll_ ids and Layout names, all three are cast to AppCompatTextView.
     */
    public final androidx.appcompat.widget.AppCompatTextView viewMoreSessionsLayout;
    public final androidx.appcompat.widget.AppCompatTextView viewMoreLayout;
    public final AppCompatTextView viewMoreLiveAstro;
    public final LinearLayout mainView;
    /**
     * Binding of the included no_records_layout, built by mapBindings at slot 9 and registered as
     * a contained binding so that its pending work runs with this one's.
     */
    public final com.valmedor.databinding.NoRecordsLayoutBinding noRecordsBinding;
    public final ProgressBar blogsProgress;
    public final ProgressBar lastSessionsProgress;
    public final ProgressBar topListProgress;
    /**
     * Comes from recyclerUserStories (slot 50); homeItemsList below comes from rvHomeItems (30)
     * and videoList from rv_video (40).
     */
    public final androidx.recyclerview.widget.RecyclerView userStoriesList;
    public final RelativeLayout bannersLayout;
    public final androidx.recyclerview.widget.RecyclerView blogsList;
    public final androidx.recyclerview.widget.RecyclerView homeItemsList;
    public final androidx.recyclerview.widget.RecyclerView lastSessionsList;
    public final androidx.recyclerview.widget.RecyclerView videoList;
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * A plain AppCompatTextView from id searchView (slot 18), so only text view behaviour is
     * available through this field.
     */
    public final androidx.appcompat.widget.AppCompatTextView searchView;
    public final androidx.recyclerview.widget.RecyclerView topList;
    /**
     * Declared late but passed second to the constructor, from dashboard_swipe (slot 10), which
     * shows why field order is no guide to argument order.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout dashboardSwipe;
    public final androidx.appcompat.widget.AppCompatTextView infoDesc;
    public final androidx.appcompat.widget.AppCompatTextView learnText;
    public final AppCompatTextView offersText;
    public final androidx.appcompat.widget.AppCompatTextView tvViewAllUserStories;
    public final View viewLiveAstro;
    public final WrapContentHeightViewPager viewPager;
    public final View viewPrNews;

    /**
     * Many parameters share a type, for example the many LinearLayout and RecyclerView arguments.
     * Swapping two arguments of the same type still compiles and silently binds the wrong view, so
     * check each position against the subclass's casts.
     */
    public DashboardFragBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatTextView btnClickHereToTalk, androidx.swiperefreshlayout.widget.SwipeRefreshLayout dashboardSwipe, com.google.android.material.tabs.TabLayout dotIndicator,
            androidx.recyclerview.widget.RecyclerView headerList, androidx.appcompat.widget.AppCompatImageView expandIcon, androidx.appcompat.widget.AppCompatImageView ourAstrosImage, androidx.appcompat.widget.AppCompatImageView topRatedImage,
            androidx.recyclerview.widget.RecyclerView liveAstroList, androidx.appcompat.widget.AppCompatTextView blogViewMore, LinearLayout bottomButtonLayout, LinearLayout chatFloatingLayout, LinearLayout customerStoriesLayout,
            LinearLayout contentLayout, com.valmedor.databinding.LayoutInstantConsultationAvailableBinding instantConsultationBinding, LinearLayout liveAstroLayout, LinearLayout lastSessionsLayout,
            LinearLayout offersLayout, LinearLayout blogsProgressLayout, LinearLayout extraLayout, LinearLayout topListProgressLayout, LinearLayout talkFloatingLayout,
            LinearLayout testimonialsLayout, androidx.appcompat.widget.AppCompatTextView viewMoreSessionsLayout, androidx.appcompat.widget.AppCompatTextView viewMoreLayout, AppCompatTextView viewMoreLiveAstro,
            LinearLayout mainView, com.valmedor.databinding.NoRecordsLayoutBinding noRecordsBinding,
            ProgressBar blogsProgress, ProgressBar lastSessionsProgress, ProgressBar topListProgress, androidx.recyclerview.widget.RecyclerView userStoriesList, RelativeLayout bannersLayout,
            androidx.recyclerview.widget.RecyclerView blogsList, androidx.recyclerview.widget.RecyclerView homeItemsList, androidx.recyclerview.widget.RecyclerView lastSessionsList, androidx.recyclerview.widget.RecyclerView videoList,
            androidx.core.widget.NestedScrollView scrollView, androidx.appcompat.widget.AppCompatTextView searchView, com.facebook.shimmer.ShimmerFrameLayout shimmerContainer, androidx.recyclerview.widget.RecyclerView topList,
            androidx.appcompat.widget.AppCompatTextView infoDesc, AppCompatTextView learnText, AppCompatTextView offersText, androidx.appcompat.widget.AppCompatTextView tvViewAllUserStories, View viewLiveAstro, WrapContentHeightViewPager viewPager, View viewPrNews) {

        // The 1 asks ViewDataBinding to reserve one local-field observer slot for this binding.
        super(_bindingComponent, _root, 1);
        this.btnClickHereToTalk = btnClickHereToTalk;
        this.dashboardSwipe = dashboardSwipe;
        this.dotIndicator = dotIndicator;
        this.headerList = headerList;
        this.expandIcon = expandIcon;
        this.ourAstrosImage = ourAstrosImage;
        this.topRatedImage = topRatedImage;
        this.liveAstroList = liveAstroList;
        this.blogViewMore = blogViewMore;
        this.bottomButtonLayout = bottomButtonLayout;
        this.chatFloatingLayout = chatFloatingLayout;
        this.customerStoriesLayout = customerStoriesLayout;
        this.contentLayout = contentLayout;
        this.instantConsultationBinding = instantConsultationBinding;
        this.lastSessionsLayout = lastSessionsLayout;
        this.offersLayout = offersLayout;
        this.blogsProgressLayout = blogsProgressLayout;
        this.extraLayout = extraLayout;
        this.topListProgressLayout = topListProgressLayout;
        this.talkFloatingLayout = talkFloatingLayout;
        this.testimonialsLayout = testimonialsLayout;
        this.viewMoreSessionsLayout = viewMoreSessionsLayout;
        this.viewMoreLayout = viewMoreLayout;
        this.viewMoreLiveAstro = viewMoreLiveAstro;
        this.mainView = mainView;
        this.noRecordsBinding = noRecordsBinding;
        this.blogsProgress = blogsProgress;
        this.lastSessionsProgress = lastSessionsProgress;
        this.topListProgress = topListProgress;
        this.userStoriesList = userStoriesList;
        this.bannersLayout = bannersLayout;
        this.blogsList = blogsList;
        this.homeItemsList = homeItemsList;
        this.lastSessionsList = lastSessionsList;
        this.videoList = videoList;
        this.scrollView = scrollView;
        this.searchView = searchView;
        this.topList = topList;
        this.infoDesc = infoDesc;
        this.learnText = learnText;
        this.offersText = offersText;
        this.tvViewAllUserStories = tvViewAllUserStories;
        this.viewLiveAstro = viewLiveAstro;
        this.viewPager = viewPager;
        this.viewPrNews = viewPrNews;
    }

    /**
     * Inflates with no parent and attachToRoot false: the root comes back unattached, and its
     * layout attributes are not turned into LayoutParams until the caller adds it to a parent.
     */
    public static DashboardFragBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The component is null unless one was set with DataBindingUtil.setDefaultComponent; with
     * attachToRoot true the new root is added to root.
     */
    public static DashboardFragBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DashboardFragBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.dashboard_frag, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated dashboard_frag layout; the cast assumes
     * ViewDataBinding.bind returns a binding registered for that layout id.
     */
    public static DashboardFragBinding bind(View view) {
        return (DashboardFragBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.dashboard_frag);
    }
}
