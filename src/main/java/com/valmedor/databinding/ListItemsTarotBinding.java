/*
 * Abstract data binding type for the tarot list item layout, holding only its LinearLayout root;
 * static inflate and bind reach the generated subclass through the default binding component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemsTarotBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public ListItemsTarotBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout rootLayout) {
    // The 0 means no observable local fields.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  public static ListItemsTarotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemsTarotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated item is added to root; passing root still gives it
    // layout params from that parent.
    return ViewDataBinding.<ListItemsTarotBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.list_items_tarot, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ListItemsTarotBinding bind(View view) {
    return (ListItemsTarotBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.list_items_tarot);
  }
}
