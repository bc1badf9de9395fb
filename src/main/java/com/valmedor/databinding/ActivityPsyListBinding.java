/*
 * Gives typed access to the views of the activity_psy_list layout, including four sub-layouts that
 * arrive as their own binding objects rather than as views. Both inflate paths and bind go through
 * the data binding runtime with the default component. That runtime creates the concrete subclass
 * and supplies every reference to the constructor.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.valmedor.util.DotsIndicators;
import com.valmedor.util.WrapContentHeightViewPager;

/**
 * Base binding of the expert list: category list, banners, the expert list, the bottom sheets and the empty layout.
 */
public abstract class ActivityPsyListBinding extends ViewDataBinding {
    public final SwipeRefreshLayout advisorSwipe;
    public final RecyclerView category;
    /**
     * connectExpertBottomSheet, connectFreeExpertBottomSheet, noRecordsBinding and
     * waitListExpertBottomSheet are bindings of included layouts; their views are reached through
     * these objects, not as fields here.
     */
    public final ConnectExpertBottomSheetBinding connectExpertBottomSheet;
    public final ConnectFreeExpertBottomSheetBinding connectFreeExpertBottomSheet;
    /**
     * DotsIndicators and WrapContentHeightViewPager are project classes, so the layout must use
     * those exact view types for these ids.
     */
    public final DotsIndicators dotsIndicator;
    public final FrameLayout frameCategoryBanners;
    public final AppCompatImageView icExpand;
    public final LinearLayout llInfo;
    public final LinearLayout containerLayout;
    public final LinearLayout rootLayout;
    public final NoRecordsLayoutBinding noRecordsBinding;
    public final RecyclerView psyList;
    public final AppCompatTextView tvDoNotOffer;
    public final AppCompatTextView tvLearn;
    public final WrapContentHeightViewPager viewPagerCategoryBanners;
    public final ChatWaitlistBottomSheetBinding waitListExpertBottomSheet;

    /**
     * Stores each reference as given; the runtime that calls this has already built the nested
     * bindings for the included layouts.
     */
    public ActivityPsyListBinding(DataBindingComponent _bindingComponent, View _root, SwipeRefreshLayout advisorSwipe, RecyclerView category, ConnectExpertBottomSheetBinding connectExpertBottomSheet, ConnectFreeExpertBottomSheetBinding connectFreeExpertBottomSheet, DotsIndicators dotsIndicator, FrameLayout frameCategoryBanners, AppCompatImageView icExpand, LinearLayout llInfo, LinearLayout containerLayout, LinearLayout rootLayout, NoRecordsLayoutBinding noRecordsBinding, RecyclerView psyList, AppCompatTextView tvDoNotOffer, AppCompatTextView tvLearn, WrapContentHeightViewPager viewPagerCategoryBanners, ChatWaitlistBottomSheetBinding waitListExpertBottomSheet) {
        // 0 observable local fields, so this binding registers no observable variables with
        // ViewDataBinding.
        super(_bindingComponent, _root, 0);
        this.advisorSwipe = advisorSwipe;
        this.category = category;
        this.connectExpertBottomSheet = connectExpertBottomSheet;
        this.connectFreeExpertBottomSheet = connectFreeExpertBottomSheet;
        this.dotsIndicator = dotsIndicator;
        this.frameCategoryBanners = frameCategoryBanners;
        this.icExpand = icExpand;
        this.llInfo = llInfo;
        this.containerLayout = containerLayout;
        this.rootLayout = rootLayout;
        this.noRecordsBinding = noRecordsBinding;
        this.psyList = psyList;
        this.tvDoNotOffer = tvDoNotOffer;
        this.tvLearn = tvLearn;
        this.viewPagerCategoryBanners = viewPagerCategoryBanners;
        this.waitListExpertBottomSheet = waitListExpertBottomSheet;
    }

    /**
     * Same as inflate(inflater, null, false): no parent, no layout params from one, and not
     * attached.
     */
    public static ActivityPsyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Hands inflation and construction of the subclass to inflateInternal; attachToRoot decides
     * whether the new tree is added to root.
     */
    public static ActivityPsyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityPsyListBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_psy_list, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view tree already inflated from activity_psy_list, using the default component; the
     * layout id tells the runtime which binding to create.
     */
    public static ActivityPsyListBinding bind(View view) {
        return (ActivityPsyListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_psy_list);
    }
}
