/*
 * Gives each row of the full live-astrologer list typed fields. It has the same seven views as the
 * list row binding, under the same ids, plus a thumbnail and three texts. inflate inflates
 * item_view_all_live_astro_layout and hands the root to bind. bind searches all eleven ids in
 * order, throws on the first absent one, and otherwise passes every view and the root to the
 * constructor, which only stores them.
 */
package com.anytimeastro.livesessions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_view_all_live_astro_layout.xml (view binding form): holds the root and the views the callers read (ivGifPic, ivPic, ivThumbnail, llCompleted, llLive, llScheduled, ...).
 */
public final class ItemViewAllLiveAstroLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView ivGifPic;

  public final AppCompatImageView ivPic;

  public final AppCompatImageView ivThumbnail;

  public final LinearLayout llCompleted;

  public final LinearLayout llLive;

  public final LinearLayout llScheduled;

  public final AppCompatTextView tvCategory;

  public final AppCompatTextView tvExpertName;

  public final AppCompatTextView tvJoin;

  public final AppCompatTextView tvNotify;

  public final AppCompatTextView tvStartTime;

  /**
   * The constructor stores what it is given without checks, so only instances made by bind are
   * sure to have all eleven fields non-null.
   */
  public ItemViewAllLiveAstroLayoutBinding(LinearLayout rootView, AppCompatImageView ivGifPic, AppCompatImageView ivPic, AppCompatImageView ivThumbnail, LinearLayout llCompleted, LinearLayout llLive, LinearLayout llScheduled, AppCompatTextView tvCategory, AppCompatTextView tvExpertName, AppCompatTextView tvJoin, AppCompatTextView tvNotify, AppCompatTextView tvStartTime) {
    this.rootView = rootView;
    this.ivGifPic = ivGifPic;
    this.ivPic = ivPic;
    this.ivThumbnail = ivThumbnail;
    this.llCompleted = llCompleted;
    this.llLive = llLive;
    this.llScheduled = llScheduled;
    this.tvCategory = tvCategory;
    this.tvExpertName = tvExpertName;
    this.tvJoin = tvJoin;
    this.tvNotify = tvNotify;
    this.tvStartTime = tvStartTime;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ItemViewAllLiveAstroLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemViewAllLiveAstroLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params; attaching happens only when asked, and then
    // the parent must be non-null.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.item_view_all_live_astro_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemViewAllLiveAstroLayoutBinding bind(View rootView) {
    int id;
    // Every search sets id first, so on a break id names the first absent view and no later id is
    // searched.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_gif_pic;
      AppCompatImageView ivGifPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGifPic == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // This is the first id that the shorter list row binding does not check; the four before it
      // are shared.
      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_thumbnail;
      AppCompatImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_completed;
      LinearLayout llCompleted = ViewBindings.findChildViewById(rootView, id);
      if (llCompleted == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_live;
      LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_scheduled;
      LinearLayout llScheduled = ViewBindings.findChildViewById(rootView, id);
      if (llScheduled == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_category;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tvExpertName;
      AppCompatTextView tvExpertName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertName == null) {
        break missingId;
      }

      // The last three searches, for the join, notify and start-time texts, are also not in the
      // shorter list row binding.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_join;
      AppCompatTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_notify;
      AppCompatTextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException on this cast.
      return new ItemViewAllLiveAstroLayoutBinding((LinearLayout) rootView, ivGifPic, ivPic, ivThumbnail, llCompleted, llLive, llScheduled, tvCategory, tvExpertName, tvJoin, tvNotify, tvStartTime);
    }
    // For example, if only tv_notify is absent, id still holds tv_notify here, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
