// Binding for the live views (viewer count row) part of the live-session screen (JoinChannelActivity), written from the views its callers read.
package com.valmedor.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LiveViewsBinding implements ViewBinding {
  private final View rootView;


  public LiveViewsBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
