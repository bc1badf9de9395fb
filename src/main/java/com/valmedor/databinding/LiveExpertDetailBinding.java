// Binding for the expert detail part of the live-session screen (JoinChannelActivity), written from the views its callers read.
package com.valmedor.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LiveExpertDetailBinding implements ViewBinding {
  /**
   * Typed as plain View, so any kind of root container can be passed in.
   */
  private final View rootView;

  public final ImageView ivProfile;
  public final TextView tvExpertName;
  public final TextView tvSessionDate;

  /**
   * Each field is found once here and never refreshed. With a null root, or a root that lacks one
   * of the ids, that field is null, so callers must check before use.
   */
  public LiveExpertDetailBinding(View rootView) {
    this.rootView = rootView;
    this.ivProfile = rootView == null ? null : rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.ivProfile);
    this.tvExpertName = rootView == null ? null : rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvExpertName);
    this.tvSessionDate = rootView == null ? null : rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvSessionDate);
  }

  /**
   * Returns the same view given to the constructor, which may be null.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
