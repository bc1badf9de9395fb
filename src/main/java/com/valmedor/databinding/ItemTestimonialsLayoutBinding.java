/*
 * Abstract data-binding base for a testimonial list item, exposing its CardView. The static
 * inflate and bind methods delegate to ViewDataBinding with the default component, which chooses
 * the implementation class for this layout ID.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTestimonialsLayoutBinding extends ViewDataBinding {
  public final CardView cardView;

  public ItemTestimonialsLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      CardView cardView) {
    // Passes zero local fields, so no observable object is tracked.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
  }

  public static ItemTestimonialsLayoutBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, and the caller adds the returned root where needed.
    return inflate(inflater, null, false);
  }

  public static ItemTestimonialsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemTestimonialsLayoutBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.item_testimonials_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ItemTestimonialsLayoutBinding bind(View view) {
    return (ItemTestimonialsLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.item_testimonials_layout);
  }
}
