/*
 * Wraps the inflated prediction layout, a LinearLayout root holding one RecyclerView, so callers
 * reach that list as a typed field instead of looking it up. Both inflate overloads end in bind,
 * which finds the list under the root and builds the binding, or throws when the list is absent.
 */
package com.syradex.dashakundli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_prediction.xml (view binding form): holds the root and the views the callers read (listDataRecycle).
 */
public final class FragmentPredictionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView listDataRecycle;

  public FragmentPredictionBinding(LinearLayout rootView, RecyclerView listDataRecycle) {
    this.rootView = rootView;
    this.listDataRecycle = listDataRecycle;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPredictionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPredictionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater uses parent only for layout params; the
    // view is added by hand below when asked. Passing true with a null parent fails at addView.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_prediction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPredictionBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.list_data_recycle;
      RecyclerView listDataRecycle = ViewBindings.findChildViewById(rootView, id);
      if (listDataRecycle == null) {
        break missingId;
      }

      return new FragmentPredictionBinding((LinearLayout) rootView, listDataRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
