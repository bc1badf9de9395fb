/*
 * Binds the views of one screen layout to typed final fields, so callers reach them without their
 * own findViewById calls. A caller either inflates the layout through one of the inflate methods,
 * which then hand the new root to bind, or passes an existing root straight to bind. bind looks up
 * each required id in a fixed order inside a labeled block. The first lookup that returns null
 * exits the block, and the recorded id becomes a resource name in the thrown exception. Only when
 * every lookup succeeds does bind call the constructor, which just stores the references; two
 * included sub-layouts are wrapped in their own binding types instead of being stored as raw
 * views.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valmedor.tarot.card.reading.numerology.R;

/**
 * Instances only hold references. Each field is final and set once by the constructor, so a
 * binding stays tied to the view tree it was built from; inflating again gives a new binding over
 * new views.
 */
public final class ActivityPujaDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts its argument to RelativeLayout to fill this, so the
   * root of the bound tree must be that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clExpDetails;

  @NonNull
  public final ConstraintLayout clGroupBottom;

  @NonNull
  public final ConstraintLayout clGrpPujaDetail;

  @NonNull
  public final ConstraintLayout clVipBottom;

  @NonNull
  public final ConstraintLayout clVipPujaDetail;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final AppCompatImageView ivBanner;

  /**
   * Typed as AppCompatTextView, matching the cast bind applies to the view under iv_close, so only
   * text-view methods are available on it.
   */
  @NonNull
  public final AppCompatTextView ivClose;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llLive;

  /**
   * Holds the binding for the included view with id noRecordView, not the View itself; that view's
   * children are reached through this binding's own fields.
   */
  @NonNull
  public final NoRecordsLayoutBinding noRecordView;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final RatingBar psyRating;

  /**
   * Filled from the view with id psy_ratingvip; the field and the resource id differ in case, so
   * search the layout for the lower-case form.
   */
  @NonNull
  public final RatingBar psyRatingVip;

  @NonNull
  public final AppCompatTextView pujaRecommeded;

  @NonNull
  public final AppCompatTextView ratingCount;

  @NonNull
  public final AppCompatTextView ratingCountVip;

  /**
   * Comes from rl_rating_container, which bind looks up apart from rating_linear; both are
   * LinearLayouts but they are different views.
   */
  @NonNull
  public final LinearLayout rlRatingContainer;

  @NonNull
  public final LinearLayout rlRatingContainerVip;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvVipPujaTypes;

  @NonNull
  public final SwipeRefreshLayout srlPuja;

  /**
   * Wraps the view found under tb_puja in a ToolbarBinding, so the toolbar's children are reached
   * as fields of tbPuja.
   */
  @NonNull
  public final ToolbarBinding tbPuja;

  @NonNull
  public final AppCompatTextView tvGrpPujaDescription;

  /**
   * Comes from tv_grp_puja_name; bind also requires a different view, tv_group_puja_name, which
   * has no field here.
   */
  @NonNull
  public final AppCompatTextView tvGrpPujaName;

  @NonNull
  public final AppCompatTextView tvJoin;

  @NonNull
  public final AppCompatTextView tvPriceNew;

  @NonNull
  public final AppCompatTextView tvPriceOld;

  @NonNull
  public final AppCompatTextView tvPujaPriceOld;

  @NonNull
  public final AppCompatTextView tvPujaSoldPrice;

  /**
   * Filled from tv_puja_sold_pricevip, the lower-case counterpart of the non-VIP
   * tv_puja_sold_price above.
   */
  @NonNull
  public final AppCompatTextView tvPujaSoldPriceVip;

  @NonNull
  public final AppCompatTextView tvTimer;

  @NonNull
  public final AppCompatTextView tvVipPujaName;

  @NonNull
  public final AppCompatTextView tvVipPujaPrice;

  @NonNull
  public final AppCompatTextView tvVipSubPujaName;

  /**
   * Kept as a plain View with no cast, so a view of any class under this id satisfies bind; view2
   * and view3 follow the same rule.
   */
  @NonNull
  public final View view11;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final WebView webViewDescription;

  /**
   * Filled from webview_long_desc_grp, with a lower-case v, while webViewDescription comes from
   * webView_description.
   */
  @NonNull
  public final WebView webViewLongDescGrp;

  @NonNull
  public final WebView webViewShortDescGrp;

  /**
   * Stores the references exactly as given and checks nothing. The NonNull annotations are lint
   * hints, not runtime checks, so null checking is done in bind. Many parameters share a type,
   * such as the long run of AppCompatTextView, so two of them passed in swapped order still
   * compile and quietly put views in the wrong fields.
   */
  public ActivityPujaDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clExpDetails,
      @NonNull ConstraintLayout clGroupBottom, @NonNull ConstraintLayout clGrpPujaDetail,
      @NonNull ConstraintLayout clVipBottom, @NonNull ConstraintLayout clVipPujaDetail,
      @NonNull CardView cvBottom, @NonNull AppCompatImageView ivBanner,
      @NonNull AppCompatTextView ivClose, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llLive, @NonNull NoRecordsLayoutBinding noRecordView,
      @NonNull NestedScrollView nsvMain, @NonNull RatingBar psyRating,
      @NonNull RatingBar psyRatingVip, @NonNull AppCompatTextView pujaRecommeded,
      @NonNull AppCompatTextView ratingCount, @NonNull AppCompatTextView ratingCountVip,
      @NonNull LinearLayout rlRatingContainer, @NonNull LinearLayout rlRatingContainerVip,
      @NonNull RecyclerView rvVipPujaTypes, @NonNull SwipeRefreshLayout srlPuja,
      @NonNull ToolbarBinding tbPuja, @NonNull AppCompatTextView tvGrpPujaDescription,
      @NonNull AppCompatTextView tvGrpPujaName, @NonNull AppCompatTextView tvJoin,
      @NonNull AppCompatTextView tvPriceNew, @NonNull AppCompatTextView tvPriceOld,
      @NonNull AppCompatTextView tvPujaPriceOld, @NonNull AppCompatTextView tvPujaSoldPrice,
      @NonNull AppCompatTextView tvPujaSoldPriceVip, @NonNull AppCompatTextView tvTimer,
      @NonNull AppCompatTextView tvVipPujaName, @NonNull AppCompatTextView tvVipPujaPrice,
      @NonNull AppCompatTextView tvVipSubPujaName, @NonNull View view11, @NonNull View view2,
      @NonNull View view3, @NonNull WebView webViewDescription, @NonNull WebView webViewLongDescGrp,
      @NonNull WebView webViewShortDescGrp) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clExpDetails = clExpDetails;
    this.clGroupBottom = clGroupBottom;
    this.clGrpPujaDetail = clGrpPujaDetail;
    this.clVipBottom = clVipBottom;
    this.clVipPujaDetail = clVipPujaDetail;
    this.cvBottom = cvBottom;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.llLive = llLive;
    this.noRecordView = noRecordView;
    this.nsvMain = nsvMain;
    this.psyRating = psyRating;
    this.psyRatingVip = psyRatingVip;
    this.pujaRecommeded = pujaRecommeded;
    this.ratingCount = ratingCount;
    this.ratingCountVip = ratingCountVip;
    this.rlRatingContainer = rlRatingContainer;
    this.rlRatingContainerVip = rlRatingContainerVip;
    this.rvVipPujaTypes = rvVipPujaTypes;
    this.srlPuja = srlPuja;
    this.tbPuja = tbPuja;
    this.tvGrpPujaDescription = tvGrpPujaDescription;
    this.tvGrpPujaName = tvGrpPujaName;
    this.tvJoin = tvJoin;
    this.tvPriceNew = tvPriceNew;
    this.tvPriceOld = tvPriceOld;
    this.tvPujaPriceOld = tvPujaPriceOld;
    this.tvPujaSoldPrice = tvPujaSoldPrice;
    this.tvPujaSoldPriceVip = tvPujaSoldPriceVip;
    this.tvTimer = tvTimer;
    this.tvVipPujaName = tvVipPujaName;
    this.tvVipPujaPrice = tvVipPujaPrice;
    this.tvVipSubPujaName = tvVipSubPujaName;
    this.view11 = view11;
    this.view2 = view2;
    this.view3 = view3;
    this.webViewDescription = webViewDescription;
    this.webViewLongDescGrp = webViewLongDescGrp;
    this.webViewShortDescGrp = webViewShortDescGrp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to already contain every id looked up below; it inflates nothing. A missing
   * id throws NullPointerException naming it, a present view of the wrong class throws
   * ClassCastException at its cast, and a root that is not a RelativeLayout fails at the rootView2
   * cast.
   */
  @NonNull
  public static ActivityPujaDetailBinding bind(@NonNull View rootView) {
    // Every lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block is the single exit for all lookups: each null check uses break missingId
    // to skip the return and fall to the code after the block, where id still holds the failing
    // lookup. For example, if both cl_bottom and tv_timer are absent, the break after cl_bottom
    // fires first, the message names cl_bottom, and tv_timer is never looked up.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.barrier;
      // The barrier is checked for presence only; no constructor parameter receives it, yet the
      // layout must still contain it or bind fails. The same presence-only rule covers
      // cl_similar_astro, iv_dot, iv_exp_profile, both price containers, rating_linear and the
      // other lookups whose variables are not passed to the constructor.
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, com.valmedor.tarot.card.reading.numerology.R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      // The cast runs before the null check, but casting null succeeds in Java, so a missing view
      // still reaches the check; a present view of another class throws ClassCastException here
      // instead of the named NullPointerException.
      ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_bottom);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_exp_details;
      ConstraintLayout clExpDetails = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_exp_details);
      if (clExpDetails == null) {
        break missingId;
      }

      id = R.id.cl_group_bottom;
      ConstraintLayout clGroupBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_group_bottom);
      if (clGroupBottom == null) {
        break missingId;
      }

      id = R.id.cl_grp_puja_detail;
      ConstraintLayout clGrpPujaDetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_grp_puja_detail);
      if (clGrpPujaDetail == null) {
        break missingId;
      }

      id = R.id.cl_similar_astro;
      ConstraintLayout clSimilarAstro = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_similar_astro);
      if (clSimilarAstro == null) {
        break missingId;
      }

      id = R.id.cl_vip_bottom;
      ConstraintLayout clVipBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_vip_bottom);
      if (clVipBottom == null) {
        break missingId;
      }

      id = R.id.cl_vip_puja_detail;
      ConstraintLayout clVipPujaDetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_vip_puja_detail);
      if (clVipPujaDetail == null) {
        break missingId;
      }

      id = R.id.cv_bottom;
      CardView cvBottom = (CardView) ViewBindings.findChildViewById(rootView, R.id.cv_bottom);
      if (cvBottom == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      AppCompatImageView ivBanner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_banner);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatTextView ivClose = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      // iv_dot must be a LottieAnimationView, so the Lottie library has to be on the classpath
      // even though no field keeps this view.
      LottieAnimationView ivDot = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.iv_dot);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_exp_profile;
      AppCompatImageView ivExpProfile = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_exp_profile);
      if (ivExpProfile == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_container);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_live);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.ll_puja_price_container;
      LinearLayout llPujaPriceContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_puja_price_container);
      if (llPujaPriceContainer == null) {
        break missingId;
      }

      id = R.id.ll_schedule_puja_price_container;
      LinearLayout llSchedulePujaPriceContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_schedule_puja_price_container);
      if (llSchedulePujaPriceContainer == null) {
        break missingId;
      }

      // The cast comes after the earlier lookups, so with a root that is not a RelativeLayout a
      // missing view among the ids above is reported first; otherwise a ClassCastException is
      // thrown here.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.noRecordView;
      // Looked up as a plain View because it is the root of an included layout; its inner views
      // are handled by NoRecordsLayoutBinding rather than by this class.
      View noRecordView = ViewBindings.findChildViewById(rootView, R.id.noRecordView);
      if (noRecordView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view;
      // anything it throws leaves this method unchanged, without the missing-id message built
      // below.
      NoRecordsLayoutBinding binding_noRecordView = NoRecordsLayoutBinding.bind(noRecordView);

      id = R.id.nsv_main;
      NestedScrollView nsvMain = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.nsv_main);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.psy_rating;
      RatingBar psyRating = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.psy_rating);
      if (psyRating == null) {
        break missingId;
      }

      id = R.id.psy_ratingvip;
      // The local psyRatingvip differs in case from the field psyRatingVip it becomes; the mapping
      // is by position in the constructor call, not by name.
      RatingBar psyRatingvip = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.psy_ratingvip);
      if (psyRatingvip == null) {
        break missingId;
      }

      id = R.id.pujaRecommeded;
      AppCompatTextView pujaRecommeded = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.pujaRecommeded);
      if (pujaRecommeded == null) {
        break missingId;
      }

      id = R.id.rating_count;
      AppCompatTextView ratingCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.rating_count);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.rating_countvip;
      AppCompatTextView ratingCountvip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.rating_countvip);
      if (ratingCountvip == null) {
        break missingId;
      }

      id = R.id.rating_linear;
      LinearLayout ratingLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rating_linear);
      if (ratingLinear == null) {
        break missingId;
      }

      id = R.id.rating_linearvip;
      LinearLayout ratingLinearvip = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rating_linearvip);
      if (ratingLinearvip == null) {
        break missingId;
      }

      id = R.id.review_count;
      AppCompatTextView reviewCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.review_count);
      if (reviewCount == null) {
        break missingId;
      }

      id = R.id.review_countvip;
      AppCompatTextView reviewCountvip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.review_countvip);
      if (reviewCountvip == null) {
        break missingId;
      }

      // The constructor's rlRatingContainer comes from this lookup, not from rating_linear above;
      // the same pairing holds for rl_rating_container_vip and rating_linearvip.
      id = R.id.rl_rating_container;
      LinearLayout rlRatingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rl_rating_container);
      if (rlRatingContainer == null) {
        break missingId;
      }

      id = R.id.rl_rating_container_vip;
      LinearLayout rlRatingContainerVip = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rl_rating_container_vip);
      if (rlRatingContainerVip == null) {
        break missingId;
      }

      id = R.id.rl_variants;
      RelativeLayout rlVariants = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_variants);
      if (rlVariants == null) {
        break missingId;
      }

      id = R.id.rv_similar;
      RecyclerView rvSimilar = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_similar);
      if (rvSimilar == null) {
        break missingId;
      }

      id = R.id.rv_vip_puja_types;
      RecyclerView rvVipPujaTypes = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_vip_puja_types);
      if (rvVipPujaTypes == null) {
        break missingId;
      }

      id = R.id.srl_puja;
      SwipeRefreshLayout srlPuja = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.srl_puja);
      if (srlPuja == null) {
        break missingId;
      }

      id = R.id.tb_puja;
      View tbPuja = ViewBindings.findChildViewById(rootView, R.id.tb_puja);
      if (tbPuja == null) {
        break missingId;
      }
      // Same pattern as noRecordView: the raw view under tb_puja is null-checked, then wrapped,
      // and the wrapper rather than the view goes to the constructor.
      ToolbarBinding binding_tbPuja = ToolbarBinding.bind(tbPuja);

      id = R.id.tv_exp_experience;
      AppCompatTextView tvExpExperience = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_exp_experience);
      if (tvExpExperience == null) {
        break missingId;
      }

      id = R.id.tv_exp_name;
      AppCompatTextView tvExpName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_exp_name);
      if (tvExpName == null) {
        break missingId;
      }

      id = R.id.tv_group_puja_name;
      AppCompatTextView tvGroupPujaName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_group_puja_name);
      if (tvGroupPujaName == null) {
        break missingId;
      }

      id = R.id.tv_grp_puja_description;
      AppCompatTextView tvGrpPujaDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_grp_puja_description);
      if (tvGrpPujaDescription == null) {
        break missingId;
      }

      id = R.id.tv_grp_puja_name;
      AppCompatTextView tvGrpPujaName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_grp_puja_name);
      if (tvGrpPujaName == null) {
        break missingId;
      }

      id = R.id.tv_join;
      AppCompatTextView tvJoin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_join);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_live;
      AppCompatTextView tvLive = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_live);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_price_new;
      AppCompatTextView tvPriceNew = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_price_new);
      if (tvPriceNew == null) {
        break missingId;
      }

      id = R.id.tv_price_old;
      AppCompatTextView tvPriceOld = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_price_old);
      if (tvPriceOld == null) {
        break missingId;
      }

      id = R.id.tv_puja_price_old;
      AppCompatTextView tvPujaPriceOld = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_puja_price_old);
      if (tvPujaPriceOld == null) {
        break missingId;
      }

      id = R.id.tv_puja_sold_price;
      AppCompatTextView tvPujaSoldPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_puja_sold_price);
      if (tvPujaSoldPrice == null) {
        break missingId;
      }

      id = R.id.tv_puja_sold_pricevip;
      AppCompatTextView tvPujaSoldPricevip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_puja_sold_pricevip);
      if (tvPujaSoldPricevip == null) {
        break missingId;
      }

      id = R.id.tv_seats;
      AppCompatTextView tvSeats = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_seats);
      if (tvSeats == null) {
        break missingId;
      }

      id = R.id.tv_similar_astro;
      AppCompatTextView tvSimilarAstro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_similar_astro);
      if (tvSimilarAstro == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      AppCompatTextView tvTimer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_timer);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_types_of_puja;
      AppCompatTextView tvTypesOfPuja = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_types_of_puja);
      if (tvTypesOfPuja == null) {
        break missingId;
      }

      id = R.id.tv_vip_puja_name;
      AppCompatTextView tvVipPujaName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_vip_puja_name);
      if (tvVipPujaName == null) {
        break missingId;
      }

      id = R.id.tv_vip_puja_price;
      AppCompatTextView tvVipPujaPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_vip_puja_price);
      if (tvVipPujaPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_sub_puja_name;
      AppCompatTextView tvVipSubPujaName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_vip_sub_puja_name);
      if (tvVipSubPujaName == null) {
        break missingId;
      }

      id = R.id.view11;
      // No cast here, so view11 only has to exist; its class is not checked.
      View view11 = ViewBindings.findChildViewById(rootView, R.id.view11);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.webView_description;
      WebView webViewDescription = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView_description);
      if (webViewDescription == null) {
        break missingId;
      }

      id = R.id.webview_long_desc_grp;
      WebView webviewLongDescGrp = (WebView) ViewBindings.findChildViewById(rootView, R.id.webview_long_desc_grp);
      if (webviewLongDescGrp == null) {
        break missingId;
      }

      id = R.id.webview_short_desc_grp;
      // The last lookup; reaching the return below means every check above passed.
      WebView webviewShortDescGrp = (WebView) ViewBindings.findChildViewById(rootView, R.id.webview_short_desc_grp);
      if (webviewShortDescGrp == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order exactly.
      // rootView2 is the cast root, and the two nested bindings take the place of their raw views.
      return new ActivityPujaDetailBinding(rootView2, clBottom, clExpDetails,
          clGroupBottom, clGrpPujaDetail, clVipBottom, clVipPujaDetail, cvBottom, ivBanner, ivClose,
          llContainer, llLive, binding_noRecordView, nsvMain, psyRating, psyRatingvip,
          pujaRecommeded, ratingCount, ratingCountvip, rlRatingContainer, rlRatingContainerVip,
          rvVipPujaTypes, srlPuja, binding_tbPuja, tvGrpPujaDescription, tvGrpPujaName, tvJoin,
          tvPriceNew, tvPriceOld, tvPujaPriceOld, tvPujaSoldPrice, tvPujaSoldPricevip, tvTimer,
          tvVipPujaName, tvVipPujaPrice, tvVipSubPujaName, view11, view2, view3, webViewDescription,
          webviewLongDescGrp, webviewShortDescGrp);
    }
    // Reached only through a break, with id set to the lookup that failed. getResourceName turns
    // that integer into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; for example, a missing nsv_main gives
    // a message ending in id/nsv_main.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityPujaDetailBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater has no ViewGroup to build layout params from and the
    // root's layout_ attributes are not turned into params; use the three-argument form when the
    // parent is known.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since parent.addView is then called on it
   * directly.
   */
  public static ActivityPujaDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true LayoutInflater
    // returns the parent instead of the layout root, and bind needs the RelativeLayout root. A
    // non-null parent still supplies the layout params.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_puja_detail, parent, false);
    if (attachToParent) {
      // addView without explicit params keeps the root's existing layout params, which were
      // generated from parent during inflation.
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }
}
