/*
 * Wraps the recommended-astrologer row layout, giving typed access to twelve children under a
 * LinearLayout root: text views, image views, a Material ShapeableImageView and a nested
 * LinearLayout. A holder is made through inflate, which delegates to bind, or through bind on an
 * existing tree. bind checks the children one at a time in a fixed order, and the first one not
 * found ends the search with an exception naming it. Nothing is cached between calls, so each bind
 * call repeats all twelve searches.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for recomended_astrologers_item.xml (view binding form): holds the root and the views the callers read (charges, disableCall, disableChat, enableCall, enableChat, free, ...).
 */
public final class RecomendedAstrologersItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView charges;

  public final AppCompatTextView disableCall;

  public final AppCompatTextView disableChat;

  public final AppCompatTextView enableCall;

  public final AppCompatTextView enableChat;

  public final AppCompatTextView free;

  public final AppCompatImageView ivDotAnimation;

  public final LinearLayout llPrice;

  public final AppCompatTextView name;

  public final AppCompatTextView offlineStatus;

  public final ShapeableImageView psyImg;

  public final AppCompatImageView statusBadge;

  /**
   * Assigns the root and twelve children without checks. Seven parameters share the
   * AppCompatTextView type, so the argument order used in bind must stay aligned with this list,
   * or views would be wired to the wrong fields without any compile error.
   */
  public RecomendedAstrologersItemBinding(LinearLayout rootView, AppCompatTextView charges, AppCompatTextView disableCall, AppCompatTextView disableChat, AppCompatTextView enableCall, AppCompatTextView enableChat, AppCompatTextView free, AppCompatImageView ivDotAnimation, LinearLayout llPrice, AppCompatTextView name, AppCompatTextView offlineStatus, ShapeableImageView psyImg, AppCompatImageView statusBadge) {
    this.rootView = rootView;
    this.charges = charges;
    this.disableCall = disableCall;
    this.disableChat = disableChat;
    this.enableCall = enableCall;
    this.enableChat = enableChat;
    this.free = free;
    this.ivDotAnimation = ivDotAnimation;
    this.llPrice = llPrice;
    this.name = name;
    this.offlineStatus = offlineStatus;
    this.psyImg = psyImg;
    this.statusBadge = statusBadge;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root gets no parent layout params.
   */
  public static RecomendedAstrologersItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent passed to the inflater only shapes layout params; attachToParent drives the
   * separate addView call below, which requires a non-null parent when true.
   */
  public static RecomendedAstrologersItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.recomended_astrologers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is charges, disable_call, disable_chat, enable_call, enable_chat, free,
   * iv_dot_animation, ll_price, name, offline_status, psy_img, status_badge. For example, if only
   * status_badge is absent, all eleven earlier lookups succeed, and id still holds
   * R.id.status_badge when the break runs, so the message names it.
   */
  public static RecomendedAstrologersItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.charges;
      AppCompatTextView charges = ViewBindings.findChildViewById(rootView, id);
      if (charges == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.disable_call;
      AppCompatTextView disableCall = ViewBindings.findChildViewById(rootView, id);
      if (disableCall == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.disable_chat;
      AppCompatTextView disableChat = ViewBindings.findChildViewById(rootView, id);
      if (disableChat == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.enable_call;
      AppCompatTextView enableCall = ViewBindings.findChildViewById(rootView, id);
      if (enableCall == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.enable_chat;
      AppCompatTextView enableChat = ViewBindings.findChildViewById(rootView, id);
      if (enableChat == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.free;
      AppCompatTextView free = ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_dot_animation;
      AppCompatImageView ivDotAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivDotAnimation == null) {
        break missingId;
      }

      // A nested container is found like any other child, and its own children are not bound here.
      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.offline_status;
      AppCompatTextView offlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatus == null) {
        break missingId;
      }

      // Declared as ShapeableImageView, so a plain ImageView carrying this id fails the cast at
      // assignment instead of producing the missing-view message.
      id = com.valmedor.tarot.card.reading.numerology.R.id.psy_img;
      ShapeableImageView psyImg = ViewBindings.findChildViewById(rootView, id);
      if (psyImg == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.status_badge;
      AppCompatImageView statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      // All twelve lookups have passed at this point, and only the root cast to LinearLayout can
      // still throw.
      return new RecomendedAstrologersItemBinding((LinearLayout) rootView, charges, disableCall, disableChat, enableCall, enableChat, free, ivDotAnimation, llPrice, name, offlineStatus, psyImg, statusBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
