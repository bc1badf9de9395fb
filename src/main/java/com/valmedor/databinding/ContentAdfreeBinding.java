/*
 * Declares the typed fields for the content_adfree layout, which are its main container, a price
 * list, the scrolling root and the terms text. It also has static helpers that inflate or bind
 * that layout through the data binding runtime with the default component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentAdfreeBinding extends ViewDataBinding {

  public final LinearLayout mainLayout;

  public final RecyclerView priceRecyclerView;

  public final NestedScrollView scrollView;

  public final TextView termsPolicyText;

  public ContentAdfreeBinding(DataBindingComponent component, View view,
      LinearLayout mainLayout, RecyclerView priceRecyclerView, NestedScrollView scrollView,
      TextView termsPolicyText) {
    // 0 observable fields, so the runtime registers no listeners for this binding.
    super(component, view, 0);
    this.mainLayout = mainLayout;
    this.priceRecyclerView = priceRecyclerView;
    this.scrollView = scrollView;
    this.termsPolicyText = termsPolicyText;
  }

  public static ContentAdfreeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentAdfreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through, so the runtime handles adding the view to root.
    return ViewDataBinding.<ContentAdfreeBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.content_adfree, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ContentAdfreeBinding bind(View view) {
    // The cast relies on the runtime returning the binding class made for content_adfree.
    return (ContentAdfreeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.content_adfree);
  }
}
