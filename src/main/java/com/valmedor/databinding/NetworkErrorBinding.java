/*
 * View binding for the network error screen. bind confirms that the retry button, message text and
 * progress bar exist under a RelativeLayout root and keeps only that root; inflate builds the view
 * tree and then runs bind on it.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

public final class NetworkErrorBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public NetworkErrorBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static NetworkErrorBinding bind(View rootView) {
    // This cast runs before any lookup, so a root of another class fails with ClassCastException
    // rather than the missing-view error.
    RelativeLayout layout = (RelativeLayout) rootView;
    int id;
    missingId: {
      id = R.id.retry_net;
      Button retryNet = (Button) ViewBindings.findChildViewById(rootView, id);
      if (retryNet == null) {
        // Each failed lookup leaves id on the missing view for the message below; lookups run in
        // order, so only the first absence is named.
        break missingId;
      }

      id = R.id.sorry;
      TextView sorry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sorry == null) {
        break missingId;
      }

      id = R.id.waitpro;
      ProgressBar waitpro = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (waitpro == null) {
        break missingId;
      }

      return new NetworkErrorBinding(layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static NetworkErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NetworkErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
