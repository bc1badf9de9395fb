package com.valmedor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutLanguageItemBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final ImageView flagImage;

  public final TextView flagNameText;

  public final ConstraintLayout rootLayout;

  public final ImageView tickImage;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * tickImage and flagImage are both ImageView, so calls must keep this order. The compiler cannot
   * catch a swap between them.
   */
  public LayoutLanguageItemBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageView tickImage, ImageView flagImage,
      TextView flagNameText) {
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
    this.tickImage = tickImage;
    this.flagImage = flagImage;
    this.flagNameText = flagNameText;
  }
}
