/*
 * Abstract data-binding base for a saved card list item, with no view fields of its own. Its
 * constructor takes the local field count first and the binding component as a plain Object. The
 * static helpers inflate or bind through ViewDataBinding with the default component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSaveCardListBinding extends ViewDataBinding {
  public ItemSaveCardListBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    // Reorders the arguments to match the ViewDataBinding constructor.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemSaveCardListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSaveCardListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemSaveCardListBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.item_save_card_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ItemSaveCardListBinding bind(View view) {
    return (ItemSaveCardListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.item_save_card_list);
  }
}
