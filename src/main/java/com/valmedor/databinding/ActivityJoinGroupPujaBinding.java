/*
 * Holds typed references to the eighteen views and two included sub-layouts of the group live
 * screen, all filled by one pass in bind. inflate builds the tree unattached, adds it to the
 * parent if asked, and hands the root to bind. bind looks the ids up in a fixed order and stops at
 * the first one that is absent. The two included layouts are found as plain views and then passed
 * to their own binding classes, so their inner views are reached through loadingLayout and
 * sankalpListBottomSheet. The root must be a CoordinatorLayout because bind casts it.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

/**
 * Binding for activity_join_group_puja.xml: the group puja live screen (messages, gift panel, sankalp sheet).
 */
public final class ActivityJoinGroupPujaBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final ImageView backButton;

  public final LinearLayout bottomLayout;

  public final ImageView giftAnimationView;

  public final ImageView giftButton;

  public final LinearLayout giftLayout;

  public final RecyclerView giftsRecycler;

  public final ProgressBar loader;

  /**
   * A nested binding, not a view: bind finds the included layout's root and wraps it with
   * LayoutPujaLoadingBinding.bind, so the children of that layout are read through this object.
   */
  public final LayoutPujaLoadingBinding loadingLayout;

  public final RelativeLayout mainLayout;

  public final EditText messageEdit;

  public final RecyclerView messagesRecycler;

  public final TextView pujaTitleText;

  public final Button rechargeButton;

  /**
   * Same pattern as loadingLayout, for the sankalp list sheet; its inner views come through
   * LayoutSankalpListBottomSheetBinding rather than fields on this class.
   */
  public final LayoutSankalpListBottomSheetBinding sankalpListBottomSheet;

  public final TextView sankalpListButton;

  public final Button sendGiftButton;

  public final ImageView sendMessageButton;

  public final LinearLayout topBar;

  public final TextView viewerCountText;

  public final TextView walletBalanceText;

  /**
   * Takes every reference as given with no checks. bind is the path here that makes sure none is
   * null before calling it, so callers of this constructor directly carry that duty themselves.
   */
  public ActivityJoinGroupPujaBinding(CoordinatorLayout rootView, ImageView backButton, LinearLayout bottomLayout, ImageView giftAnimationView, ImageView giftButton, LinearLayout giftLayout, RecyclerView giftsRecycler, ProgressBar loader, LayoutPujaLoadingBinding loadingLayout, RelativeLayout mainLayout, EditText messageEdit, RecyclerView messagesRecycler, TextView pujaTitleText, Button rechargeButton, LayoutSankalpListBottomSheetBinding sankalpListBottomSheet, TextView sankalpListButton, Button sendGiftButton, ImageView sendMessageButton, LinearLayout topBar, TextView viewerCountText, TextView walletBalanceText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.giftAnimationView = giftAnimationView;
    this.giftButton = giftButton;
    this.giftLayout = giftLayout;
    this.giftsRecycler = giftsRecycler;
    this.loader = loader;
    this.loadingLayout = loadingLayout;
    this.mainLayout = mainLayout;
    this.messageEdit = messageEdit;
    this.messagesRecycler = messagesRecycler;
    this.pujaTitleText = pujaTitleText;
    this.rechargeButton = rechargeButton;
    this.sankalpListBottomSheet = sankalpListBottomSheet;
    this.sankalpListButton = sankalpListButton;
    this.sendGiftButton = sendGiftButton;
    this.sendMessageButton = sendMessageButton;
    this.topBar = topBar;
    this.viewerCountText = viewerCountText;
    this.walletBalanceText = walletBalanceText;
  }

  @Override
  public final CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityJoinGroupPujaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot false the inflater returns the layout root, not parent, and that root is
   * what bind and getRoot expect. If attachToParent is true, parent must be non-null, since
   * addView is then called on it.
   */
  public static ActivityJoinGroupPujaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_join_group_puja, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityJoinGroupPujaBinding bind(View rootView) {
    int id;
    // Each step assigns id first and breaks on a null lookup, so after the block id names the
    // first missing view, and later views are not looked up at all. Example: if gift_layout is
    // absent, back_button through gift_button have been found and the exception names gift_layout.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.gift_animation_view;
      ImageView giftAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimationView == null) {
        break missingId;
      }

      id = R.id.gift_button;
      ImageView giftButton = ViewBindings.findChildViewById(rootView, id);
      if (giftButton == null) {
        break missingId;
      }

      id = R.id.gift_layout;
      LinearLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.gifts_recycler;
      RecyclerView giftsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (giftsRecycler == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // Kept as a plain View because only the include's root is needed at this point. It is
      // wrapped in its binding only after the null check, so the nested bind never receives null.
      View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }
      LayoutPujaLoadingBinding loadingLayout = LayoutPujaLoadingBinding.bind(loadingLayoutView);

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.message_edit;
      EditText messageEdit = ViewBindings.findChildViewById(rootView, id);
      if (messageEdit == null) {
        break missingId;
      }

      id = R.id.messages_recycler;
      RecyclerView messagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (messagesRecycler == null) {
        break missingId;
      }

      id = R.id.puja_title_text;
      TextView pujaTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pujaTitleText == null) {
        break missingId;
      }

      id = R.id.recharge_button;
      Button rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.sankalp_list_bottom_sheet;
      // Same two steps as loading_layout: find the include's root, check it for null, then wrap it
      // in its own binding.
      View sankalpListBottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (sankalpListBottomSheetView == null) {
        break missingId;
      }
      LayoutSankalpListBottomSheetBinding sankalpListBottomSheet = LayoutSankalpListBottomSheetBinding.bind(sankalpListBottomSheetView);

      id = R.id.sankalp_list_button;
      TextView sankalpListButton = ViewBindings.findChildViewById(rootView, id);
      if (sankalpListButton == null) {
        break missingId;
      }

      id = R.id.send_gift_button;
      Button sendGiftButton = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftButton == null) {
        break missingId;
      }

      id = R.id.send_message_button;
      ImageView sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.viewer_count_text;
      TextView viewerCountText = ViewBindings.findChildViewById(rootView, id);
      if (viewerCountText == null) {
        break missingId;
      }

      id = R.id.wallet_balance_text;
      TextView walletBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a CoordinatorLayout. The
      // arguments follow the constructor's parameter order, so adding or removing a view means
      // changing the field, the constructor and this call together.
      return new ActivityJoinGroupPujaBinding((CoordinatorLayout) rootView, backButton, bottomLayout, giftAnimationView, giftButton, giftLayout, giftsRecycler, loader, loadingLayout, mainLayout, messageEdit, messagesRecycler, pujaTitleText, rechargeButton, sankalpListBottomSheet, sankalpListButton, sendGiftButton, sendMessageButton, topBar, viewerCountText, walletBalanceText);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the exception message shows which layout id is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
