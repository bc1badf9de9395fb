/*
 * Binds the chat_waitlist_bottom_sheet layout to a typed holder. inflate loads the layout and
 * hands its root to bind, which looks up the rl_all child and wraps both views in one object. The
 * layout's root must be a RelativeLayout, because bind casts it to that type.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * This is a plain view binding, not data binding: it holds view references and has no rebind
 * cycle.
 */
public final class ChatWaitlistBottomSheetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAll;

  public ChatWaitlistBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAll) {
    this.rootView = rootView;
    this.rlAll = rlAll;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static ChatWaitlistBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatWaitlistBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added to the parent by hand afterwards, so bind
    // gets the layout's own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.chat_waitlist_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatWaitlistBottomSheetBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below, with id
    // still holding the view that was not found.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.rl_all;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      return new ChatWaitlistBottomSheetBinding((RelativeLayout) rootView, rlAll);
    }
    // The numeric id is turned into its resource name so the exception names the absent view. For
    // example, a layout without rl_all fails here and never yields a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
