/*
 * Wraps the question-list row layout so callers reach its eight text views through typed fields
 * instead of repeated lookups. A caller either calls inflate, which builds the view tree and hands
 * it to bind, or calls bind directly on a tree it already has. bind looks up each child by id in a
 * fixed order and builds the holder only when all eight are found. The root must be a
 * LinearLayout, because bind casts it.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for my_questions_list_item.xml (view binding form): holds the root and the views the callers read (expired, hired, offered, questionTime, replyCount, served, ...).
 */
public final class MyQuestionsListItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView expired;

  public final TextView hired;

  public final TextView offered;

  public final TextView questionTime;

  public final TextView replyCount;

  public final TextView served;

  public final TextView subject;

  public final TextView tvNew;

  /**
   * Stores the views exactly as given and checks none of them for null, so the guarantee that
   * every field is set holds only for instances built through bind.
   */
  public MyQuestionsListItemBinding(LinearLayout rootView, TextView expired, TextView hired, TextView offered, TextView questionTime, TextView replyCount, TextView served, TextView subject, TextView tvNew) {
    this.rootView = rootView;
    this.expired = expired;
    this.hired = hired;
    this.offered = offered;
    this.questionTime = questionTime;
    this.replyCount = replyCount;
    this.served = served;
    this.subject = subject;
    this.tvNew = tvNew;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the row gets no layout
   * params from a parent.
   */
  public static MyQuestionsListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MyQuestionsListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attachment is
    // always false in this call. The root is attached by the addView below only when asked, and
    // that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.my_questions_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so when a break leaves the labeled block it still holds the id
   * that failed. For example, if only tv_new is absent, the first seven lookups pass and the
   * exception names the tv_new entry.
   */
  public static MyQuestionsListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.expired;
      TextView expired = ViewBindings.findChildViewById(rootView, id);
      if (expired == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.hired;
      TextView hired = ViewBindings.findChildViewById(rootView, id);
      if (hired == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.offered;
      TextView offered = ViewBindings.findChildViewById(rootView, id);
      if (offered == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.question_time;
      TextView questionTime = ViewBindings.findChildViewById(rootView, id);
      if (questionTime == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.reply_count;
      TextView replyCount = ViewBindings.findChildViewById(rootView, id);
      if (replyCount == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.served;
      TextView served = ViewBindings.findChildViewById(rootView, id);
      if (served == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      return new MyQuestionsListItemBinding((LinearLayout) rootView, expired, hired, offered, questionTime, replyCount, served, subject, tvNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
