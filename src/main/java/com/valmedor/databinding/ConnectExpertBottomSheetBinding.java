/*
 * Wraps the inflated expert bottom sheet, whose root ConstraintLayout is exposed twice, as
 * rootView and as psyBottomSheet, next to one required text view. Inflate creates the tree and
 * bind finds the single child. A missing child ends in an exception that names its resource.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for connect_expert_bottom_sheet.xml (view binding form): holds the root and the views the callers read (layoutChat).
 */
public final class ConnectExpertBottomSheetBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView layoutChat;

  /**
   * Holds the very same object as rootView, because bind passes the cast root for both parameters.
   */
  public final ConstraintLayout psyBottomSheet;

  public ConnectExpertBottomSheetBinding(ConstraintLayout rootView, AppCompatTextView layoutChat, ConstraintLayout psyBottomSheet) {
    this.rootView = rootView;
    this.layoutChat = layoutChat;
    this.psyBottomSheet = psyBottomSheet;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConnectExpertBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConnectExpertBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the sheet's root comes back, then adds it to parent only on request,
    // and a null parent then throws.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.connect_expert_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConnectExpertBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.layout_chat;
      AppCompatTextView layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      // The only child lookup has succeeded; the root is cast to ConstraintLayout twice, once for
      // each field, and a different top element fails here.
      return new ConnectExpertBottomSheetBinding((ConstraintLayout) rootView, layoutChat, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
