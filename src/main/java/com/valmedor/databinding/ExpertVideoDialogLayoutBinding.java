/*
 * Wraps a view tree inflated from the expert_video_dialog_layout layout, with a ConstraintLayout
 * root, an image view and an ExoPlayer PlayerView. inflate creates the tree and passes it to bind,
 * which looks up iv_full_screen and then pv_exp_status. bind returns the binding only when both
 * exist; otherwise it throws a NullPointerException that names the first one missing.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding for expert_video_dialog_layout.xml (view binding form): holds the root and the views the callers read (ivFullScreen, pvExpStatus).
 */
public final class ExpertVideoDialogLayoutBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout, and getRoot returns it with that type.
   */
  public final ConstraintLayout rootView;

  public final AppCompatImageView ivFullScreen;

  /**
   * The binding stores the PlayerView as found; callers must attach a player.
   */
  public final PlayerView pvExpStatus;

  public ExpertVideoDialogLayoutBinding(ConstraintLayout rootView, AppCompatImageView ivFullScreen, PlayerView pvExpStatus) {
    this.rootView = rootView;
    this.ivFullScreen = ivFullScreen;
    this.pvExpStatus = pvExpStatus;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  public static ExpertVideoDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExpertVideoDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters, while attaching waits for the check below;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.expert_video_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExpertVideoDialogLayoutBinding bind(View rootView) {
    int id;
    // A break from this block skips the constructor and leads to the exception, with id naming the
    // failed lookup.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_full_screen;
      AppCompatImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      // Checked after iv_full_screen, so if both views are missing, only iv_full_screen is
      // reported.
      id = com.valmedor.tarot.card.reading.numerology.R.id.pv_exp_status;
      PlayerView pvExpStatus = ViewBindings.findChildViewById(rootView, id);
      if (pvExpStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new ExpertVideoDialogLayoutBinding((ConstraintLayout) rootView, ivFullScreen, pvExpStatus);
    }
    // The full resource name of the missing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
