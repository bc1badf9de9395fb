/*
 * Finds the fourteen views of one astro_remedy_item entry and keeps them, together with the root
 * LinearLayout, in final fields. The static inflate overloads build the entry tree from the layout
 * and pass it to bind. bind looks up each resource id under that root in a fixed order, from
 * agent_img to tvPrice. It returns a binding only when every lookup succeeds. Otherwise it throws
 * a NullPointerException naming the first missing id. As a result, callers can use any field
 * without a null check, but every id listed in bind must exist in the layout.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for astro_remedy_item.xml (view binding form): holds the root and the views the callers read (agentImg, ivPuja, joinNow, llLive, pujaName, pujaRecommeded, ...).
 */
public final class AstroRemedyItemBinding implements ViewBinding {
  /**
   * This is the root that was passed to bind and cast to LinearLayout; getRoot returns it to
   * callers that add or recycle the entry.
   */
  public final LinearLayout rootView;

  /**
   * Typed as ShapeableImageView from the Material library, so callers can use its shape features
   * without a cast.
   */
  public final ShapeableImageView agentImg;

  public final AppCompatImageView ivPuja;

  public final AppCompatTextView joinNow;

  public final LinearLayout llLive;

  public final AppCompatTextView pujaName;

  public final AppCompatTextView pujaRecommeded;

  public final AppCompatTextView pujaType;

  public final RelativeLayout rlContainer;

  public final RelativeLayout rlDateContainer;

  public final AppCompatTextView rvFree;

  public final AppCompatTextView sheduleTime;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout, so callers can start or stop its effect
   * through this field directly.
   */
  public final ShimmerFrameLayout shimmerEffect;

  public final AppCompatTextView tvDate;

  public final AppCompatTextView tvPrice;

  public AstroRemedyItemBinding(LinearLayout rootView, ShapeableImageView agentImg, AppCompatImageView ivPuja, AppCompatTextView joinNow, LinearLayout llLive, AppCompatTextView pujaName, AppCompatTextView pujaRecommeded, AppCompatTextView pujaType, RelativeLayout rlContainer, RelativeLayout rlDateContainer, AppCompatTextView rvFree, AppCompatTextView sheduleTime, ShimmerFrameLayout shimmerEffect, AppCompatTextView tvDate, AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.agentImg = agentImg;
    this.ivPuja = ivPuja;
    this.joinNow = joinNow;
    this.llLive = llLive;
    this.pujaName = pujaName;
    this.pujaRecommeded = pujaRecommeded;
    this.pujaType = pujaType;
    this.rlContainer = rlContainer;
    this.rlDateContainer = rlDateContainer;
    this.rvFree = rvFree;
    this.sheduleTime = sheduleTime;
    this.shimmerEffect = shimmerEffect;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so layout_* attributes on the root element are not
   * resolved against any container.
   */
  public static AstroRemedyItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AstroRemedyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater builds layout params for it, but false defers
    // attaching, so inflation and attachment are separate steps.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.astro_remedy_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AstroRemedyItemBinding bind(View rootView) {
    int id;
    // Any failed lookup below breaks out to the code after this block, skipping construction, with
    // id left set to the failed view.
    missingId: {
      // Setting id before each lookup is what lets the error message name the exact view; if the
      // order were swapped, the message would name the previous view.
      id = com.valmedor.tarot.card.reading.numerology.R.id.agent_img;
      ShapeableImageView agentImg = ViewBindings.findChildViewById(rootView, id);
      if (agentImg == null) {
        break missingId;
      }

      // The resource ids appear here as declared in the layout, some in camelCase such as ivPuja
      // and some in snake_case such as join_now, so each constant must match its layout attribute
      // exactly.
      id = com.valmedor.tarot.card.reading.numerology.R.id.ivPuja;
      AppCompatImageView ivPuja = ViewBindings.findChildViewById(rootView, id);
      if (ivPuja == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.join_now;
      AppCompatTextView joinNow = ViewBindings.findChildViewById(rootView, id);
      if (joinNow == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_live;
      LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.pujaName;
      AppCompatTextView pujaName = ViewBindings.findChildViewById(rootView, id);
      if (pujaName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.pujaRecommeded;
      AppCompatTextView pujaRecommeded = ViewBindings.findChildViewById(rootView, id);
      if (pujaRecommeded == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.puja_type;
      AppCompatTextView pujaType = ViewBindings.findChildViewById(rootView, id);
      if (pujaType == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rl_date_container;
      RelativeLayout rlDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDateContainer == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_free;
      AppCompatTextView rvFree = ViewBindings.findChildViewById(rootView, id);
      if (rvFree == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.shedule_time;
      AppCompatTextView sheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (sheduleTime == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.shimmer_effect;
      ShimmerFrameLayout shimmerEffect = ViewBindings.findChildViewById(rootView, id);
      if (shimmerEffect == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the descendants of rootView, so a view with
      // this id outside the entry tree is never returned.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the arguments follow the constructor's
      // parameter order.
      return new AstroRemedyItemBinding((LinearLayout) rootView, agentImg, ivPuja, joinNow, llLive, pujaName, pujaRecommeded, pujaType, rlContainer, rlDateContainer, rvFree, sheduleTime, shimmerEffect, tvDate, tvPrice);
    }
    // For example, if every view before shedule_time is found but shedule_time is absent, id still
    // holds R.id.shedule_time, and the message ends with id/shedule_time.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partly filled binding, so the
    // failure happens where the layout is bound and not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
