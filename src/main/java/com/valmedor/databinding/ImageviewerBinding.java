/*
 * Abstract data-binding base for the imageviewer layout, holding its single ImageView. The static
 * inflate and bind methods go through ViewDataBinding with the default component, which looks up
 * the binding class registered for this layout ID.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageviewerBinding extends ViewDataBinding {
  public final ImageView imageViewer;

  public ImageviewerBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView imageViewer) {
    // Passes zero local fields, so this binding observes no observable objects.
    super(_bindingComponent, _root, 0);
    this.imageViewer = imageViewer;
  }

  public static ImageviewerBinding inflate(LayoutInflater inflater) {
    // With a null root and attachToRoot false, the new tree is returned unattached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  public static ImageviewerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ImageviewerBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.imageviewer, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ImageviewerBinding bind(View view) {
    return (ImageviewerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.imageviewer);
  }
}
