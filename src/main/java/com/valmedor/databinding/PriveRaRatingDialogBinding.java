/*
 * Declares the rating dialog's binding type, exposing the close icon, rating bar, submit button
 * and not-now label. The static methods delegate to the data binding library, which returns the
 * subclass registered for the prive_ra_rating_dialog layout.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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
    // Registers no observed local fields, so no observable object triggers a rebind.
    super(bindingComponent, root, 0);
        this.ivClose = ivClose;
        this.rating = rating;
        this.submit = submit;
        this.tvNotNow = tvNotNow;
  }

 public static PriveRaRatingDialogBinding inflate(LayoutInflater inflater) {
  return inflate(inflater, null, false);
 }

 /**
  * inflateInternal inflates prive_ra_rating_dialog with the default component; attachToRoot needs
  * a non-null root.
  */
 public static PriveRaRatingDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
  return ViewDataBinding.<PriveRaRatingDialogBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.prive_ra_rating_dialog, root, attachToRoot,
    DataBindingUtil.getDefaultComponent());
 }

 /**
  * Works only on a view inflated from prive_ra_rating_dialog, since the library looks up the
  * binding by that layout id.
  */
 public static PriveRaRatingDialogBinding bind(View view) {
  return (PriveRaRatingDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.prive_ra_rating_dialog);
 }
}
