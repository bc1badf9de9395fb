package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemsTarotBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public ListItemsTarotBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout rootLayout) {
    // Passes 0 as the first argument. rootLayout is the only view field.
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
  }
}
