/*
 * Abstract binding for the empty-list view, exposing its container, image, title, description and
 * add button, with no observed local fields. bind attaches to an existing view with a null
 * DataBindingComponent, while inflate uses DataBindingUtil's default component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public abstract class NoRecordsLayoutBinding extends ViewDataBinding {
  public final Button favAddPsy;

  public final TextView noRecordsDescription;

  public final AppCompatImageView noRecordsImg;

  public final LinearLayout noRecordsLayout;

  public final TextView noRecordsTitle;

  public NoRecordsLayoutBinding(DataBindingComponent component, View view,
      Button favAddPsy, TextView noRecordsDescription, AppCompatImageView noRecordsImg,
      LinearLayout noRecordsLayout, TextView noRecordsTitle) {
    // Zero local fields, so no data is observed for changes.
    super(component, view, 0);
    this.favAddPsy = favAddPsy;
    this.noRecordsDescription = noRecordsDescription;
    this.noRecordsImg = noRecordsImg;
    this.noRecordsLayout = noRecordsLayout;
    this.noRecordsTitle = noRecordsTitle;
  }

  public static NoRecordsLayoutBinding bind(View view) {
    return (NoRecordsLayoutBinding) ViewDataBinding.bind(null, view, R.layout.no_records_layout);
  }

  public static NoRecordsLayoutBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static NoRecordsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NoRecordsLayoutBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.no_records_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
