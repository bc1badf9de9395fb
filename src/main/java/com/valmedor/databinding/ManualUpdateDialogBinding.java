/*
 * Abstract binding for the manual-update dialog, holding its version and content texts and its
 * update and not-now text views. The static inflate methods create it from manual_update_dialog
 * and bind attaches it to an existing view, both with the default DataBindingComponent.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ManualUpdateDialogBinding extends ViewDataBinding {
  public final AppCompatTextView notNow;

  public final AppCompatTextView tvContent;

  public final AppCompatTextView tvVersion;

  public final AppCompatTextView update;

  public ManualUpdateDialogBinding(DataBindingComponent component, View view,
      AppCompatTextView notNow, AppCompatTextView tvContent, AppCompatTextView tvVersion,
      AppCompatTextView update) {
    // Zero local fields: the dialog observes no data and only exposes views.
    super(component, view, 0);
    this.notNow = notNow;
    this.tvContent = tvContent;
    this.tvVersion = tvVersion;
    this.update = update;
  }

  public static ManualUpdateDialogBinding inflate(LayoutInflater inflater) {
    // Shorthand that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static ManualUpdateDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ManualUpdateDialogBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.manual_update_dialog, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ManualUpdateDialogBinding bind(View view) {
    return (ManualUpdateDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.manual_update_dialog);
  }
}
