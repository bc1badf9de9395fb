/*
 * View binding for the waiting-for-connection layout. bind requires four child views and throws if
 * any is absent; the constructor then also looks up two optional views by id. inflate creates the
 * RelativeLayout root and defers to bind, so both entry points go through the same checks.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valmedor.tarot.card.reading.numerology.R;

public final class WaitingConnectionLayoutBinding implements ViewBinding {
  // Views the live-session screen reads that the layout does not carry yet (null until it does).
  public android.widget.TextView tvExpertName;
  public android.view.View waitingProgress;


  public final RelativeLayout rootView;

  public final ShapeableImageView ivProfile;

  public final AppCompatImageView ivbatch;

  public final AppCompatTextView tvExpertNamePlaceholder;

  public final AppCompatTextView tvStartTime;

  public WaitingConnectionLayoutBinding(RelativeLayout rootView, ShapeableImageView ivProfile,
      AppCompatImageView ivbatch, AppCompatTextView tvExpertNamePlaceholder,
      AppCompatTextView tvStartTime) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.ivbatch = ivbatch;
    this.tvExpertNamePlaceholder = tvExpertNamePlaceholder;
    this.tvStartTime = tvStartTime;
      // Unlike the four required views, these lookups are never checked: a missing id leaves the
      // field null instead of throwing, so readers must null-check both fields.
      this.tvExpertName = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvExpertName);
    this.waitingProgress = rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.waitingProgress);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static WaitingConnectionLayoutBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id already set to the missing view.
    // Checks run in order, so only the first absent view is reported.
    missingId: {
      id = R.id.iv_profile;
      ShapeableImageView ivProfile = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_profile);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivbatch;
      AppCompatImageView ivbatch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivbatch);
      if (ivbatch == null) {
        break missingId;
      }

      id = R.id.tv_expert_name_placeholder;
      AppCompatTextView tvExpertNamePlaceholder = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_expert_name_placeholder);
      if (tvExpertNamePlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_start_time);
      if (tvStartTime == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new WaitingConnectionLayoutBinding((RelativeLayout) rootView, ivProfile, ivbatch,
          tvExpertNamePlaceholder, tvStartTime);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static WaitingConnectionLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WaitingConnectionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view below keeps the parent's layout params while
    // attaching only once. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.waiting_connection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
