/*
 * Gives each row of the live-astrologer list typed fields: two images, three linear layouts and
 * two texts. inflate inflates item_live_astro_layout and passes the root to bind. bind looks up
 * all seven views in a fixed order, throws on the first one absent, and otherwise hands them and
 * the root to the constructor, which only stores them. The row layout of the full list uses the
 * same seven ids plus four more.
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
 * Binding for item_live_astro_layout.xml (view binding form): holds the root and the views the callers read (ivGifPic, ivPic, llCompleted, llLive, llScheduled, tvCategory, ...).
 */
public final class ItemLiveAstroLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView ivGifPic;

  public final AppCompatImageView ivPic;

  public final LinearLayout llCompleted;

  public final LinearLayout llLive;

  public final LinearLayout llScheduled;

  public final AppCompatTextView tvCategory;

  public final AppCompatTextView tvExpertName;

  /**
   * The constructor does no checks of its own; bind is the path that guarantees every field is
   * non-null.
   */
  public ItemLiveAstroLayoutBinding(LinearLayout rootView, AppCompatImageView ivGifPic, AppCompatImageView ivPic, LinearLayout llCompleted, LinearLayout llLive, LinearLayout llScheduled, AppCompatTextView tvCategory, AppCompatTextView tvExpertName) {
    this.rootView = rootView;
    this.ivGifPic = ivGifPic;
    this.ivPic = ivPic;
    this.llCompleted = llCompleted;
    this.llLive = llLive;
    this.llScheduled = llScheduled;
    this.tvCategory = tvCategory;
    this.tvExpertName = tvExpertName;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ItemLiveAstroLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLiveAstroLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; when attachToParent is true it must be non-null.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.item_live_astro_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLiveAstroLayoutBinding bind(View rootView) {
    int id;
    // id is updated before every search, so at a break it holds the first absent view's id. For
    // example, if iv_gif_pic is present but iv_pic is absent, the block stops at the second search
    // and the remaining five are not checked.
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

      // This id is camel case, unlike the other six, and the same constant is used by the other
      // expert-name fields in these bindings.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tvExpertName;
      AppCompatTextView tvExpertName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // instead of the message below.
      return new ItemLiveAstroLayoutBinding((LinearLayout) rootView, ivGifPic, ivPic, llCompleted, llLive, llScheduled, tvCategory, tvExpertName);
    }
    // getResourceName turns the id left by the break into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
