/*
 * Abstract data binding type for a dashboard list item, exposing its root container, a banner
 * image and two text views; the generated subclass supplies the views, and the static methods
 * inflate or bind the list item layout through the default binding component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class LayoutDashboardListItemBinding extends ViewDataBinding {
  /**
   * Zero observable fields, matching the 0 that the constructor passes to the base class.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final ShapeableImageView bannerImage;

  public final RelativeLayout container;

  public final AppCompatTextView offerText;

  public final AppCompatTextView titleText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Parameters arrive in the order banner, container, title, offer, which differs from the field
   * declarations; callers must pass them positionally in exactly this order.
   */
  public LayoutDashboardListItemBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeableImageView bannerImage, RelativeLayout container,
      AppCompatTextView titleText, AppCompatTextView offerText) {
    super(_bindingComponent, _root, 0);
    this.bannerImage = bannerImage;
    this.container = container;
    this.offerText = offerText;
    this.titleText = titleText;
  }

  public static LayoutDashboardListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDashboardListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflater give the item layout params from that parent, whether or not
    // it is attached.
    return ViewDataBinding.<LayoutDashboardListItemBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.layout_dashboard_list_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static LayoutDashboardListItemBinding bind(View view) {
    return (LayoutDashboardListItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.layout_dashboard_list_item);
  }
}
