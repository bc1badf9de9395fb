/*
 * Wraps the recent-search screen's view tree and exposes its controls to callers as public final
 * fields. Both lookup paths, inflate(LayoutInflater) and bind(View), search the root for each
 * required child id in a fixed order inside a labeled block. Each keeps the current id in a local,
 * and on the first missing view it leaves the block and throws a NullPointerException that names
 * that id. When every view is found, the path builds the binding. The three-argument inflate only
 * inflates and optionally attaches, then defers to bind. inflate(LayoutInflater) demands more ids
 * than bind, so a layout that bind accepts can still fail there.
 */
package com.valmedor.databinding;

import android.view.ViewGroup;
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
 * Each field is set once in the constructor and refers to a view inside rootView; none is null
 * when the binding comes from inflate or bind, because both refuse to construct it if any lookup
 * fails.
 */
public final class ActivityRecentSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout; both factory paths cast the top view to LinearLayout, so a layout
   * with another root type fails with ClassCastException at construction, after all lookups have
   * succeeded.
   */
  public final LinearLayout rootView;

  public final AppCompatTextView clearSearch;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivClearText;

  public final AppCompatImageView ivNotification;

  public final LinearLayout layRecyclers;

  public final LinearLayout llRecentSearch;

  /**
   * Nested binding for the included no-records layout, built from the view found under
   * R.id.noRecords rather than stored as a plain View.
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
   * Stores the given views without checking them; a caller that bypasses inflate and bind must
   * pass non-null views itself to keep the non-null guarantee the factories give.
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
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; unlike the three-argument overload, it does its own lookups instead of
   * calling bind.
   */
  public static ActivityRecentSearchBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_recent_search, null, false);
    // Every required view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw, with id
    // still holding the id being searched. Example: if clear_search is found but ivBack is not, id
    // equals R.id.ivBack when the block is left, and the message names that resource.
    missingId: {
      id = R.id.clear_search;
      AppCompatTextView clearSearch = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.clear_search);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      // iv_call and the other views below that are not fields (iv_chat, iv_group_puja,
      // iv_remedies, iv_support, iv_vip_puja, iv_wallet, noSearchResultsFoundText,
      // recycler_quick_link and the tv_ views) are looked up only so that their absence fails
      // inflation; they are never passed to the constructor, and bind does not check them.
      id = R.id.iv_call;
      AppCompatImageView ivCall = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_call);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      AppCompatImageView ivChat = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_chat);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      AppCompatImageView ivClearText = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_clear_text);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.iv_group_puja;
      AppCompatImageView ivGroupPuja = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_group_puja);
      if (ivGroupPuja == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      AppCompatImageView ivNotification = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_notification);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_remedies;
      AppCompatImageView ivRemedies = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_remedies);
      if (ivRemedies == null) {
        break missingId;
      }

      id = R.id.iv_support;
      AppCompatImageView ivSupport = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_support);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.iv_vip_puja;
      AppCompatImageView ivVipPuja = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_vip_puja);
      if (ivVipPuja == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      AppCompatImageView ivWallet = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_wallet);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.lay_recyclers;
      LinearLayout layRecyclers = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lay_recyclers);
      if (layRecyclers == null) {
        break missingId;
      }

      id = R.id.ll_recent_search;
      LinearLayout llRecentSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_recent_search);
      if (llRecentSearch == null) {
        break missingId;
      }

      id = R.id.noRecords;
      // Fetched as a plain View because only the included layout's own binding knows its root
      // type; it becomes a binding only once it is known to be non-null.
      View noRecords = ViewBindings.findChildViewById(rootView, R.id.noRecords);
      if (noRecords == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so any failure inside
      // NoRecordsLayoutBinding.bind surfaces before a later missing id would be reported.
      NoRecordsLayoutBinding binding_noRecords = NoRecordsLayoutBinding.bind(noRecords);

      id = R.id.noSearchResultsFoundText;
      AppCompatTextView noSearchResultsFoundText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.noSearchResultsFoundText);
      if (noSearchResultsFoundText == null) {
        break missingId;
      }

      id = R.id.recycler_most_searched;
      RecyclerView recyclerMostSearched = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_most_searched);
      if (recyclerMostSearched == null) {
        break missingId;
      }

      id = R.id.recycler_quick_link;
      RecyclerView recyclerQuickLink = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_quick_link);
      if (recyclerQuickLink == null) {
        break missingId;
      }

      id = R.id.recycler_recent_search;
      RecyclerView recyclerRecentSearch = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_recent_search);
      if (recyclerRecentSearch == null) {
        break missingId;
      }

      id = R.id.recycler_search_result;
      RecyclerView recyclerSearchResult = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_search_result);
      if (recyclerSearchResult == null) {
        break missingId;
      }

      id = R.id.rl_call;
      RelativeLayout rlCall = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_call);
      if (rlCall == null) {
        break missingId;
      }

      id = R.id.rl_chat;
      RelativeLayout rlChat = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_chat);
      if (rlChat == null) {
        break missingId;
      }

      id = R.id.rl_group_puja;
      RelativeLayout rlGroupPuja = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_group_puja);
      if (rlGroupPuja == null) {
        break missingId;
      }

      id = R.id.rl_remedies;
      RelativeLayout rlRemedies = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_remedies);
      if (rlRemedies == null) {
        break missingId;
      }

      id = R.id.rl_support;
      RelativeLayout rlSupport = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_support);
      if (rlSupport == null) {
        break missingId;
      }

      id = R.id.rl_vip_puja;
      RelativeLayout rlVipPuja = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_vip_puja);
      if (rlVipPuja == null) {
        break missingId;
      }

      id = R.id.rl_wallet;
      RelativeLayout rlWallet = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_wallet);
      if (rlWallet == null) {
        break missingId;
      }

      id = R.id.search_swipe_layout;
      SwipeRefreshLayout searchSwipeLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.search_swipe_layout);
      if (searchSwipeLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      AppCompatEditText searchView = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.search_view);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_call;
      AppCompatTextView tvCall = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_call);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      AppCompatTextView tvChat = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_chat);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_group_puja;
      AppCompatTextView tvGroupPuja = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_group_puja);
      if (tvGroupPuja == null) {
        break missingId;
      }

      id = R.id.tv_recent_search;
      AppCompatTextView tvRecentSearch = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_recent_search);
      if (tvRecentSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchResult;
      AppCompatTextView tvSearchResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvSearchResult);
      if (tvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_support;
      AppCompatTextView tvSupport = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_support);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_transaction;
      AppCompatTextView tvTransaction = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_transaction);
      if (tvTransaction == null) {
        break missingId;
      }

      id = R.id.tv_vip_puja;
      AppCompatTextView tvVipPuja = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_vip_puja);
      if (tvVipPuja == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      AppCompatTextView tvWallet = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_wallet);
      if (tvWallet == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root cast is the last check.
      return new ActivityRecentSearchBinding((LinearLayout) rootView, clearSearch, ivBack,
          ivClearText, ivNotification, layRecyclers, llRecentSearch, binding_noRecords,
          recyclerMostSearched, recyclerRecentSearch, recyclerSearchResult,
          rlCall, rlChat, rlGroupPuja, rlRemedies, rlSupport, rlVipPuja, rlWallet,
          searchSwipeLayout, searchView);
    }
    // Runs only after a break; converts the numeric id into its full resource name so that the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so the failure shows up at inflate or bind time rather than as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Satisfies ViewBinding by returning the stored LinearLayout, typed as View.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes parent only to get its layout params (attachToRoot false), then adds the view itself
   * when attachToParent is true; in that case parent must be non-null, because addView is called
   * on it.
   */
  public static ActivityRecentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up only the views that become fields, in constructor-argument order, and throws on the
   * first missing one; the extra views that inflate(LayoutInflater) checks are not required here.
   */
  public static ActivityRecentSearchBinding bind(View rootView) {
    int id;
    // Same labeled-block pattern as inflate: id is reassigned before each lookup, so the throw
    // below reports the last id tried.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.clear_search;
      // The generic return type of findChildViewById lets the assignment infer the view type, so
      // no cast is written; a view of the wrong class still fails with ClassCastException.
      AppCompatTextView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_clear_text;
      AppCompatImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_notification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.lay_recyclers;
      LinearLayout layRecyclers = ViewBindings.findChildViewById(rootView, id);
      if (layRecyclers == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_recent_search;
      LinearLayout llRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (llRecentSearch == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.noRecords;
      View noRecords = ViewBindings.findChildViewById(rootView, id);
      if (noRecords == null) {
        break missingId;
      }
      // As in inflate, the included view is wrapped only after its null check.
      NoRecordsLayoutBinding noRecords_binding = NoRecordsLayoutBinding.bind(noRecords);

      id = com.valmedor.tarot.card.reading.numerology.R.id.recycler_most_searched;
      RecyclerView recyclerMostSearched = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMostSearched == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.recycler_recent_search;
      RecyclerView recyclerRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecentSearch == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.recycler_search_result;
      RecyclerView recyclerSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearchResult == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rl_call;
      RelativeLayout rlCall = ViewBindings.findChildViewById(rootView, id);
      if (rlCall == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rl_chat;
      RelativeLayout rlChat = ViewBindings.findChildViewById(rootView, id);
      if (rlChat == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rl_group_puja;
      RelativeLayout rlGroupPuja = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupPuja == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rl_remedies;
      RelativeLayout rlRemedies = ViewBindings.findChildViewById(rootView, id);
      if (rlRemedies == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rl_support;
      RelativeLayout rlSupport = ViewBindings.findChildViewById(rootView, id);
      if (rlSupport == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rl_vip_puja;
      RelativeLayout rlVipPuja = ViewBindings.findChildViewById(rootView, id);
      if (rlVipPuja == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rl_wallet;
      RelativeLayout rlWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlWallet == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.search_swipe_layout;
      SwipeRefreshLayout searchSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchSwipeLayout == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.search_view;
      AppCompatEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // All fields are in hand; the root is cast to LinearLayout here, the one check that is not
      // an id lookup.
      return new ActivityRecentSearchBinding((LinearLayout) rootView, clearSearch, ivBack, ivClearText, ivNotification, layRecyclers, llRecentSearch, noRecords_binding, recyclerMostSearched, recyclerRecentSearch, recyclerSearchResult, rlCall, rlChat, rlGroupPuja, rlRemedies, rlSupport, rlVipPuja, rlWallet, searchSwipeLayout, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
