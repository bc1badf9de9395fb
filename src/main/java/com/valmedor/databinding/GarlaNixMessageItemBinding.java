package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for garla_nix_message_item.xml (view binding form): holds the root and the views the callers read (etQuestion, time, timer, tvAskAQuestionMsg1, tvQuestionDescription).
 */
public final class GarlaNixMessageItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatEditText etQuestion;

  public final AppCompatTextView time;

  public final RelativeLayout timer;

  public final AppCompatTextView tvAskAQuestionMsg1;

  public final AppCompatTextView tvQuestionDescription;

  public GarlaNixMessageItemBinding(LinearLayout rootView, AppCompatEditText etQuestion, AppCompatTextView time, RelativeLayout timer, AppCompatTextView tvAskAQuestionMsg1, AppCompatTextView tvQuestionDescription) {
    this.rootView = rootView;
    this.etQuestion = etQuestion;
    this.time = time;
    this.timer = timer;
    this.tvAskAQuestionMsg1 = tvAskAQuestionMsg1;
    this.tvQuestionDescription = tvQuestionDescription;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static GarlaNixMessageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GarlaNixMessageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.garla_nix_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GarlaNixMessageItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.et_question;
      AppCompatEditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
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

      id = com.valmedor.tarot.card.reading.numerology.R.id.tvAskAQuestionMsg1;
      AppCompatTextView tvAskAQuestionMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAskAQuestionMsg1 == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_question_description;
      AppCompatTextView tvQuestionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDescription == null) {
        break missingId;
      }

      return new GarlaNixMessageItemBinding((LinearLayout) rootView, etQuestion, time, timer, tvAskAQuestionMsg1, tvQuestionDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
