/*
 * Provides typed access to the three text views of one row of item_sankalp_list. inflate creates
 * the row and passes it to bind. bind finds tvName, tv_profile_name and tv_status in that order
 * and builds the binding, or throws a NullPointerException naming the first id with no matching
 * view.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_sankalp_list.xml (view binding form): holds the root and the views the callers read (tvName, tvProfileName, tvStatus).
 */
public final class ItemSankalpListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvProfileName;

  public final AppCompatTextView tvStatus;

  public ItemSankalpListBinding(LinearLayout rootView, AppCompatTextView tvName, AppCompatTextView tvProfileName, AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvProfileName = tvProfileName;
    this.tvStatus = tvStatus;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSankalpListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSankalpListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the row is added afterwards,
    // and a null parent at that point makes addView fail.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.item_sankalp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSankalpListBinding bind(View rootView) {
    int id;
    missingId: {
      // The tvName id is camel-case while the other two use underscores; each constant must match
      // the layout's spelling.
      id = com.valmedor.tarot.card.reading.numerology.R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_profile_name;
      AppCompatTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of a different type throws ClassCastException
      // rather than the missing-view error.
      return new ItemSankalpListBinding((LinearLayout) rootView, tvName, tvProfileName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
