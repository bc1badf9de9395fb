/*
 * Abstract data binding type for a language list item, exposing the ConstraintLayout root, a tick
 * image, a flag image and the language name text; a generated subclass supplies these views, and
 * the static inflate and bind methods resolve it through the default binding component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutLanguageItemBinding extends ViewDataBinding {
  /**
   * Zero observable fields, consistent with the 0 passed to the base constructor.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final ImageView flagImage;

  public final TextView flagNameText;

  public final ConstraintLayout rootLayout;

  public final ImageView tickImage;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Constructor order is root, tick, flag, name; the subclass relies on this order when it passes
   * views from its mapped array.
   */
  public LayoutLanguageItemBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageView tickImage, ImageView flagImage,
      TextView flagNameText) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.tickImage = tickImage;
    this.flagImage = flagImage;
    this.flagNameText = flagNameText;
  }

  public static LayoutLanguageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutLanguageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutLanguageItemBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.layout_language_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLanguageItemBinding bind(View view) {
    // Expects a view inflated from the language item layout, since the layout id given here
    // selects the generated subclass.
    return (LayoutLanguageItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.layout_language_item);
  }
}
