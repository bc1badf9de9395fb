/*
 * Abstract data-binding base for a home chat list item, exposing only a LinearLayout field.
 * Instances are created through ViewDataBinding's inflate and bind helpers with the default
 * component. Those helpers select the implementation registered for this layout ID.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeChatRecyclerBinding extends ViewDataBinding {
  public final LinearLayout layout;

  public ItemHomeChatRecyclerBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout layout) {
    // Passes zero local fields, so nothing observable is tracked.
    super(_bindingComponent, _root, 0);
    this.layout = layout;
  }

  public static ItemHomeChatRecyclerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHomeChatRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemHomeChatRecyclerBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.item_home_chat_recycler, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomeChatRecyclerBinding bind(View view) {
    // For a view already inflated from this layout. The cast narrows the library's generic result
    // to this type.
    return (ItemHomeChatRecyclerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.item_home_chat_recycler);
  }
}
