package com.valmedor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding that exposes the single image view. The subclass keeps the pending flags.
 */
public abstract class ImageviewerBinding extends ViewDataBinding {
  public final ImageView imageViewer;

  public ImageviewerBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView imageViewer) {
    super(0, _root, _bindingComponent);
    // Stored exactly as passed, with no null check.
    this.imageViewer = imageViewer;
  }

}
