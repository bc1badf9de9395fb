package com.valmedor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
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
    // The 0 means no observable fields are tracked. The five views are stored as given.
    super(0, view, component);
    this.favAddPsy = favAddPsy;
    this.noRecordsDescription = noRecordsDescription;
    this.noRecordsImg = noRecordsImg;
    this.noRecordsLayout = noRecordsLayout;
    this.noRecordsTitle = noRecordsTitle;
  }

  public static NoRecordsLayoutBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The result is cast to NoRecordsLayoutBinding, so any other binding type throws
    // ClassCastException. A null result passes through the cast unchanged.
    return (NoRecordsLayoutBinding) ViewDataBinding.c(R.layout.no_records_layout, view, null);
  }
}
