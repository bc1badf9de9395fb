/*
 * Binds one month section of a nested list: a month label and an inner RecyclerView under a
 * LinearLayout root. The inflate overloads create the section from vrat_and_upwaas_item and pass
 * it to bind, which requires both children and throws naming the first one it does not find.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for vrat_and_upwaas_item.xml (view binding form): holds the root and the views the callers read (rvSubVratUpwaas, tvMonth).
 */
public final class VratAndUpwaasItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Only the view reference is held; the inner list's adapter and layout manager are left to the
   * caller.
   */
  public final RecyclerView rvSubVratUpwaas;

  public final AppCompatTextView tvMonth;

  public VratAndUpwaasItemBinding(LinearLayout rootView, RecyclerView rvSubVratUpwaas, AppCompatTextView tvMonth) {
    this.rootView = rootView;
    this.rvSubVratUpwaas = rvSubVratUpwaas;
    this.tvMonth = tvMonth;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static VratAndUpwaasItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VratAndUpwaasItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.vrat_and_upwaas_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VratAndUpwaasItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_sub_vrat_upwaas;
      // The RecyclerView is looked up before the month text, so a section missing both reports
      // rv_sub_vrat_upwaas.
      RecyclerView rvSubVratUpwaas = ViewBindings.findChildViewById(rootView, id);
      if (rvSubVratUpwaas == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_month;
      AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root would
      // throw ClassCastException here after both lookups succeed.
      return new VratAndUpwaasItemBinding((LinearLayout) rootView, rvSubVratUpwaas, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
