package com.valmedor.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the language picker. Unlike the review preview, the toolbar include is a field
 * of this base.
 */
public abstract class ActivitySelectLanguageBinding extends ViewDataBinding {
  public final Button continueButton;

  public final RecyclerView languageList;

  public final ToolbarBinding toolbar;

  public ActivitySelectLanguageBinding(DataBindingComponent bindingComponent, View root,
      Button continueButton, RecyclerView languageList, ToolbarBinding toolbar) {
    // Passes 1 where the other bases here pass 0.
    super(1, root, bindingComponent);
    this.continueButton = continueButton;
    this.languageList = languageList;
    this.toolbar = toolbar;
  }
}
