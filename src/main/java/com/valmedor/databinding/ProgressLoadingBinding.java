package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

/**
 * Exposes the spinner of progress_loading. ProgressLoadingBindingImpl is the concrete subclass.
 */
public abstract class ProgressLoadingBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public ProgressLoadingBinding(DataBindingComponent bindingComponent, View root_,
      ProgressBar progressBar) {
    super(0, root_, bindingComponent);
    this.progressBar = progressBar;
  }

  public static ProgressLoadingBinding inflate(LayoutInflater inflater, ViewGroup root) {
    // Throws ClassCastException if the binding returned for progress_loading is not a
    // ProgressLoadingBinding.
    return (ProgressLoadingBinding)DataBindingUtil.b(R.layout.progress_loading, inflater, root);
  }
}
