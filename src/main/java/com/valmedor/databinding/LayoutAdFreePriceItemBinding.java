/*
 * Abstract data-binding base for an ad-free price item: a RelativeLayout plus four text views for
 * the recommended label, price, duration and description. The static inflate and bind methods
 * delegate to ViewDataBinding with the default component, which picks the implementation class for
 * this layout ID.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAdFreePriceItemBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block below. Being final, it can be assigned there only once.
   */
  public static final int DEFAULT_VALUE;

  public final RelativeLayout rootLayout;

  public final TextView tvRecommended;

  public final TextView tvPrice;

  public final TextView tvDuration;

  public final TextView tvDescription;

  static {
    DEFAULT_VALUE = 0;
  }

  public LayoutAdFreePriceItemBinding(DataBindingComponent _bindingComponent, View _root,
      RelativeLayout rootLayout, TextView tvRecommended, TextView tvPrice,
      TextView tvDuration, TextView tvDescription) {
    // Passes zero local fields, so no observable object is watched.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.tvRecommended = tvRecommended;
    this.tvPrice = tvPrice;
    this.tvDuration = tvDuration;
    this.tvDescription = tvDescription;
  }

  public static LayoutAdFreePriceItemBinding inflate(LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  public static LayoutAdFreePriceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutAdFreePriceItemBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.layout_ad_free_price_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static LayoutAdFreePriceItemBinding bind(View view) {
    // The cast narrows the library result to this base type.
    return (LayoutAdFreePriceItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.layout_ad_free_price_item);
  }
}
