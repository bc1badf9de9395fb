// Binding for the waiting list part of the live-session screen (JoinChannelActivity), written from the views its callers read.
package com.valmedor.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LiveWaitingListBinding implements ViewBinding {
  private final View rootView;

  public final RecyclerView rvWaitingList;

  public LiveWaitingListBinding(View rootView) {
    this.rootView = rootView;
    this.rvWaitingList = rootView == null ? null : rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.rvWaitingList);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
