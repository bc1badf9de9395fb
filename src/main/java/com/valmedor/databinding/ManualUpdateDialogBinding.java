package com.valmedor.databinding;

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
    // The leading 0 fills the slot LowBalanceOfferItemBinding names localFieldCount, so no
    // observable fields are tracked.
    super(0, view, component);
    // The views are stored exactly as given, so a null argument stays null in the field.
    this.notNow = notNow;
    this.tvContent = tvContent;
    this.tvVersion = tvVersion;
    this.update = update;
  }
}
