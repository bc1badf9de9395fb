/*
 * Binds a chat screen made of two included layouts: bind finds each include's root view by id,
 * binds it with that layout's own binding class and stores the nested binding instead of the raw
 * view. Callers reach the included views through cardSelection and includeCardBottomSheet; the
 * RelativeLayout root is the only plain view kept.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for screen_chat.xml (view binding form): holds the root and the views the callers read (cardSelection, includeCardBottomSheet).
 */
public final class ScreenChatBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final LayoutCardSelectionBinding cardSelection;

  public final LayoutCardBottomSheetBinding includeCardBottomSheet;

  public ScreenChatBinding(RelativeLayout rootView, LayoutCardSelectionBinding cardSelection, LayoutCardBottomSheetBinding includeCardBottomSheet) {
    this.rootView = rootView;
    this.cardSelection = cardSelection;
    this.includeCardBottomSheet = includeCardBottomSheet;
  }

  @Override
  public final RelativeLayout getRoot() {
    return rootView;
  }

  public static ScreenChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it after
   * inflation.
   */
  public static ScreenChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.screen_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenChatBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.card_selection;
      // The include is found as a plain View because its type depends on the included layout's
      // root; the nested bind call below does the typed lookups.
      View cardSelection = ViewBindings.findChildViewById(rootView, id);
      if (cardSelection == null) {
        break missingId;
      }
      LayoutCardSelectionBinding binding_cardSelection = LayoutCardSelectionBinding.bind(cardSelection);

      // If include_card_bottom_sheet is missing, the cardSelection binding already built is
      // dropped and the exception names this id instead.
      id = com.valmedor.tarot.card.reading.numerology.R.id.include_card_bottom_sheet;
      View includeCardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (includeCardBottomSheet == null) {
        break missingId;
      }
      LayoutCardBottomSheetBinding binding_includeCardBottomSheet = LayoutCardBottomSheetBinding.bind(includeCardBottomSheet);

      return new ScreenChatBinding((RelativeLayout) rootView, binding_cardSelection, binding_includeCardBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
