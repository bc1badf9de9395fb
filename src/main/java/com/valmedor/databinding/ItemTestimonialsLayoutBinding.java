package com.valmedor.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Only the card view gets a field. The eight IDs in the subclass map do not.
 */
public abstract class ItemTestimonialsLayoutBinding extends ViewDataBinding {
  public final CardView cardView;

  public ItemTestimonialsLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      CardView cardView) {
    super(0, _root, _bindingComponent);
    this.cardView = cardView;
  }

}
