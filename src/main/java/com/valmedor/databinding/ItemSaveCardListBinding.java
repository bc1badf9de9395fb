package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSaveCardListBinding extends ViewDataBinding {
  /**
   * Forwards the field count and component exactly as given, and declares no view fields.
   */
  public ItemSaveCardListBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_localFieldCount, _root, _bindingComponent);
  }

}
