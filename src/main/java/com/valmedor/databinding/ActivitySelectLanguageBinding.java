/*
 * Declares the language-selection screen's binding: a continue button, the language list and the
 * included toolbar binding, plus static factories that delegate to ViewDataBinding with the
 * default DataBindingComponent. ViewDataBinding supplies the concrete instance, choosing the
 * subclass registered for activity_select_language.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectLanguageBinding extends ViewDataBinding {
  public final Button continueButton;

  public final RecyclerView languageList;

  /**
   * Binding of the included toolbar layout rather than a plain view.
   */
  public final ToolbarBinding toolbar;

  public ActivitySelectLanguageBinding(DataBindingComponent bindingComponent, View root,
      Button continueButton, RecyclerView languageList, ToolbarBinding toolbar) {
    // Reserves one local field slot in the base class; the subclass still returns false from
    // onFieldChange, so no field change triggers a rebind.
    super(bindingComponent, root, 1);
    this.continueButton = continueButton;
    this.languageList = languageList;
    this.toolbar = toolbar;
  }

  public static ActivitySelectLanguageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySelectLanguageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySelectLanguageBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_select_language, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectLanguageBinding bind(View view) {
    return (ActivitySelectLanguageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_select_language);
  }
}
