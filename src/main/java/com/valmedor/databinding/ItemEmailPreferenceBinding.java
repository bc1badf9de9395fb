/*
 * Abstract data-binding base for an email preference row, holding a switch, its container and a
 * title text view. The static inflate and bind methods route through ViewDataBinding with the
 * default component, which picks the implementation class for this layout ID. Callers therefore
 * receive a subclass instance.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEmailPreferenceBinding extends ViewDataBinding {
  public final SwitchCompat switchButton;

  public final LinearLayout switchContainer;

  public final TextView titleSwitch;

  public ItemEmailPreferenceBinding(DataBindingComponent _bindingComponent, View _root,
      SwitchCompat switchButton, LinearLayout switchContainer, TextView titleSwitch) {
    // Passes zero local fields, so no observable object is watched.
    super(_bindingComponent, _root, 0);
    this.switchButton = switchButton;
    this.switchContainer = switchContainer;
    this.titleSwitch = titleSwitch;
  }

  public static ItemEmailPreferenceBinding inflate(LayoutInflater inflater) {
    // A null root with attachToRoot false returns the inflated tree unattached, for the caller to
    // add later.
    return inflate(inflater, null, false);
  }

  public static ItemEmailPreferenceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemEmailPreferenceBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.item_email_preference, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ItemEmailPreferenceBinding bind(View view) {
    return (ItemEmailPreferenceBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.item_email_preference);
  }
}
