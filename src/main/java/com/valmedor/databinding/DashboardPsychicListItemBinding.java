/*
 * Wraps one inflated psychic list item with a RelativeLayout root and nine required children. One
 * is a Material ShapeableImageView and the other eight are AppCompat text views. Inflate builds
 * the item and passes the root to bind, which resolves each id in turn under the root. Bind casts
 * the root and builds the binding in one constructor call. The first id that cannot be found ends
 * construction with an exception naming it, so a binding from bind always has every view present.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for dashboard_psychic_list_item.xml (view binding form): holds the root and the views the callers read (ivPsyImg, psyCategory, psyRate, psyRateFree, tvChat, tvFree, ...).
 */
public final class DashboardPsychicListItemBinding implements ViewBinding {
  /**
   * The item's top RelativeLayout, returned by getRoot for use by a list adapter or container.
   */
  public final RelativeLayout rootView;

  /**
   * From the Material components library, so the iv_psy_img element must be a ShapeableImageView
   * or a subclass of it.
   */
  public final ShapeableImageView ivPsyImg;

  public final AppCompatTextView psyCategory;

  public final AppCompatTextView psyRate;

  public final AppCompatTextView psyRateFree;

  public final AppCompatTextView tvChat;

  public final AppCompatTextView tvFree;

  public final AppCompatTextView tvMsg;

  public final AppCompatTextView tvOfflineStatus;

  public final AppCompatTextView tvPsyName;

  /**
   * Takes the nine child views in the same order that bind resolves them, and stores them without
   * checks.
   */
  public DashboardPsychicListItemBinding(RelativeLayout rootView, ShapeableImageView ivPsyImg, AppCompatTextView psyCategory, AppCompatTextView psyRate, AppCompatTextView psyRateFree, AppCompatTextView tvChat, AppCompatTextView tvFree, AppCompatTextView tvMsg, AppCompatTextView tvOfflineStatus, AppCompatTextView tvPsyName) {
    this.rootView = rootView;
    this.ivPsyImg = ivPsyImg;
    this.psyCategory = psyCategory;
    this.psyRate = psyRate;
    this.psyRateFree = psyRateFree;
    this.tvChat = tvChat;
    this.tvFree = tvFree;
    this.tvMsg = tvMsg;
    this.tvOfflineStatus = tvOfflineStatus;
    this.tvPsyName = tvPsyName;
  }

  @Override
  public final RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the item without a parent, so its layout attributes are not resolved against any
   * container.
   */
  public static DashboardPsychicListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the item root comes back, and adds it to parent only on request.
   * A null parent with attaching requested throws.
   */
  public static DashboardPsychicListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.dashboard_psychic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs nine lookups in fixed order, and a null result leaves id at the failing view and jumps to
   * the exception. Example: if tv_free is absent, the first five lookups succeed, the sixth breaks
   * out, and the message names tv_free.
   */
  public static DashboardPsychicListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_psy_img;
      ShapeableImageView ivPsyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPsyImg == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.psy_category;
      AppCompatTextView psyCategory = ViewBindings.findChildViewById(rootView, id);
      if (psyCategory == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.psy_rate;
      AppCompatTextView psyRate = ViewBindings.findChildViewById(rootView, id);
      if (psyRate == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.psy_rate_free;
      AppCompatTextView psyRateFree = ViewBindings.findChildViewById(rootView, id);
      if (psyRateFree == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_chat;
      AppCompatTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_free;
      AppCompatTextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this lookup uses R.id.tvMsg, so the layout element
      // must carry exactly that id name.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tvMsg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_offline_status;
      AppCompatTextView tvOfflineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineStatus == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_psy_name;
      AppCompatTextView tvPsyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPsyName == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the root must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new DashboardPsychicListItemBinding((RelativeLayout) rootView, ivPsyImg, psyCategory, psyRate, psyRateFree, tvChat, tvFree, tvMsg, tvOfflineStatus, tvPsyName);
    }
    // Converts the id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
