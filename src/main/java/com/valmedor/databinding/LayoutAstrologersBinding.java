/*
 * Binds one expert card from layout_astrologers: a RelativeLayout root, a nested binding built
 * from the view under container_first_garla_nix, and twenty other typed views. inflate creates the
 * card and hands its root to bind. bind resolves every id in a fixed order and either returns a
 * binding whose fields are all non-null or throws a NullPointerException naming the first id it
 * could not find. The nested binding is built inside bind from the found container, so its own
 * lookups run before any later checks in this class.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.skydoves.androidribbon.RibbonView;

/**
 * Binding for layout_astrologers.xml (view binding form): holds the root and the views the callers read (containerFirstGarlaNix, cvMainExpertView, imgChatStatus, imgExpert, llChatBtn, llPrice, ...).
 */
public final class LayoutAstrologersBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, unlike the LinearLayout roots of the row bindings, so bind
   * casts to RelativeLayout.
   */
  public final RelativeLayout rootView;

  /**
   * Holds a binding object, not a View. It is created by FirstGarlaNixItemLayoutBinding.bind from
   * the container view found by id, and it is the handle for that subtree.
   */
  public final FirstGarlaNixItemLayoutBinding containerFirstGarlaNix;

  /**
   * A RelativeLayout inside the card, distinct from rootView even though both share that type.
   */
  public final RelativeLayout cvMainExpertView;

  public final AppCompatImageView imgChatStatus;

  public final ShapeableImageView imgExpert;

  public final LinearLayout llChatBtn;

  public final LinearLayout llPrice;

  public final LinearLayout llReviews;

  /**
   * The layout element under lotti_deals must be this animation view class or a subclass for the
   * assignment in bind to succeed.
   */
  public final LottieAnimationView lottiDeals;

  /**
   * The same type rule applies to the ribbon id: the element must be a RibbonView or a subclass.
   */
  public final RibbonView ribbon;

  public final AppCompatTextView tvFreeOfferText;

  public final AppCompatTextView tvHappyHourDiscount;

  public final AppCompatTextView tvPsychicCharges;

  public final AppCompatTextView tvPurchaseOffer;

  public final AppCompatTextView tvRating;

  public final AppCompatTextView tvViewProfile;

  public final AppCompatTextView txtChatStatus;

  public final AppCompatTextView txtExpertCategory;

  public final AppCompatTextView txtExpertExperince;

  public final AppCompatTextView txtExpertName;

  public final AppCompatTextView txtOnlineStatus;

  public final AppCompatTextView txtReviewCount;

  public LayoutAstrologersBinding(RelativeLayout rootView, FirstGarlaNixItemLayoutBinding containerFirstGarlaNix, RelativeLayout cvMainExpertView, AppCompatImageView imgChatStatus, ShapeableImageView imgExpert, LinearLayout llChatBtn, LinearLayout llPrice, LinearLayout llReviews, LottieAnimationView lottiDeals, RibbonView ribbon, AppCompatTextView tvFreeOfferText, AppCompatTextView tvHappyHourDiscount, AppCompatTextView tvPsychicCharges, AppCompatTextView tvPurchaseOffer, AppCompatTextView tvRating, AppCompatTextView tvViewProfile, AppCompatTextView txtChatStatus, AppCompatTextView txtExpertCategory, AppCompatTextView txtExpertExperince, AppCompatTextView txtExpertName, AppCompatTextView txtOnlineStatus, AppCompatTextView txtReviewCount) {
    this.rootView = rootView;
    this.containerFirstGarlaNix = containerFirstGarlaNix;
    this.cvMainExpertView = cvMainExpertView;
    this.imgChatStatus = imgChatStatus;
    this.imgExpert = imgExpert;
    this.llChatBtn = llChatBtn;
    this.llPrice = llPrice;
    this.llReviews = llReviews;
    this.lottiDeals = lottiDeals;
    this.ribbon = ribbon;
    this.tvFreeOfferText = tvFreeOfferText;
    this.tvHappyHourDiscount = tvHappyHourDiscount;
    this.tvPsychicCharges = tvPsychicCharges;
    this.tvPurchaseOffer = tvPurchaseOffer;
    this.tvRating = tvRating;
    this.tvViewProfile = tvViewProfile;
    this.txtChatStatus = txtChatStatus;
    this.txtExpertCategory = txtExpertCategory;
    this.txtExpertExperince = txtExpertExperince;
    this.txtExpertName = txtExpertName;
    this.txtOnlineStatus = txtOnlineStatus;
    this.txtReviewCount = txtReviewCount;
  }

  @Override
  public final RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutAstrologersBinding inflate(LayoutInflater inflater) {
    // Creates the card with no parent, so its root layout attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  public static LayoutAstrologersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching with addView keeps the return value the card root in both
    // cases. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.layout_astrologers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAstrologersBinding bind(View rootView) {
    // id is written before every lookup, including the nested container, so after a break it names
    // exactly the lookup that failed.
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.container_first_garla_nix;
      // The container is fetched as a plain View because only its presence is checked here; its
      // contents are handled by the nested binding.
      View containerFirstGarlaNix = ViewBindings.findChildViewById(rootView, id);
      if (containerFirstGarlaNix == null) {
        break missingId;
      }
      // The nested layout is bound right after the null check. If
      // FirstGarlaNixItemLayoutBinding.bind throws, the exception comes from that call, and none
      // of this card's remaining ids are checked.
      FirstGarlaNixItemLayoutBinding binding_containerFirstGarlaNix = FirstGarlaNixItemLayoutBinding.bind(containerFirstGarlaNix);

      id = com.valmedor.tarot.card.reading.numerology.R.id.cvMainExpertView;
      // Searches start again from rootView and cover its whole subtree, the nested container
      // included.
      RelativeLayout cvMainExpertView = ViewBindings.findChildViewById(rootView, id);
      if (cvMainExpertView == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.img_chat_status;
      AppCompatImageView imgChatStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgChatStatus == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.imgExpert;
      // imgExpert must be a ShapeableImageView in the layout. Another image type fails the
      // assignment with ClassCastException instead of taking the missing-view path.
      ShapeableImageView imgExpert = ViewBindings.findChildViewById(rootView, id);
      if (imgExpert == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_chat_btn;
      LinearLayout llChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (llChatBtn == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_reviews;
      LinearLayout llReviews = ViewBindings.findChildViewById(rootView, id);
      if (llReviews == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.lotti_deals;
      LottieAnimationView lottiDeals = ViewBindings.findChildViewById(rootView, id);
      if (lottiDeals == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ribbon;
      RibbonView ribbon = ViewBindings.findChildViewById(rootView, id);
      if (ribbon == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_free_offer_text;
      AppCompatTextView tvFreeOfferText = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeOfferText == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_happy_hour_discount;
      AppCompatTextView tvHappyHourDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvHappyHourDiscount == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_psychic_charges;
      AppCompatTextView tvPsychicCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvPsychicCharges == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_purchase_offer;
      AppCompatTextView tvPurchaseOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseOffer == null) {
        break missingId;
      }

      // Id names mix camel case (tvRating, imgExpert, txtExpertName, cvMainExpertView) and
      // underscores, so each constant must match its layout spelling exactly.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_view_profile;
      AppCompatTextView tvViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProfile == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.txt_chat_status;
      AppCompatTextView txtChatStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtChatStatus == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.txt_expert_category;
      AppCompatTextView txtExpertCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtExpertCategory == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.txt_expert_experince;
      AppCompatTextView txtExpertExperince = ViewBindings.findChildViewById(rootView, id);
      if (txtExpertExperince == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.txtExpertName;
      AppCompatTextView txtExpertName = ViewBindings.findChildViewById(rootView, id);
      if (txtExpertName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.txt_online_status;
      AppCompatTextView txtOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtOnlineStatus == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.txt_review_count;
      AppCompatTextView txtReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewCount == null) {
        // Last of the twenty-one checks; passing it means every field of the new binding is
        // non-null.
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the field order. Swapping two
      // arguments of the same type, such as two text views, would compile but wire views to the
      // wrong fields.
      return new LayoutAstrologersBinding((RelativeLayout) rootView, binding_containerFirstGarlaNix, cvMainExpertView, imgChatStatus, imgExpert, llChatBtn, llPrice, llReviews, lottiDeals, ribbon, tvFreeOfferText, tvHappyHourDiscount, tvPsychicCharges, tvPurchaseOffer, tvRating, tvViewProfile, txtChatStatus, txtExpertCategory, txtExpertExperince, txtExpertName, txtOnlineStatus, txtReviewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if ribbon is absent, the container and the seven lookups after it succeed, and id
    // holds the ribbon id at the break. The message then ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
