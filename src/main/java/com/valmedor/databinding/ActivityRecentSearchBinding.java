package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

/**
 * View binding for activity_recent_search. Every field is final and set once in the constructor.
 * The root is always a LinearLayout, because inflate casts it before constructing.
 */
public final class ActivityRecentSearchBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView clearSearch;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivClearText;

  public final AppCompatImageView ivNotification;

  public final LinearLayout layRecyclers;

  public final LinearLayout llRecentSearch;

  /**
   * This is a nested binding for an included layout, not a plain view, so the include's own child
   * views are reached through it.
   */
  public final NoRecordsLayoutBinding noRecords;

  public final RecyclerView recyclerMostSearched;

  public final RecyclerView recyclerRecentSearch;

  public final RecyclerView recyclerSearchResult;

  public final RelativeLayout rlCall;

  public final RelativeLayout rlChat;

  public final RelativeLayout rlGroupPuja;

  public final RelativeLayout rlRemedies;

  public final RelativeLayout rlSupport;

  public final RelativeLayout rlVipPuja;

  public final RelativeLayout rlWallet;

  public final SwipeRefreshLayout searchSwipeLayout;

  public final AppCompatEditText searchView;

  /**
   * Stores the references as given and checks none of them for null. inflate calls it only after
   * every lookup has succeeded.
   */
  public ActivityRecentSearchBinding(LinearLayout rootView,
      AppCompatTextView clearSearch, AppCompatImageView ivBack,
      AppCompatImageView ivClearText, AppCompatImageView ivNotification,
      LinearLayout layRecyclers, LinearLayout llRecentSearch,
      NoRecordsLayoutBinding noRecords, RecyclerView recyclerMostSearched,
      RecyclerView recyclerRecentSearch, RecyclerView recyclerSearchResult,
      RelativeLayout rlCall, RelativeLayout rlChat, RelativeLayout rlGroupPuja,
      RelativeLayout rlRemedies, RelativeLayout rlSupport,
      RelativeLayout rlVipPuja, RelativeLayout rlWallet,
      SwipeRefreshLayout searchSwipeLayout, AppCompatEditText searchView) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.ivBack = ivBack;
    this.ivClearText = ivClearText;
    this.ivNotification = ivNotification;
    this.layRecyclers = layRecyclers;
    this.llRecentSearch = llRecentSearch;
    this.noRecords = noRecords;
    this.recyclerMostSearched = recyclerMostSearched;
    this.recyclerRecentSearch = recyclerRecentSearch;
    this.recyclerSearchResult = recyclerSearchResult;
    this.rlCall = rlCall;
    this.rlChat = rlChat;
    this.rlGroupPuja = rlGroupPuja;
    this.rlRemedies = rlRemedies;
    this.rlSupport = rlSupport;
    this.rlVipPuja = rlVipPuja;
    this.rlWallet = rlWallet;
    this.searchSwipeLayout = searchSwipeLayout;
    this.searchView = searchView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller decides where the root goes. Any
   * missing required view ends in a NullPointerException naming that view's resource.
   */
  public static ActivityRecentSearchBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved against any container.
    View rootView = inflater.inflate(R.layout.activity_recent_search, null, false);
    // Every required view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // Any break leaves this block early, skips the return and reaches the throw below, with id
    // still holding the view that failed.
    missingId: {
      // id is set before each lookup so the error message names the view being looked up, not the
      // one before it.
      id = R.id.clear_search;
      // A view that exists under this id but has another type throws ClassCastException here
      // instead of the missing-view error.
      AppCompatTextView clearSearch = (AppCompatTextView) ViewBindings.a(R.id.clear_search, rootView);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.a(R.id.ivBack, rootView);
      if (ivBack == null) {
        break missingId;
      }

      // No field holds ivCall, yet a missing iv_call still stops inflation. The same holds for
      // every lookup whose result is not passed to the constructor.
      id = R.id.iv_call;
      AppCompatImageView ivCall = (AppCompatImageView) ViewBindings.a(R.id.iv_call, rootView);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      AppCompatImageView ivChat = (AppCompatImageView) ViewBindings.a(R.id.iv_chat, rootView);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      AppCompatImageView ivClearText = (AppCompatImageView) ViewBindings.a(R.id.iv_clear_text, rootView);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.iv_group_puja;
      AppCompatImageView ivGroupPuja = (AppCompatImageView) ViewBindings.a(R.id.iv_group_puja, rootView);
      if (ivGroupPuja == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      AppCompatImageView ivNotification = (AppCompatImageView) ViewBindings.a(R.id.iv_notification, rootView);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_remedies;
      AppCompatImageView ivRemedies = (AppCompatImageView) ViewBindings.a(R.id.iv_remedies, rootView);
      if (ivRemedies == null) {
        break missingId;
      }

      id = R.id.iv_support;
      AppCompatImageView ivSupport = (AppCompatImageView) ViewBindings.a(R.id.iv_support, rootView);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.iv_vip_puja;
      AppCompatImageView ivVipPuja = (AppCompatImageView) ViewBindings.a(R.id.iv_vip_puja, rootView);
      if (ivVipPuja == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      AppCompatImageView ivWallet = (AppCompatImageView) ViewBindings.a(R.id.iv_wallet, rootView);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.lay_recyclers;
      LinearLayout layRecyclers = (LinearLayout) ViewBindings.a(R.id.lay_recyclers, rootView);
      if (layRecyclers == null) {
        break missingId;
      }

      id = R.id.ll_recent_search;
      LinearLayout llRecentSearch = (LinearLayout) ViewBindings.a(R.id.ll_recent_search, rootView);
      if (llRecentSearch == null) {
        break missingId;
      }

      id = R.id.noRecords;
      // Looked up as a plain View, because the include's root type is left to
      // NoRecordsLayoutBinding.
      View noRecords = ViewBindings.a(R.id.noRecords, rootView);
      if (noRecords == null) {
        break missingId;
      }
      // Binding happens only after the include root was found, so bind never receives null from
      // this path.
      NoRecordsLayoutBinding binding_noRecords = NoRecordsLayoutBinding.bind(noRecords);

      id = R.id.noSearchResultsFoundText;
      AppCompatTextView noSearchResultsFoundText = (AppCompatTextView) ViewBindings.a(R.id.noSearchResultsFoundText, rootView);
      if (noSearchResultsFoundText == null) {
        break missingId;
      }

      id = R.id.recycler_most_searched;
      RecyclerView recyclerMostSearched = (RecyclerView) ViewBindings.a(R.id.recycler_most_searched, rootView);
      if (recyclerMostSearched == null) {
        break missingId;
      }

      id = R.id.recycler_quick_link;
      RecyclerView recyclerQuickLink = (RecyclerView) ViewBindings.a(R.id.recycler_quick_link, rootView);
      if (recyclerQuickLink == null) {
        break missingId;
      }

      id = R.id.recycler_recent_search;
      RecyclerView recyclerRecentSearch = (RecyclerView) ViewBindings.a(R.id.recycler_recent_search, rootView);
      if (recyclerRecentSearch == null) {
        break missingId;
      }

      id = R.id.recycler_search_result;
      RecyclerView recyclerSearchResult = (RecyclerView) ViewBindings.a(R.id.recycler_search_result, rootView);
      if (recyclerSearchResult == null) {
        break missingId;
      }

      id = R.id.rl_call;
      RelativeLayout rlCall = (RelativeLayout) ViewBindings.a(R.id.rl_call, rootView);
      if (rlCall == null) {
        break missingId;
      }

      id = R.id.rl_chat;
      RelativeLayout rlChat = (RelativeLayout) ViewBindings.a(R.id.rl_chat, rootView);
      if (rlChat == null) {
        break missingId;
      }

      id = R.id.rl_group_puja;
      RelativeLayout rlGroupPuja = (RelativeLayout) ViewBindings.a(R.id.rl_group_puja, rootView);
      if (rlGroupPuja == null) {
        break missingId;
      }

      id = R.id.rl_remedies;
      RelativeLayout rlRemedies = (RelativeLayout) ViewBindings.a(R.id.rl_remedies, rootView);
      if (rlRemedies == null) {
        break missingId;
      }

      id = R.id.rl_support;
      RelativeLayout rlSupport = (RelativeLayout) ViewBindings.a(R.id.rl_support, rootView);
      if (rlSupport == null) {
        break missingId;
      }

      id = R.id.rl_vip_puja;
      RelativeLayout rlVipPuja = (RelativeLayout) ViewBindings.a(R.id.rl_vip_puja, rootView);
      if (rlVipPuja == null) {
        break missingId;
      }

      id = R.id.rl_wallet;
      RelativeLayout rlWallet = (RelativeLayout) ViewBindings.a(R.id.rl_wallet, rootView);
      if (rlWallet == null) {
        break missingId;
      }

      id = R.id.search_swipe_layout;
      SwipeRefreshLayout searchSwipeLayout = (SwipeRefreshLayout) ViewBindings.a(R.id.search_swipe_layout, rootView);
      if (searchSwipeLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      AppCompatEditText searchView = (AppCompatEditText) ViewBindings.a(R.id.search_view, rootView);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_call;
      AppCompatTextView tvCall = (AppCompatTextView) ViewBindings.a(R.id.tv_call, rootView);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      AppCompatTextView tvChat = (AppCompatTextView) ViewBindings.a(R.id.tv_chat, rootView);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_group_puja;
      AppCompatTextView tvGroupPuja = (AppCompatTextView) ViewBindings.a(R.id.tv_group_puja, rootView);
      if (tvGroupPuja == null) {
        break missingId;
      }

      id = R.id.tv_recent_search;
      AppCompatTextView tvRecentSearch = (AppCompatTextView) ViewBindings.a(R.id.tv_recent_search, rootView);
      if (tvRecentSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchResult;
      AppCompatTextView tvSearchResult = (AppCompatTextView) ViewBindings.a(R.id.tvSearchResult, rootView);
      if (tvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_support;
      AppCompatTextView tvSupport = (AppCompatTextView) ViewBindings.a(R.id.tv_support, rootView);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_transaction;
      AppCompatTextView tvTransaction = (AppCompatTextView) ViewBindings.a(R.id.tv_transaction, rootView);
      if (tvTransaction == null) {
        break missingId;
      }

      id = R.id.tv_vip_puja;
      AppCompatTextView tvVipPuja = (AppCompatTextView) ViewBindings.a(R.id.tv_vip_puja, rootView);
      if (tvVipPuja == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      AppCompatTextView tvWallet = (AppCompatTextView) ViewBindings.a(R.id.tv_wallet, rootView);
      if (tvWallet == null) {
        break missingId;
      }

      // The layout's root element must stay a LinearLayout. Any other root type fails this cast,
      // even after every lookup has passed.
      return new ActivityRecentSearchBinding((LinearLayout) rootView, clearSearch, ivBack,
          ivClearText, ivNotification, layRecyclers, llRecentSearch, binding_noRecords,
          recyclerMostSearched, recyclerRecentSearch, recyclerSearchResult,
          rlCall, rlChat, rlGroupPuja, rlRemedies, rlSupport, rlVipPuja, rlWallet,
          searchSwipeLayout, searchView);
    }
    // Reached only through a break. getResourceName returns the full "package:type/entry" name,
    // and throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same LinearLayout on every call; no view is created here.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
