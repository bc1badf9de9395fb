package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes only the outer layout. The IDs in the subclass map get no fields here.
 */
public abstract class ItemHomeChatRecyclerBinding extends ViewDataBinding {
  public final LinearLayout layout;

  public ItemHomeChatRecyclerBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout layout) {
    super(0, _root, _bindingComponent);
    this.layout = layout;
  }

}
