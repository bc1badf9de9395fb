/*
 * Gives callers typed access to the views of the inflated fragment_five_fold_friendship layout:
 * its LinearLayout root, one inner LinearLayout and three RecyclerViews. Both inflate overloads
 * end in bind. bind finds each child by id in a fixed order and builds the binding only when all
 * four are present. The constructor does no checks, so going through bind is what makes every
 * field non-null.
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
 * Binding for fragment_five_fold_friendship.xml (view binding form): holds the root and the views the callers read (llFiveFold, rvFriendship, rvPermanent, rvTemporary).
 */
public final class FragmentFiveFoldFriendshipBinding implements ViewBinding {
  /**
   * The root the layout was inflated into and the object getRoot returns; the other fields are all
   * descendants of it.
   */
  public final LinearLayout rootView;

  public final LinearLayout llFiveFold;

  public final RecyclerView rvFriendship;

  public final RecyclerView rvPermanent;

  public final RecyclerView rvTemporary;

  public FragmentFiveFoldFriendshipBinding(LinearLayout rootView, LinearLayout llFiveFold, RecyclerView rvFriendship, RecyclerView rvPermanent, RecyclerView rvTemporary) {
    this.rootView = rootView;
    this.llFiveFold = llFiveFold;
    this.rvFriendship = rvFriendship;
    this.rvPermanent = rvPermanent;
    this.rvTemporary = rvTemporary;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout parameters on the XML root are not resolved against any container, and
   * the view is left unattached.
   */
  public static FragmentFiveFoldFriendshipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFiveFoldFriendshipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand instead of passed to the inflater, so the returned view is
    // always the layout root that bind expects; when it is true, parent must be non-null.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_five_fold_friendship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFiveFoldFriendshipBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the view it could not
    // find. Success returns from inside the block, so reaching the code after it always means a
    // view was missing.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_five_fold;
      LinearLayout llFiveFold = ViewBindings.findChildViewById(rootView, id);
      if (llFiveFold == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_friendship;
      RecyclerView rvFriendship = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendship == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_permanent;
      RecyclerView rvPermanent = ViewBindings.findChildViewById(rootView, id);
      if (rvPermanent == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_temporary;
      RecyclerView rvTemporary = ViewBindings.findChildViewById(rootView, id);
      if (rvTemporary == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFiveFoldFriendshipBinding((LinearLayout) rootView, llFiveFold, rvFriendship, rvPermanent, rvTemporary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the lookups stop at the first break. For
    // example, with rv_permanent absent, rv_temporary is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
