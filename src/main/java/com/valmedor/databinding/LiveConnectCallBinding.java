// Binding for the connect-call sheet (audio/video choice, rates, queue) part of the live-session screen (JoinChannelActivity), written from the views its callers read.
package com.valmedor.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Unlike the inflated bindings, this class is built from a root view the caller already has and
 * looks up each child in the constructor; it has no inflate or bind methods.
 */
public final class LiveConnectCallBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, so callers reach the root only through getRoot.
   */
  private final RelativeLayout rootView;

  public final TextView btnConnect;
  public final TextView tvAudioCallRates;
  public final TextView tvCallInfo;
  public final TextView tvConsultAstrologer;
  public final TextView tvQueueCount;
  public final TextView tvVideoCallRates;
  public final TextView tvWaitTime;
  public final TextView tvWalletBalance;
  public final CheckBox cbAudioCall;
  public final CheckBox cbVideoCall;
  public final ImageView imgAstroProfile;
  public final ImageView imgCall;
  /**
   * Typed only as View, so callers can toggle visibility but must cast to reach any
   * layout-specific methods.
   */
  public final View layoutCallOptions;
  public final View layoutQueue;

  /**
   * A null rootView is accepted and leaves every field null. A non-null root that lacks an id also
   * gives null for that field, since findViewById returns null for an id it does not find, so
   * callers have to null-check each field before use.
   */
  public LiveConnectCallBinding(RelativeLayout rootView) {
    this.rootView = rootView;
    // findViewById searches the root and all its descendants, so if an id is repeated, the first
    // match in tree order is the one stored.
    this.btnConnect = rootView == null ? null : rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.btnConnect);
    this.tvAudioCallRates = rootView == null ? null : rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvAudioCallRates);
    this.tvCallInfo = rootView == null ? null : rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvCallInfo);
    this.tvConsultAstrologer = rootView == null ? null : rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvConsultAstrologer);
    this.tvQueueCount = rootView == null ? null : rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvQueueCount);
    this.tvVideoCallRates = rootView == null ? null : rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvVideoCallRates);
    this.tvWaitTime = rootView == null ? null : rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvWaitTime);
    this.tvWalletBalance = rootView == null ? null : rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.tvWalletBalance);
    // The two check boxes are looked up independently; nothing here keeps the audio and video
    // choices exclusive.
    this.cbAudioCall = rootView == null ? null : rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.cbAudioCall);
    this.cbVideoCall = rootView == null ? null : rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.cbVideoCall);
    this.imgAstroProfile = rootView == null ? null : rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.imgAstroProfile);
    this.imgCall = rootView == null ? null : rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.imgCall);
    this.layoutCallOptions = rootView == null ? null : rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.layoutCallOptions);
    this.layoutQueue = rootView == null ? null : rootView.findViewById(com.valmedor.tarot.card.reading.numerology.R.id.layoutQueue);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
