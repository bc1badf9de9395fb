/*
 * Resolves every required view of the activity_psy_detail_new1 layout in one pass and keeps them
 * in final fields for callers. Creation runs from inflate to bind to the constructor: inflate
 * builds the tree, bind looks up each id under the root in a fixed order, and only when all are
 * found does it call the constructor. The first id that cannot be found stops the pass and is
 * reported by its resource name in a NullPointerException, so a binding never exists with a null
 * field. Nothing is tracked or updated after construction, and the instance only holds references.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for activity_psy_detail_new1.xml (view binding form): holds the root and the views the callers read (btnRecharge, btnSendGift, busyTvCallChargesOld, busyTvChatChargesOld, busyTvVideoCharges, busyTvVideoChargesOld, ...).
 */
public final class ActivityPsyDetailNew1Binding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to RelativeLayout, so the layout's
   * top element must be one.
   */
  public final RelativeLayout rootView;

  /**
   * The three buttons are the first ids bind resolves, so a layout missing btn_play_video fails
   * before any other check.
   */
  public final AppCompatButton btnPlayVideo;

  public final AppCompatButton btnRecharge;

  public final AppCompatButton btnSendGift;

  public final AppCompatTextView busyTvCallChargesOld;

  public final AppCompatTextView busyTvChatChargesOld;

  public final AppCompatTextView busyTvVideoCharges;

  public final AppCompatTextView busyTvVideoChargesOld;

  public final ShapeableImageView expertImage;

  /**
   * ivFav, ivFavorite and ivFavourite come from three separate ids, iv_fav, iv_favorite and
   * iv_favourite, so each must exist in the layout on its own.
   */
  public final AppCompatImageView ivFav;

  public final AppCompatImageView ivFavorite;

  public final AppCompatImageView ivFavourite;

  public final AppCompatImageView ivProfile;

  public final AppCompatImageView ivPsychic;

  public final LinearLayout llCallOption;

  public final LinearLayout llFavorite;

  public final LinearLayout llLastMinuteExtension;

  public final LinearLayout llPurchaseOffer;

  public final LinearLayout llSendGift;

  public final LinearLayout llUserActions;

  public final LinearLayout llVipCustomerOffline;

  public final AppCompatTextView offlineTvCallChargesOld;

  public final AppCompatTextView offlineTvChatChargesOld;

  public final AppCompatTextView offlineTvVideoChargeText;

  public final AppCompatTextView offlineTvVideoCharges;

  public final AppCompatTextView offlineTvVideoChargesOld;

  public final AppCompatRatingBar rbRating;

  /**
   * rvGallery is only the list widget; this binding sets neither an adapter nor a layout manager
   * on it.
   */
  public final RecyclerView rvGallery;

  public final AppCompatTextView tvCallChargesOld;

  public final AppCompatTextView tvChatChargesOld;

  public final AppCompatTextView tvExpertBadge;

  public final AppCompatTextView tvFreeMin;

  public final AppCompatTextView tvFreeMinutes;

  /**
   * Declared as a plain View rather than a text view, so callers get only View methods unless they
   * cast it.
   */
  public final View tvHappyHourDiscount;

  /**
   * Bound from the id tvRating, the one id in this class written in camel case rather than with
   * underscores; tvRatingValue and tvRatingValueNew use their own separate ids.
   */
  public final AppCompatTextView tvRating;

  public final AppCompatTextView tvRatingReviews;

  public final AppCompatTextView tvRatingValue;

  public final AppCompatTextView tvRatingValueNew;

  public final AppCompatTextView tvSendGift;

  public final AppCompatTextView tvSendGiftTitle;

  public final AppCompatTextView tvVideoChargesNew;

  public final AppCompatTextView tvVideoChargesOld;

  public final AppCompatTextView tvVipCustomerOfflineContent;

  public final AppCompatTextView tvWalletBalance;

  /**
   * Only stores the references; callers must pass non-null views from the same tree, which bind
   * guarantees by checking each one before calling here.
   */
  public ActivityPsyDetailNew1Binding(RelativeLayout rootView, AppCompatButton btnPlayVideo, AppCompatButton btnRecharge, AppCompatButton btnSendGift, AppCompatTextView busyTvCallChargesOld, AppCompatTextView busyTvChatChargesOld, AppCompatTextView busyTvVideoCharges, AppCompatTextView busyTvVideoChargesOld, ShapeableImageView expertImage, AppCompatImageView ivFav, AppCompatImageView ivFavorite, AppCompatImageView ivFavourite, AppCompatImageView ivProfile, AppCompatImageView ivPsychic, LinearLayout llCallOption, LinearLayout llFavorite, LinearLayout llLastMinuteExtension, LinearLayout llPurchaseOffer, LinearLayout llSendGift, LinearLayout llUserActions, LinearLayout llVipCustomerOffline, AppCompatTextView offlineTvCallChargesOld, AppCompatTextView offlineTvChatChargesOld, AppCompatTextView offlineTvVideoChargeText, AppCompatTextView offlineTvVideoCharges, AppCompatTextView offlineTvVideoChargesOld, AppCompatRatingBar rbRating, RecyclerView rvGallery, AppCompatTextView tvCallChargesOld, AppCompatTextView tvChatChargesOld, AppCompatTextView tvExpertBadge, AppCompatTextView tvFreeMin, AppCompatTextView tvFreeMinutes, View tvHappyHourDiscount, AppCompatTextView tvRating, AppCompatTextView tvRatingReviews, AppCompatTextView tvRatingValue, AppCompatTextView tvRatingValueNew, AppCompatTextView tvSendGift, AppCompatTextView tvSendGiftTitle, AppCompatTextView tvVideoChargesNew, AppCompatTextView tvVideoChargesOld, AppCompatTextView tvVipCustomerOfflineContent, AppCompatTextView tvWalletBalance) {
    this.rootView = rootView;
    this.btnPlayVideo = btnPlayVideo;
    this.btnRecharge = btnRecharge;
    this.btnSendGift = btnSendGift;
    this.busyTvCallChargesOld = busyTvCallChargesOld;
    this.busyTvChatChargesOld = busyTvChatChargesOld;
    this.busyTvVideoCharges = busyTvVideoCharges;
    this.busyTvVideoChargesOld = busyTvVideoChargesOld;
    this.expertImage = expertImage;
    this.ivFav = ivFav;
    this.ivFavorite = ivFavorite;
    this.ivFavourite = ivFavourite;
    this.ivProfile = ivProfile;
    this.ivPsychic = ivPsychic;
    this.llCallOption = llCallOption;
    this.llFavorite = llFavorite;
    this.llLastMinuteExtension = llLastMinuteExtension;
    this.llPurchaseOffer = llPurchaseOffer;
    this.llSendGift = llSendGift;
    this.llUserActions = llUserActions;
    this.llVipCustomerOffline = llVipCustomerOffline;
    this.offlineTvCallChargesOld = offlineTvCallChargesOld;
    this.offlineTvChatChargesOld = offlineTvChatChargesOld;
    this.offlineTvVideoChargeText = offlineTvVideoChargeText;
    this.offlineTvVideoCharges = offlineTvVideoCharges;
    this.offlineTvVideoChargesOld = offlineTvVideoChargesOld;
    this.rbRating = rbRating;
    this.rvGallery = rvGallery;
    this.tvCallChargesOld = tvCallChargesOld;
    this.tvChatChargesOld = tvChatChargesOld;
    this.tvExpertBadge = tvExpertBadge;
    this.tvFreeMin = tvFreeMin;
    this.tvFreeMinutes = tvFreeMinutes;
    this.tvHappyHourDiscount = tvHappyHourDiscount;
    this.tvRating = tvRating;
    this.tvRatingReviews = tvRatingReviews;
    this.tvRatingValue = tvRatingValue;
    this.tvRatingValueNew = tvRatingValueNew;
    this.tvSendGift = tvSendGift;
    this.tvSendGiftTitle = tvSendGiftTitle;
    this.tvVideoChargesNew = tvVideoChargesNew;
    this.tvVideoChargesOld = tvVideoChargesOld;
    this.tvVipCustomerOfflineContent = tvVipCustomerOfflineContent;
    this.tvWalletBalance = tvWalletBalance;
  }

  /**
   * Returns the same RelativeLayout instance passed to the constructor, so callers can hand it
   * straight to setContentView.
   */
  @Override
  public final RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the root is created detached and without parent
   * layout params.
   */
  public static ActivityPsyDetailNew1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand afterwards. The returned binding
   * therefore always wraps the layout's own root, not the parent the inflater returns when it
   * attaches.
   */
  public static ActivityPsyDetailNew1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Giving the parent here, even without attaching, lets the inflater create layout params
    // suited to that parent's type.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_psy_detail_new1, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after the root was already
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up every required id below rootView; findChildViewById searches the root's descendants,
   * so the root's own id is not matched. The labeled block missingId lets each failed lookup break
   * out to the single error path at the end, with id still holding the id that failed.
   */
  public static ActivityPsyDetailNew1Binding bind(View rootView) {
    // Declared outside the block so the error path after it can read which id was being looked up
    // when the break happened.
    int id;
    missingId: {
      // Each step assigns id before its lookup; this order matters because a break reports
      // whatever id holds at that moment.
      id = com.valmedor.tarot.card.reading.numerology.R.id.btn_play_video;
      AppCompatButton btnPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayVideo == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.btn_recharge;
      AppCompatButton btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.btn_send_gift;
      AppCompatButton btnSendGift = ViewBindings.findChildViewById(rootView, id);
      if (btnSendGift == null) {
        break missingId;
      }

      // The four busy_-prefixed text views are resolved here in order. If busy_tv_chat_charges_old
      // were absent, id would hold that id, and the break would skip every later lookup and the
      // return.
      id = com.valmedor.tarot.card.reading.numerology.R.id.busy_tv_call_charges_old;
      AppCompatTextView busyTvCallChargesOld = ViewBindings.findChildViewById(rootView, id);
      if (busyTvCallChargesOld == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.busy_tv_chat_charges_old;
      AppCompatTextView busyTvChatChargesOld = ViewBindings.findChildViewById(rootView, id);
      if (busyTvChatChargesOld == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.busy_tv_video_charges;
      AppCompatTextView busyTvVideoCharges = ViewBindings.findChildViewById(rootView, id);
      if (busyTvVideoCharges == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.busy_tv_video_charges_old;
      AppCompatTextView busyTvVideoChargesOld = ViewBindings.findChildViewById(rootView, id);
      if (busyTvVideoChargesOld == null) {
        break missingId;
      }

      // expert_image is typed ShapeableImageView while the other image lookups use
      // AppCompatImageView. The generic findChildViewById returns whatever type the variable asks
      // for, so a mismatch between the layout and the field type shows up here as a
      // ClassCastException, not as a null.
      id = com.valmedor.tarot.card.reading.numerology.R.id.expert_image;
      ShapeableImageView expertImage = ViewBindings.findChildViewById(rootView, id);
      if (expertImage == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_fav;
      AppCompatImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_favorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_favourite;
      AppCompatImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_profile;
      AppCompatImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_psychic;
      AppCompatImageView ivPsychic = ViewBindings.findChildViewById(rootView, id);
      if (ivPsychic == null) {
        break missingId;
      }

      // All seven ll_ containers are LinearLayout; changing any of them in the layout to another
      // group type also requires changing the matching field and local type.
      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_call_option;
      LinearLayout llCallOption = ViewBindings.findChildViewById(rootView, id);
      if (llCallOption == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_favorite;
      LinearLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_last_minute_extension;
      LinearLayout llLastMinuteExtension = ViewBindings.findChildViewById(rootView, id);
      if (llLastMinuteExtension == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_purchase_offer;
      LinearLayout llPurchaseOffer = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseOffer == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_send_gift;
      LinearLayout llSendGift = ViewBindings.findChildViewById(rootView, id);
      if (llSendGift == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_user_actions;
      LinearLayout llUserActions = ViewBindings.findChildViewById(rootView, id);
      if (llUserActions == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_vip_customer_offline;
      LinearLayout llVipCustomerOffline = ViewBindings.findChildViewById(rootView, id);
      if (llVipCustomerOffline == null) {
        break missingId;
      }

      // The five offline_-prefixed text views follow; offline_tv_video_charge_text and
      // offline_tv_video_charges are separate ids, and both must be present.
      id = com.valmedor.tarot.card.reading.numerology.R.id.offline_tv_call_charges_old;
      AppCompatTextView offlineTvCallChargesOld = ViewBindings.findChildViewById(rootView, id);
      if (offlineTvCallChargesOld == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.offline_tv_chat_charges_old;
      AppCompatTextView offlineTvChatChargesOld = ViewBindings.findChildViewById(rootView, id);
      if (offlineTvChatChargesOld == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.offline_tv_video_charge_text;
      AppCompatTextView offlineTvVideoChargeText = ViewBindings.findChildViewById(rootView, id);
      if (offlineTvVideoChargeText == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.offline_tv_video_charges;
      AppCompatTextView offlineTvVideoCharges = ViewBindings.findChildViewById(rootView, id);
      if (offlineTvVideoCharges == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.offline_tv_video_charges_old;
      AppCompatTextView offlineTvVideoChargesOld = ViewBindings.findChildViewById(rootView, id);
      if (offlineTvVideoChargesOld == null) {
        break missingId;
      }

      // The rating bar and the gallery list are required like every other view; only the widgets
      // must exist, since nothing here looks at list contents.
      id = com.valmedor.tarot.card.reading.numerology.R.id.rb_rating;
      AppCompatRatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_gallery;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_call_charges_old;
      AppCompatTextView tvCallChargesOld = ViewBindings.findChildViewById(rootView, id);
      if (tvCallChargesOld == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_chat_charges_old;
      AppCompatTextView tvChatChargesOld = ViewBindings.findChildViewById(rootView, id);
      if (tvChatChargesOld == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_expert_badge;
      AppCompatTextView tvExpertBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertBadge == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_free_min;
      AppCompatTextView tvFreeMin = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMin == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_free_minutes;
      AppCompatTextView tvFreeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMinutes == null) {
        break missingId;
      }

      // Looked up as a plain View, so any widget type with this id passes the check.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_happy_hour_discount;
      View tvHappyHourDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvHappyHourDiscount == null) {
        break missingId;
      }

      // This id is written as tvRating rather than tv_rating, so renaming it in the layout to the
      // underscore form would make this lookup fail.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_rating_reviews;
      AppCompatTextView tvRatingReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingReviews == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_rating_value;
      AppCompatTextView tvRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingValue == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_rating_value_new;
      AppCompatTextView tvRatingValueNew = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingValueNew == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_send_gift;
      AppCompatTextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_send_gift_title;
      AppCompatTextView tvSendGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftTitle == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_video_charges_new;
      AppCompatTextView tvVideoChargesNew = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoChargesNew == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_video_charges_old;
      AppCompatTextView tvVideoChargesOld = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoChargesOld == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_vip_customer_offline_content;
      AppCompatTextView tvVipCustomerOfflineContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCustomerOfflineContent == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all forty-three child views were found.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_wallet_balance;
      AppCompatTextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      // The cast to RelativeLayout is not checked earlier, so a root of another type fails here
      // with ClassCastException after all lookups succeed.
      return new ActivityPsyDetailNew1Binding((RelativeLayout) rootView, btnPlayVideo, btnRecharge, btnSendGift, busyTvCallChargesOld, busyTvChatChargesOld, busyTvVideoCharges, busyTvVideoChargesOld, expertImage, ivFav, ivFavorite, ivFavourite, ivProfile, ivPsychic, llCallOption, llFavorite, llLastMinuteExtension, llPurchaseOffer, llSendGift, llUserActions, llVipCustomerOffline, offlineTvCallChargesOld, offlineTvChatChargesOld, offlineTvVideoChargeText, offlineTvVideoCharges, offlineTvVideoChargesOld, rbRating, rvGallery, tvCallChargesOld, tvChatChargesOld, tvExpertBadge, tvFreeMin, tvFreeMinutes, tvHappyHourDiscount, tvRating, tvRatingReviews, tvRatingValue, tvRatingValueNew, tvSendGift, tvSendGiftTitle, tvVideoChargesNew, tvVideoChargesOld, tvVipCustomerOfflineContent, tvWalletBalance);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form, so a
    // missing iv_profile yields a message ending in id/iv_profile. The local shares the label's
    // name, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so the caller never receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
