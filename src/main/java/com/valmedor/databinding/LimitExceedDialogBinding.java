package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LimitExceedDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * getRoot returns the LinearLayout passed first here.
   */
  public LimitExceedDialogBinding(LinearLayout rootView,
       TextView cancelAction, ImageView dialogIcon, Button exceedAction,
       TextView messageText) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LimitExceedDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LimitExceedDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.limit_exceed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LimitExceedDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.cancel_action;
      TextView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.dialog_icon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.exceed_action;
      Button exceedAction = ViewBindings.findChildViewById(rootView, id);
      if (exceedAction == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new LimitExceedDialogBinding((LinearLayout) rootView, cancelAction, dialogIcon, exceedAction, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
