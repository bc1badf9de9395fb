/*
 * View binding for a certificate list item whose LinearLayout root holds one required text view.
 * inflate creates the tree detached, attaches it by hand when asked, and then calls bind. bind
 * looks up the text view and throws at once if it is absent.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

public final class ItemCertificateBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView nameTv;

  public ItemCertificateBinding(LinearLayout rootView, AppCompatTextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemCertificateBinding bind(View rootView) {
    int id;
    // A break out of this labelled block skips the return and reaches the throw, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.tv_name;
      AppCompatTextView nameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemCertificateBinding((LinearLayout) rootView, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, in the form
    // package:id/tv_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemCertificateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCertificateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.item_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
