/*
 * View binding for a layout whose root is itself the time text view, so both fields refer to the
 * same AppCompatTextView. inflate builds it detached, attaches it when asked, and hands it to
 * bind.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemTimeOptionBinding implements ViewBinding {
  public final AppCompatTextView rootView;

  public final AppCompatTextView timeTv;

  public ItemTimeOptionBinding(AppCompatTextView rootView, AppCompatTextView timeTv) {
    this.rootView = rootView;
    this.timeTv = timeTv;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemTimeOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTimeOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.item_time_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTimeOptionBinding bind(View rootView) {
    // Explicit null check, since there is no child lookup here that would catch a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    AppCompatTextView timeTv = (AppCompatTextView) rootView;
    // The same view is passed twice, so rootView and timeTv are one object.
    return new ItemTimeOptionBinding(timeTv, timeTv);
  }
}
