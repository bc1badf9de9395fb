/*
 * Abstract data-binding base for a card bottom sheet holding a FeatureCoverFlow, an image view, a
 * LinearLayout, a RelativeLayout and a RecyclerView. The static helpers inflate or bind through
 * ViewDataBinding with the default component, which selects the implementation class for this
 * layout ID. The constructor stores the five views.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

public abstract class LayoutCardBottomSheetBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final FeatureCoverFlow coverFlow;

  public final AppCompatImageView imageView;

  public final LinearLayout layCardMotherDetail;

  public final RelativeLayout layoutCardInfo;

  public final RecyclerView txtCardInfoTv;

  static {
    DEFAULT_VALUE = 0;
  }

  public LayoutCardBottomSheetBinding(DataBindingComponent _bindingComponent, View _root,
      FeatureCoverFlow coverFlow, AppCompatImageView imageView,
      LinearLayout layCardMotherDetail, RelativeLayout layoutCardInfo, RecyclerView txtCardInfoTv) {
    // Passes zero local fields, so nothing observable is tracked.
    super(_bindingComponent, _root, 0);
    this.coverFlow = coverFlow;
    this.imageView = imageView;
    this.layCardMotherDetail = layCardMotherDetail;
    this.layoutCardInfo = layoutCardInfo;
    this.txtCardInfoTv = txtCardInfoTv;
  }

  public static LayoutCardBottomSheetBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  public static LayoutCardBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutCardBottomSheetBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.layout_card_bottom_sheet, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCardBottomSheetBinding bind(View view) {
    // Casts the library result to this type, so the view should come from this layout.
    return (LayoutCardBottomSheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.layout_card_bottom_sheet);
  }
}
