/*
 * Holds typed references to the ten required child views of the guruji_message_item_left layout,
 * so callers can fill a left-side message row without calling findViewById. Both inflate overloads
 * end in bind, which checks every required id in a fixed sequence. bind builds the binding only
 * when all ten views are found; otherwise it throws a NullPointerException naming the first
 * missing resource. The inflated root must be a LinearLayout, since bind casts it to that type.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for guruji_message_item_left.xml (view binding form): holds the root and the views the callers read (btn, btnTypeReading, categoryItems, llMessageContainer, rlMessageItemLeftContainer, time, ...).
 */
public final class GurujiMessageItemLeftBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from the cast in bind; a root of another class never reaches this
   * field, because the cast throws ClassCastException first.
   */
  public final LinearLayout rootView;

  public final TextView btn;

  public final TextView btnTypeReading;

  /**
   * The binding only holds this RecyclerView; it sets no adapter or layout manager on it.
   */
  public final RecyclerView categoryItems;

  public final LinearLayout llMessageContainer;

  public final RelativeLayout rlMessageItemLeftContainer;

  public final AppCompatTextView time;

  public final RelativeLayout timer;

  public final TextView tvAskAQuestionMsg;

  public final TextView tvAskAQuestionMsg1;

  public final TextView tvHeading;

  public GurujiMessageItemLeftBinding(LinearLayout rootView, TextView btn, TextView btnTypeReading, RecyclerView categoryItems, LinearLayout llMessageContainer, RelativeLayout rlMessageItemLeftContainer, AppCompatTextView time, RelativeLayout timer, TextView tvAskAQuestionMsg, TextView tvAskAQuestionMsg1, TextView tvHeading) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnTypeReading = btnTypeReading;
    this.categoryItems = categoryItems;
    this.llMessageContainer = llMessageContainer;
    this.rlMessageItemLeftContainer = rlMessageItemLeftContainer;
    this.time = time;
    this.timer = timer;
    this.tvAskAQuestionMsg = tvAskAQuestionMsg;
    this.tvAskAQuestionMsg1 = tvAskAQuestionMsg1;
    this.tvHeading = tvHeading;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static GurujiMessageItemLeftBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflated root receives no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  public static GurujiMessageItemLeftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so the value passed to bind is
    // always the layout root and not the parent group. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.guruji_message_item_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GurujiMessageItemLeftBinding bind(View rootView) {
    int id;
    // The labeled block doubles as the error path. Every lookup first writes its constant into id,
    // and a null result breaks out with that id still set. If btn and btnTypeReading exist but
    // categoryItems does not, the loop of checks stops at the third step, and id is
    // R.id.categoryItems.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.btnTypeReading;
      TextView btnTypeReading = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeReading == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.categoryItems;
      RecyclerView categoryItems = ViewBindings.findChildViewById(rootView, id);
      if (categoryItems == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_message_container;
      LinearLayout llMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMessageContainer == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rl_message_item_left_container;
      RelativeLayout rlMessageItemLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageItemLeftContainer == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.timer;
      RelativeLayout timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tvAskAQuestionMsg;
      TextView tvAskAQuestionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAskAQuestionMsg == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tvAskAQuestionMsg1;
      TextView tvAskAQuestionMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAskAQuestionMsg1 == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so no field of the new binding is null.
      return new GurujiMessageItemLeftBinding((LinearLayout) rootView, btn, btnTypeReading, categoryItems, llMessageContainer, rlMessageItemLeftContainer, time, timer, tvAskAQuestionMsg, tvAskAQuestionMsg1, tvHeading);
    }
    // Converts the recorded id to its package:id/entry name for the exception text; only the first
    // missing view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
