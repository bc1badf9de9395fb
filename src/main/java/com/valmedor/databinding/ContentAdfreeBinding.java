package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the ad-free content. In the subclass, scrollView is the layout root at slot 0,
 * and mainLayout is slot 2, which hosts the included toolbar.
 */
public abstract class ContentAdfreeBinding extends ViewDataBinding {

  public final LinearLayout mainLayout;

  public final RecyclerView priceRecyclerView;

  public final NestedScrollView scrollView;

  public final TextView termsPolicyText;

  public ContentAdfreeBinding(DataBindingComponent component, View view,
      LinearLayout mainLayout, RecyclerView priceRecyclerView, NestedScrollView scrollView,
      TextView termsPolicyText) {
    super(0, view, component);
    this.mainLayout = mainLayout;
    this.priceRecyclerView = priceRecyclerView;
    this.scrollView = scrollView;
    this.termsPolicyText = termsPolicyText;
  }
}
