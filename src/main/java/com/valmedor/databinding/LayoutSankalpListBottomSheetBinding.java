/*
 * Binds the bottom sheet layout that shows a close icon above a RecyclerView list. Both inflate
 * overloads end in bind, which finds the close icon and then the list, and throws on the first of
 * them not found. No adapter or layout manager is set on the list here, so callers must set them
 * before any items appear.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

/**
 * Binding for layout_sankalp_list_bottom_sheet.xml: the sankalp list sheet of the group puja screen.
 */
public final class LayoutSankalpListBottomSheetBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView closeBs;

  public final RecyclerView rvSankalpList;

  public LayoutSankalpListBottomSheetBinding(LinearLayout rootView, ImageView closeBs, RecyclerView rvSankalpList) {
    this.rootView = rootView;
    this.closeBs = closeBs;
    this.rvSankalpList = rvSankalpList;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSankalpListBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSankalpListBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params while
    // leaving it detached until the optional addView below.
    View root = inflater.inflate(R.layout.layout_sankalp_list_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSankalpListBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.close_bs;
      ImageView closeBs = ViewBindings.findChildViewById(rootView, id);
      if (closeBs == null) {
        break missingId;
      }

      id = R.id.rv_sankalp_list;
      RecyclerView rvSankalpList = ViewBindings.findChildViewById(rootView, id);
      if (rvSankalpList == null) {
        break missingId;
      }

      return new LayoutSankalpListBottomSheetBinding((LinearLayout) rootView, closeBs, rvSankalpList);
    }
    // Runs only after a break; for example, if close_bs is found but rv_sankalp_list is not, id is
    // the list's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
