/*
 * Wraps the inflated card selection layout and exposes its root plus two child views as final
 * fields. Both inflate overloads end in bind, and bind can also be called directly on a view
 * inflated elsewhere. bind looks up each required child by id and throws if one is absent, so a
 * returned binding never holds a null view.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_card_selection.xml (view binding form): holds the root and the views the callers read (cardContainer, cardDeck).
 */
public final class LayoutCardSelectionBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RelativeLayout cardContainer;

  public final LinearLayout cardDeck;

  public LayoutCardSelectionBinding(RelativeLayout rootView, RelativeLayout cardContainer, LinearLayout cardDeck) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardDeck = cardDeck;
  }

  @Override
  public final RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutCardSelectionBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static LayoutCardSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attaching
    // happens separately below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.layout_card_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutCardSelectionBinding bind(View rootView) {
    int id;
    // id keeps the last id looked up, so when a lookup fails the break leaves it naming that
    // missing view for the error message.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.card_container;
      RelativeLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.card_deck;
      LinearLayout cardDeck = ViewBindings.findChildViewById(rootView, id);
      if (cardDeck == null) {
        break missingId;
      }

      return new LayoutCardSelectionBinding((RelativeLayout) rootView, cardContainer, cardDeck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
