package com.valmedor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LimitExceedDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * getRoot returns the LinearLayout passed first here.
   */
  public LimitExceedDialogBinding(LinearLayout rootView,
       TextView cancelAction, ImageView dialogIcon, Button exceedAction,
       TextView messageText) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
