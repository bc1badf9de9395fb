/*
 * Uses view binding rather than data binding. It inflates the pass key info layout or takes an
 * existing root, then finds the included toolbar by id and wraps it in a CommonToolbarBinding,
 * failing at once when that view is absent.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityPassKeyInfoBinding implements ViewBinding {

  public final RelativeLayout rootLayout;

  public ActivityPassKeyInfoBinding(RelativeLayout rootLayout, CommonToolbarBinding toolbar) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  public final CommonToolbarBinding toolbar;

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static ActivityPassKeyInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPassKeyInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root is attached once, by addView, and only when asked;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_pass_key_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPassKeyInfoBinding bind(View rootView) {
    int id;
    // The labeled block exits early when the toolbar is missing, leaving id set so the exception
    // below names the missing resource.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CommonToolbarBinding toolbar_binding = CommonToolbarBinding.bind(toolbar);

      // The root view must be a RelativeLayout or this cast throws.
      return new ActivityPassKeyInfoBinding((RelativeLayout) rootView, toolbar_binding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
