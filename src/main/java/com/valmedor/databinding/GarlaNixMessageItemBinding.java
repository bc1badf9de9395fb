/*
 * Holds typed references to the thirteen required children of the garla_nix_message_item layout.
 * They sit under a LinearLayout root and include plain and AppCompat text views, an editable
 * field, a RecyclerView and nested layout containers. Each inflate overload builds the tree and
 * calls bind. bind resolves the children one by one in field declaration order through a single id
 * variable. The binding is constructed only once every child is found; the first missing one
 * aborts the search with a NullPointerException that names its resource ID.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for garla_nix_message_item.xml (view binding form): holds the root and the views the callers read (btn, btnTypeReading, categoryItems, etQuestion, llMessageContainer, llTypingAnimationContainer, ...).
 */
public final class GarlaNixMessageItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * btn and btnTypeReading are typed as TextView, so any TextView subclass under those IDs is
   * accepted.
   */
  public final TextView btn;

  public final TextView btnTypeReading;

  public final RecyclerView categoryItems;

  public final AppCompatEditText etQuestion;

  public final LinearLayout llMessageContainer;

  public final LinearLayout llTypingAnimationContainer;

  public final RelativeLayout rlMessageItemLeftContainer;

  /**
   * time is a text view, while timer is a RelativeLayout. The two are distinct IDs with unrelated
   * types, so if their views swapped places in the layout, bind would throw ClassCastException.
   */
  public final AppCompatTextView time;

  public final RelativeLayout timer;

  public final TextView tvAskAQuestionMsg;

  /**
   * tvAskAQuestionMsg is a TextView and tvAskAQuestionMsg1 an AppCompatTextView, and both IDs are
   * required.
   */
  public final AppCompatTextView tvAskAQuestionMsg1;

  public final TextView tvHeading;

  public final AppCompatTextView tvQuestionDescription;

  /**
   * Assigns references without checks; bind is what ensures none of them is null.
   */
  public GarlaNixMessageItemBinding(LinearLayout rootView, TextView btn, TextView btnTypeReading, RecyclerView categoryItems, AppCompatEditText etQuestion, LinearLayout llMessageContainer, LinearLayout llTypingAnimationContainer, RelativeLayout rlMessageItemLeftContainer, AppCompatTextView time, RelativeLayout timer, TextView tvAskAQuestionMsg, AppCompatTextView tvAskAQuestionMsg1, TextView tvHeading, AppCompatTextView tvQuestionDescription) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnTypeReading = btnTypeReading;
    this.categoryItems = categoryItems;
    this.etQuestion = etQuestion;
    this.llMessageContainer = llMessageContainer;
    this.llTypingAnimationContainer = llTypingAnimationContainer;
    this.rlMessageItemLeftContainer = rlMessageItemLeftContainer;
    this.time = time;
    this.timer = timer;
    this.tvAskAQuestionMsg = tvAskAQuestionMsg;
    this.tvAskAQuestionMsg1 = tvAskAQuestionMsg1;
    this.tvHeading = tvHeading;
    this.tvQuestionDescription = tvQuestionDescription;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated detached and without parent layout params.
   */
  public static GarlaNixMessageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GarlaNixMessageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. With attachToParent true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.garla_nix_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GarlaNixMessageItemBinding bind(View rootView) {
    int id;
    // Each lookup writes id before searching, so at any break id holds exactly the ID that was not
    // found.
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
      // Only the RecyclerView's presence is checked; no adapter or layout manager is set here.
      RecyclerView categoryItems = ViewBindings.findChildViewById(rootView, id);
      if (categoryItems == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.et_question;
      // findChildViewById casts its result to AppCompatEditText on assignment. A different view
      // type under et_question throws ClassCastException rather than counting as missing.
      AppCompatEditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_message_container;
      LinearLayout llMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMessageContainer == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_typing_animation_container;
      LinearLayout llTypingAnimationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTypingAnimationContainer == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rl_message_item_left_container;
      RelativeLayout rlMessageItemLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageItemLeftContainer == null) {
        break missingId;
      }

      // Example: on a tree where the first seven children exist but time does not, id holds
      // R.id.time at the break. timer and the four text views after it are never searched, and the
      // message ends with id/time.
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
      AppCompatTextView tvAskAQuestionMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAskAQuestionMsg1 == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_question_description;
      AppCompatTextView tvQuestionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDescription == null) {
        break missingId;
      }

      // btn and btnTypeReading share a type, as do llMessageContainer and
      // llTypingAnimationContainer. Swapping either pair here would compile and bind the wrong
      // view. The root cast throws ClassCastException if the root is not a LinearLayout.
      return new GarlaNixMessageItemBinding((LinearLayout) rootView, btn, btnTypeReading, categoryItems, etQuestion, llMessageContainer, llTypingAnimationContainer, rlMessageItemLeftContainer, time, timer, tvAskAQuestionMsg, tvAskAQuestionMsg1, tvHeading, tvQuestionDescription);
    }
    // getResourceName converts the failed numeric ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
