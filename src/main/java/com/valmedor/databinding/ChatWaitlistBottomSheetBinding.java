package com.valmedor.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two separate RelativeLayout references. getRoot always returns rootView and never rlAll.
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
    // Returns the field set in the constructor. No null check is made here, despite the @NonNull
    // annotation.
    return rootView;
  }
}
