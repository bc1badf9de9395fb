/*
 * Builds a view-binding holder for the puja_book_success_dialog layout, whose root is a
 * RelativeLayout. inflate creates the tree and passes it to bind. bind checks that four text views
 * exist by id, in the order action_btn, content, extra_text and title, and throws a
 * NullPointerException naming the first one absent.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class PujaBookSuccessDialogBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public PujaBookSuccessDialogBinding(RelativeLayout rootView,
      AppCompatTextView actionBtn, AppCompatTextView content,
      AppCompatTextView extraText, AppCompatTextView title) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static PujaBookSuccessDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PujaBookSuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.puja_book_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PujaBookSuccessDialogBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id is exactly
    // the one that was not found. For example, with content missing, action_btn passes and the
    // message names content's resource.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.action_btn;
      AppCompatTextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.extra_text;
      AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a RelativeLayout or the
      // cast throws.
      return new PujaBookSuccessDialogBinding((RelativeLayout) rootView, actionBtn, content, extraText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
