/*
 * Declares the data-binding base for the progress_loading layout and exposes its ProgressBar,
 * which a concrete subclass fills in. Every factory routes through the data binding library: the
 * inflate overloads create the tree and the binding together, and bind attaches a binding to an
 * existing view, using the default DataBindingComponent.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public abstract class ProgressLoadingBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public ProgressLoadingBinding(DataBindingComponent bindingComponent, View root_,
      ProgressBar progressBar) {
    // Zero observable fields are tracked, since the layout binds no variables.
    super(bindingComponent, root_, 0);
    this.progressBar = progressBar;
  }

  public static ProgressLoadingBinding inflate(LayoutInflater inflater, ViewGroup root) {
    // Unlike the three-argument overload, this one never attaches the view to root.
    return (ProgressLoadingBinding)DataBindingUtil.inflate(inflater, R.layout.progress_loading, root, false);
  }

  public static ProgressLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgressLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ProgressLoadingBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.progress_loading, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ProgressLoadingBinding bind(View view) {
    return (ProgressLoadingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.progress_loading);
  }
}
