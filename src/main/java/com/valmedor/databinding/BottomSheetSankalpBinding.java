/*
 * Holds typed references to a bottom sheet's close row and list. The inflate methods build the
 * view tree and hand it to bind, which looks up both children and throws if either is absent.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

/**
 * Instances come only from bind, after both children were found, so every field is non-null.
 */
public final class BottomSheetSankalpBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout llCloseWaitList;

  public final RecyclerView rvWaitList;

  public BottomSheetSankalpBinding(LinearLayout rootView,
      LinearLayout llCloseWaitList, RecyclerView rvWaitList) {
    this.rootView = rootView;
    this.llCloseWaitList = llCloseWaitList;
    this.rvWaitList = rvWaitList;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up views in order and exits the block at the first miss, leaving id set to that view;
   * the root is cast to LinearLayout.
   */
  public static BottomSheetSankalpBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ll_close_wait_list;
      LinearLayout llCloseWaitList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCloseWaitList == null) {
        break missingId;
      }

      id = R.id.rv_wait_list;
      RecyclerView rvWaitList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvWaitList == null) {
        break missingId;
      }

      return new BottomSheetSankalpBinding((LinearLayout) rootView, llCloseWaitList, rvWaitList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BottomSheetSankalpBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static BottomSheetSankalpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching but with the parent supplied, so the root still receives the
    // parent's layout params before a manual addView.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.bottom_sheet_sankalp, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
