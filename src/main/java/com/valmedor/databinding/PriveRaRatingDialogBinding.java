package com.valmedor.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the rating dialog views. The Impl subclass supplies them from its slot array
 * and passes a null component.
 */
public abstract class PriveRaRatingDialogBinding extends ViewDataBinding {
 public final AppCompatImageView ivClose;
 public final AppCompatRatingBar rating;
 public final AppCompatTextView submit;
 public final AppCompatTextView tvNotNow;

  public PriveRaRatingDialogBinding(DataBindingComponent bindingComponent, View root,
         AppCompatImageView ivClose,
         AppCompatRatingBar rating,
         AppCompatTextView submit,
         AppCompatTextView tvNotNow) {
    super(0, root, bindingComponent);
        this.ivClose = ivClose;
        this.rating = rating;
        this.submit = submit;
        this.tvNotNow = tvNotNow;
  }

}
