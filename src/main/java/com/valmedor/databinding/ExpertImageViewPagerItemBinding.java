/*
 * Wraps a view tree inflated from the expert_image_view_pager_item layout: a RelativeLayout root
 * holding a ZoomageView, an image view and an ExoPlayer PlayerView. inflate hands the new tree to
 * bind, which checks the three children by id in that order. bind builds the binding only when all
 * three are present; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import com.valmedor.zoomage.ZoomageView;

/**
 * Binding for expert_image_view_pager_item.xml (view binding form): holds the root and the views the callers read (ivPic, play, pvExpStatus).
 */
public final class ExpertImageViewPagerItemBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * The field type is ZoomageView from com.valmedor.zoomage, so the layout must declare that exact
   * class for this id.
   */
  public final ZoomageView ivPic;

  public final AppCompatImageView play;

  /**
   * The binding only holds the PlayerView; callers must create and set any player on it.
   */
  public final PlayerView pvExpStatus;

  public ExpertImageViewPagerItemBinding(RelativeLayout rootView, ZoomageView ivPic, AppCompatImageView play, PlayerView pvExpStatus) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.play = play;
    this.pvExpStatus = pvExpStatus;
  }

  @Override
  public final RelativeLayout getRoot() {
    return rootView;
  }

  public static ExpertImageViewPagerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExpertImageViewPagerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters, but the root is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.expert_image_view_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExpertImageViewPagerItemBinding bind(View rootView) {
    int id;
    // Each failed lookup leaves this block with id still set to the missing view, which the error
    // path then reports.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_pic;
      ZoomageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // expert_video_dialog_layout also uses the pv_exp_status id. The lookup searches only this
      // root, so the two layouts do not interfere.
      id = com.valmedor.tarot.card.reading.numerology.R.id.pv_exp_status;
      PlayerView pvExpStatus = ViewBindings.findChildViewById(rootView, id);
      if (pvExpStatus == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails.
      return new ExpertImageViewPagerItemBinding((RelativeLayout) rootView, ivPic, play, pvExpStatus);
    }
    // Reached only after a null lookup; the message carries the resource name of the first missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
